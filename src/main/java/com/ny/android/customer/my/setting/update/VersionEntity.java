package com.ny.android.customer.my.setting.update;

public class VersionEntity {

  /**
   * url : 版本更新的下载地址
   * compel : 是否为强制更新的版本
   * description : 版本更新的描述
   */

  public String url;
  public boolean compel;
  public String description;
}
