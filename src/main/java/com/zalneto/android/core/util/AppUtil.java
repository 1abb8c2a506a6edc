/*
 * Reports whether the calling thread is the main thread by comparing its Looper with the main
 * Looper.
 */
package com.zalneto.android.core.util;

import android.os.Looper;

public class AppUtil {

    public static boolean isMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

}
