/*
 * Serializable holder of five strings, all empty by default, with no Gson key annotations.
 */
package com.gy.ht.models;

import java.io.Serializable;

public class FBInfo implements Serializable {
  public String server_list = "";
  public String update_message = "";
  public String update_path = "";
  public String version_code = "";
  public String check_time = "";
}
