/*
 * Reads the app's version code and name from PackageManager and keeps each in a static field after
 * the first successful lookup.
 */
package com.ny.android.customer.my.setting.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class VersionUtil {
  private static int versionCode = 0;
  private static String versionName;

  /**
   * 获取apk版本号
   *
   * @param context 上下文
   * @return 版本号
   */
  public static int getVersionCode(Context context) {
    // 0 doubles as "not loaded": a failed lookup or a null context returns 0, and the next call
    // tries again.
    if (versionCode == 0 && context != null) {
      //获取packagemanager的实例
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packInfo;
      try {
        packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        versionCode = packInfo.versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }
    return versionCode;
  }

  /**
   * 获取apk版本名
   *
   * @param context 上下文
   * @return 版本名
   */
  public static String getVersionName(Context context) {
    // Same caching, with null or empty meaning not loaded; a null context with nothing cached
    // returns null.
    if (TextUtils.isEmpty(versionName) && context != null) {
      //获取packagemanager的实例
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packInfo;
      try {
        packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        versionName = packInfo.versionName;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }
    return versionName;
  }
}
