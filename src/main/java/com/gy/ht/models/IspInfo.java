/*
 * Gson model of the country_name, city, org and ip strings, each empty by default, plus a constant
 * KEY string.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IspInfo implements Serializable {
  @SerializedName("country_name")
  public String country_name = "";

  @SerializedName("city")
  public String city = "";

  @SerializedName("org")
  public String org = "";

  @SerializedName("ip")
  public String ip = "";

  public static final String KEY = "HTUNBDYYCCMM";
}
