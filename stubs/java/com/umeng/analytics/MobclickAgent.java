package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics agent: records nothing and sends nothing.
 */
public class MobclickAgent {

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void reportError(Context context, Throwable e) {
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }
}
