/*
 * Ad configuration read by Gson: the ad source, app and ad unit IDs, per-slot AdParam values,
 * banner type strings and a list of CusAdInfo entries. getBannerType picks ban_type_in or
 * ban_type_out from AppHelper.isInside() and parses the entry at a place index into a banner type.
 * toString renders the app and interstitial IDs through StringFormatter.
 */
package com.gy.ht.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.StringFormatter;

import data.AppHelper;

public class AdvertSetting implements Serializable {
  /**
   * Values for ad_source, which starts at AD_GOOGLE.
   */
  public static final int AD_GOOGLE = 0;
  public static final int AD_FACEBOOK = 1;

  /**
   * getBannerType returns one of these, parsed from the ban_type strings; 1 is also its fallback.
   */
  public static final int FIX_BANNER = 1;
  public static final int ADAPTIVE_BANNER = 2;
  public static final int COLLAPSIBLE_BANNER = 3;

  /**
   * Indexes passed as place_type to getBannerType, picking the first, second or third ban_type
   * entry.
   */
  public final static int HOME_BANNER_TYPE = 0;
  public final static int COUNTRY_BANNER_TYPE = 1;
  public final static int OTHER_BANNER_TYPE = 2;

  @SerializedName("ad_source")
  public int ad_source = AD_GOOGLE;

  @SerializedName("ad_app_id")
  public String ad_appid = "YOUR_ADMOB_APP_ID";

  @SerializedName("banner1_id")
  public String banner1_id = "YOUR_BANNER1_AD_UNIT_ID";

  @SerializedName("banner2_id")
  public String banner2_id = "YOUR_BANNER2_AD_UNIT_ID";

  @SerializedName("banner3_id")
  public String banner3_id = "YOUR_BANNER3_AD_UNIT_ID";

  @SerializedName("interstitial1_id")
  public String interstitial1_id = "YOUR_INTERSTITIAL1_AD_UNIT_ID";

  @SerializedName("interstitial2_id")
  public String interstitial2_id;

  @SerializedName("interstitial3_id")
  public String interstitial3_id = "YOUR_INTERSTITIAL3_AD_UNIT_ID";

  @SerializedName("interstitial4_id")
  public String interstitial4_id = "YOUR_INTERSTITIAL4_AD_UNIT_ID";

  @SerializedName("interstitial5_id")
  public String interstitial5_id;

  @SerializedName("openad_id")
  public String openad_id = "YOUR_OPEN_AD_UNIT_ID";

  @SerializedName("fan_req_count")
  private int fan_req_count = 0;

  @SerializedName("fan_min_fillrate")
  private int fan_min_fillrate = 0;

  @SerializedName("ad_param")
  public AdParam ad_param = new AdParam();

  /**
   * Three colon-separated integers, one per place type; any other count makes getBannerType return 1.
   */
  @SerializedName("ban_type_in")
  public String ban_type_in = "1:1:1";

  /**
   * Same format as ban_type_in, used when AppHelper.isInside() is false.
   */
  @SerializedName("ban_type_out")
  public String ban_type_out = "1:1:1";

  @SerializedName("myadvert_list")
  private ArrayList<CusAdInfo> myadvert_list = new ArrayList<>();

  /**
   * For example, in inside mode with ban_type_in "1:3:2" and place_type COUNTRY_BANNER_TYPE, the
   * split gives [1, 3, 2] and entry 1 yields 3; a string such as "2:2" splits to two entries and
   * yields 1.
   */
  public int getBannerType(int place_type) {
    List<String> list;
    if (AppHelper.isInside()) {
      list = new ArrayList<>(Arrays.asList(TextUtils.split(ban_type_in, ":")));
    } else {
      list = new ArrayList<>(Arrays.asList(TextUtils.split(ban_type_out, ":")));
    }
    // place_type is used directly as the list index, so it is expected to be 0, 1 or 2.
    if (list.size() == 3) {
      return Integer.parseInt(list.get(place_type));
    } else
      return 1;
  }

  public static final String KEY = "usr001309";

  /**
   * Joins the app ID and the first three interstitial IDs with line labels, then passes the
   * builder, banner1_id and a newline to StringFormatter.format and returns its result.
   */
  @Override
  public String toString() {
    return StringFormatter.format(
        new StringBuilder("App-Id:").append(ad_appid).append("\nInter1:").append(interstitial1_id)
            .append("\nInter2:").append(interstitial2_id)
            .append("\nInter3:").append(interstitial3_id)
            .append("\nbanner:"), banner1_id,
        "\n");
  }
}
