/*
 * Invite data: a code, a total count, three per-tier counts and reward labels in English and
 * Chinese, with no Serializable or Gson annotations.
 */
package com.gy.ht.models;

public class InviteInfoModel {
  public String invit_code = "";

  public int invit_count = 0;//被邀请次数

  public int invit1_count = 0;
  public int invit2_count = 0;
  public int invit3_count = 0;

  public String invit_reward_en = "";
  public String invit_reward_zh = "";

  /**
   * Each English tier label has a Chinese counterpart with the same tier number below.
   */
  public String invit1_reward_en = "1 Month";
  public String invit2_reward_en = "6 Month";
  public String invit3_reward_en = "1 Year";

  public String invit1_reward_zh = "1个月";
  public String invit2_reward_zh = "6个月";
  public String invit3_reward_zh = "1个年";

  public static final String KEY = "invite001";
}
