/*
 * Carries the server's msg text; RespRegister extends it.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResp implements Serializable {
  @SerializedName("msg")
  public String msg;
}
