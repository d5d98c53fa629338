/*
 * Holds ten AdInfo slots, each read by Gson from the JSON key that matches its field name.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdParam implements Serializable {
  /**
   * Field initializers run before this body, so banner, banner2, banner3, int3, int4, int5 and
   * int7 end as (1,0) and int6 as (0,0), while int1 keeps (0,10) and int2 keeps (0,1800).
   */
  public AdParam() {
    banner = new AdInfo(1,0);
    banner2 = new AdInfo(1,0);
    banner3 = new AdInfo(1,0);
    int3 = new AdInfo(1,0);
    int4 = new AdInfo(1,0);
    int5 = new AdInfo(1,0);
    int6 = new AdInfo(0,0);
    int7 = new AdInfo(1,0);
  }
  @SerializedName("banner")
  public AdInfo banner = new AdInfo();

  @SerializedName("banner2")
  public AdInfo banner2 = new AdInfo();

  @SerializedName("banner3")
  public AdInfo banner3 = new AdInfo();

  @SerializedName("int1")
  public AdInfo int1 = new AdInfo(0,10);

  @SerializedName("int2")
  public AdInfo int2 = new AdInfo(0,1800);

  @SerializedName("int3")
  public AdInfo int3 = new AdInfo();

  @SerializedName("int4")
  public AdInfo int4 = new AdInfo();

  @SerializedName("int5")
  public AdInfo int5 = new AdInfo();

  @SerializedName("int6")
  public AdInfo int6 = new AdInfo();

  @SerializedName("int7")
  public AdInfo int7 = new AdInfo();
}
