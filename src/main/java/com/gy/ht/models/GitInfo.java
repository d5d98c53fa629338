/*
 * Gson reads realserver_list from the JSON key homepage and fakeserver_list from description; both
 * default to empty.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GitInfo implements Serializable {
  @SerializedName("homepage")
  public String realserver_list = "";

  @SerializedName("description")
  public String fakeserver_list = "";
}
