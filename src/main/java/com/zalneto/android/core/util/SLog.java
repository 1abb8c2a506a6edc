/*
 * Logs info, debug and error messages under one fixed tag, only while AppConfig.isShowLog is true;
 * otherwise each call does nothing.
 */
package com.zalneto.android.core.util;

import android.util.Log;

import com.zalneto.android.core.base.config.AppConfig;

public class SLog {

    public static void i(String text) {
        if (AppConfig.isShowLog) {
            Log.i("K8", text);
        }
    }

    public static void d(String text) {
        if (AppConfig.isShowLog) {
            Log.d("K8", text);
        }
    }

    public static void e(String text) {
        if (AppConfig.isShowLog) {
            Log.e("K8", text);
        }
    }

}
