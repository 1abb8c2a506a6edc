/*
 * Static entry points for update checks; the two CheckUpdateTask callers differ only in whether
 * the loading dialog and the no-update toast are shown.
 */
package com.ny.android.customer.my.setting.update;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

public class SoftUpdate {
  /**
   * 版本更新
   * 向服务器查询版本更新接口
   */
  public static void checkUpdate(AppCompatActivity context) {
    new CheckUpdateTask(context, true).execute();
  }

  /**
   * 后台检查版本更新，不显示加载框
   */
  public static void checkUpdateForBackground(AppCompatActivity context) {
    new CheckUpdateTask(context, false).execute();
  }

  /**
   * 后台检查热修复更新
   */
  public static void checkApatchUpdateForBackground(Context context) {
    new CheckApatchUpdateTask(context).execute();
  }
}
