/*
 * Gson model of an update reply: update_mode, an Update read from the appinfo key, and the u_p and
 * u_d strings.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppUpdateInfo implements Serializable {
  @SerializedName("update_mode")
  public String update_mode;
  @SerializedName("appinfo")
  public Update updateInfo;
  @SerializedName("u_p")
  public String u_p;
  @SerializedName("u_d")
  public String u_d;
}
