/*
 * Returns the app's version name from PackageManager and keeps it in a static field after the
 * first successful lookup.
 */
package com.zalneto.android.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class VersionUtil {
    private static String versionName;

    public static String getVersionName(Context context) {
        // The lookup reruns while the cached value is null or empty; with a null context and
        // nothing cached this returns null.
        if (TextUtils.isEmpty(versionName) && context != null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packInfo = pm.getPackageInfo(context.getPackageName(), 0);

                versionName = packInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }

}
