/*
 * Switches the status bar icons between dark and light using whichever mechanism the device
 * accepts. setStatusBarMode first tries MIUI's extra window flag and then Flyme's private layout
 * field. Both use reflection and return false on any exception. It falls back to the platform
 * light-status-bar flag from API 23. The returned number lets setLightMode go straight to the same
 * mechanism later, always with dark on. On a device where the MIUI call succeeds, the method stops
 * there and does not apply the later mechanisms.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Dark status bar font. Types: 1 MIUI, 2 Flyme, 3 Android 6.0+; -1 none of them.
 */
public class StatusBarFontUtil {

    /**
     * Tries each type in turn and returns the one that worked, or -1.
     */
    public static int setStatusBarMode(Activity activity, boolean dark) {
        if (miui(activity, dark)) {
            return 1;
        }
        if (flyme(activity, dark)) {
            return 2;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The platform flag is set without any check, so on API 23 and above the result is
            // always 3 once the first two types have failed.
            android(activity, dark);
            return 3;
        }
        return -1;
    }

    /**
     * Applies the dark font with a type setStatusBarMode returned before.
     */
    public static void setLightMode(Activity activity, int type) {
        if (type == 1) {
            miui(activity, true);
        } else if (type == 2) {
            flyme(activity, true);
        } else if (type == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            android(activity, true);
        }
    }

    private static void android(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; all other system UI visibility flags are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static boolean miui(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is read as a static, so the object passed to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask naming the flag; the first sets that flag when dark
            // is true and clears it otherwise.
            setExtraFlags.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean flyme(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The change is made on the attributes object and takes effect only once it is set
            // back on the window.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
