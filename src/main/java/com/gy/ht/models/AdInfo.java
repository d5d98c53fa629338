/*
 * Serializable pair of integers that Gson reads from the keys ad_show and ad_param, both 0 by
 * default.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdInfo implements Serializable {
  @SerializedName("ad_show")
  public int ad_show = 0;

  @SerializedName("ad_param")
  public int ad_param = 0;

  public AdInfo(int ad_show, int ad_param) {
    this.ad_show = ad_show;
    this.ad_param = ad_param;
  }

  /**
   * Keeps both values at 0 for any key the JSON lacks.
   */
  public AdInfo() {
  }
}
