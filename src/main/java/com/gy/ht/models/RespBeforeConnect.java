/*
 * Response holding a ServerInfo and a success flag that stays false when the JSON omits it.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RespBeforeConnect implements Serializable {
  @SerializedName("server")
  public ServerInfo server;

  @SerializedName("success")
  public boolean success = false;

  public static final String KEY = "CONNECTION_INFO";
}
