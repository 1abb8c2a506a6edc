/*
 * Keeps one application-like in a static field that the other methods read, and installs Tinker at
 * most once per process. setTinkerApplicationLike must be called before setUpgradeRetryEnable,
 * which dereferences the field, and before a crash for the fast-crash check to act. The handler
 * set by initFastCrashProtect wraps whatever default handler was there before.
 */
package com.ny.android.customer.tinker;

import android.os.SystemClock;

import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;
import com.tencent.tinker.loader.app.ApplicationLike;

/**
 * Installs Tinker once for the application-like and guards against a patch that crashes the app
 * right after start.
 */
public class SNKTinkerManager {

    private static final String TAG = "Tinker.SNKTinkerManager";
    /**
     * A crash this soon after start, with a patch loaded, is blamed on the patch.
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;

    private static ApplicationLike applicationLike;
    /**
     * Set only after TinkerInstaller.install returns, so a second installTinker call in the same
     * process returns early.
     */
    private static boolean isInstalled = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static void initFastCrashProtect() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Example: with a patch loaded and a crash 4 seconds after start, 4000 < 10000, so the
        // patch is cleaned before the crash is passed on. At 12 seconds the patch is left in
        // place.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
            if (applicationLike != null && TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)
                    && SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime() < QUICK_CRASH_ELAPSE) {
                TinkerLog.e(TAG, "the app crashed soon after starting with a patch; removing the patch");
                TinkerApplicationHelper.cleanPatch(applicationLike);
            }
            // Passing the crash on keeps the earlier handler's behaviour. With none set, the crash
            // goes no further than this handler.
            if (previous != null) {
                previous.uncaughtException(thread, ex);
            }
        });
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    public static void installTinker(ApplicationLike appLike) {
        if (isInstalled) {
            TinkerLog.w(TAG, "Tinker was set up earlier in this process; nothing to do");
            return;
        }
        TinkerInstaller.install(appLike);
        isInstalled = true;
    }
}
