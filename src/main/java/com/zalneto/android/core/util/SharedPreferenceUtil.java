/*
 * Reads and writes single string, boolean and int values in private SharedPreferences files. The
 * three-argument overloads resolve the package-derived default file name and delegate to the
 * four-argument ones, which open the named file in MODE_PRIVATE. Writes go through apply(), so the
 * in-memory value changes at once and the disk write happens in the background.
 */
package com.zalneto.android.core.util;

import android.content.Context;

public class SharedPreferenceUtil {

    public static void set(Context context, String key, String value) {
        set(context, getDefaultSharedPreferencesName(context), key, value);
    }

    public static void set(Context context, String key, boolean value) {
        set(context, getDefaultSharedPreferencesName(context), key, value);
    }

    public static void set(Context context, String key, int value) {
        set(context, getDefaultSharedPreferencesName(context), key, value);
    }

    public static boolean get(Context context, String key, boolean defaultValue) {
        return get(context, getDefaultSharedPreferencesName(context), key, defaultValue);
    }

    public static String get(Context context, String key, String defaultValue) {
        return get(context, getDefaultSharedPreferencesName(context), key, defaultValue);
    }

    public static int get(Context context, String key, int defaultValue) {
        return get(context, getDefaultSharedPreferencesName(context), key, defaultValue);
    }

    /**
     * The setters dereference context directly, unlike the getters, so callers must pass a
     * non-null context.
     */
    public static void set(Context context, String prefName, String key, String value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void set(Context context, String prefName, String key, boolean value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void set(Context context, String prefName, String key, int value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static boolean get(Context context, String prefName, String key, boolean defaultValue) {
        boolean ret = defaultValue;
        // Only direct callers of this overload reach this guard with a null context, because the
        // default-file overload already calls context.getPackageName() first.
        if (context != null) {
            ret = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        }
        return ret;
    }

    public static String get(Context context, String prefName, String key, String defaultValue) {
        String ret = defaultValue;
        // With a null context this variant returns an empty string, not defaultValue: get(null,
        // "p", "k", "x") yields "".
        if (context == null) {
            ret = "";
        } else {
            ret = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, defaultValue);
        }
        return ret;
    }

    public static int get(Context context, String prefName, String key, int defaultValue) {
        int ret = defaultValue;
        if (context != null) {
            ret = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(key, defaultValue);
        }
        return ret;
    }


    /**
     * For package com.foo this yields com.foo_preferences, the file name Android uses for the
     * default shared preferences.
     */
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

}
