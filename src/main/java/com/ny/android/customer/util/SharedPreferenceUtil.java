/*
 * Extends the core SharedPreferenceUtil with access to two private preference files. String values
 * in "city_info_shared" are read and written by key, and CityUtil uses them for the city code and
 * coordinates. "user_info_shared" can be cleared as a whole.
 */
package com.ny.android.customer.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil extends com.zalneto.android.core.util.SharedPreferenceUtil {

    /**
     * SharedPreferenceUtil获取数据
     */
    public static String getCityInfo(Context context, String key, String defValue) {
        // A null context returns defValue without reading, so callers such as CityUtil.getLat
        // still get their default.
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences shared = context.getSharedPreferences("city_info_shared", 0);
            return shared.getString(key, defValue);
        }
        return defValue;
    }

    /**
     * 将内容保存到SharedPreference(本地硬盘)
     */
    public static void setCityInfo(Context context, String key, String value) {
        SharedPreferences shared = context.getSharedPreferences("city_info_shared", 0);
        // apply writes to disk in the background, but the new value is visible to getCityInfo
        // right away.
        shared.edit().putString(key, value).apply();
    }

    /**
     * 清除SharedPreferenceUtil中的数据
     */
    public static void clearUserInfo(Context context) {
        SharedPreferences shared = context.getSharedPreferences("user_info_shared", 0);
        // Clears every key in "user_info_shared", while the city file keeps its values.
        shared.edit().clear().apply();
    }
}
