package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One VPN server of the API's server list ("pl_list"); absent keys read as "".
 */
public class ServerInfo implements Serializable {
  @SerializedName("id")
  public String id = "";

  @SerializedName("name")
  public String name = "";

  @SerializedName("location")
  public String location = "";

  @SerializedName("mode")
  public String mode = "";
}
