/*
 * Registration reply parsed by Gson, adding to BaseResp's msg: token, id, level, location, st_
 * URLs, mode integers, a server list and update info.
 */
package com.gy.ht.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RespRegister extends BaseResp {
  @SerializedName("token")
  public String token;

  @SerializedName("id")
  public String id;

  @SerializedName("level")
  public String level;

  @SerializedName("country")
  public String country;

  @SerializedName("city")
  public String city;

  @SerializedName("isp")
  public String isp;

  @SerializedName("st_server")
  public String st_server;

  @SerializedName("st_pingURL")
  public String st_pingURL;

  @SerializedName("st_dlURL")
  public String st_dlURL;

  @SerializedName("st_ulURL")
  public String st_ulURL;

  @SerializedName("misc_level")
  public int misc_level = 0;

  @SerializedName("st_getIpURL")
  public String st_getIpURL;

  @SerializedName("fake_mode")
  public int fake_mode = 0;

  @SerializedName("tor_list")
  public String tor_list;

  /**
   * The next three fields take short JSON keys: pl_m fills preload_mode, pl_vt fills expire_time,
   * and pl_list fills servers, which starts as an empty list.
   */
  @SerializedName("pl_m")
  public int preload_mode = 0;

  @SerializedName("pl_vt")
  public int expire_time = 0;

  @SerializedName("pl_list")
  public ArrayList<ServerInfo> servers = new ArrayList<>();

  /**
   * Read from the same appinfo key and Update type as AppUpdateInfo.updateInfo.
   */
  @SerializedName("appinfo")
  public Update updateInfo;
}
