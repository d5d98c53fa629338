package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The API's update info ("appinfo"): message and link of the update dialog, and the rating interval of the report
 * screen.
 */
public class Update implements Serializable {
  @SerializedName("update_message")
  public String update_message = "";

  @SerializedName("update_path")
  public String update_path = "";

  @SerializedName("rating_interval")
  public int rating_interval = 0;

  public String getUpdateMessage() {
    return update_message;
  }

  public String getUpdatePath() {
    return update_path;
  }
}
