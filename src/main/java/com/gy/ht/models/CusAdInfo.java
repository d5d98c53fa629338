/*
 * Gson model of one entry in AdvertSetting's myadvert_list; each string starts empty, so keys
 * absent from the JSON read as empty rather than null.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CusAdInfo implements Serializable {
  @SerializedName("id")
  public String id = "";

  @SerializedName("adv_imgpath")
  public String adv_imgpath = "";

  @SerializedName("app_url")
  public String app_url = "";

  @SerializedName("app_icon")
  public String app_icon = "";

  @SerializedName("app_name")
  public String app_name = "";

  @SerializedName("app_desc")
  public String app_desc = "";
}
