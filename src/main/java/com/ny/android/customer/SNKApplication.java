/*
 * Boots the app through Tinker, which creates SNKApplicationLike and hands it the application's
 * lifecycle.
 */
package com.ny.android.customer;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 应用入口：交给 Tinker 加载 SNKApplicationLike
 */
public class SNKApplication extends TinkerApplication {

    public SNKApplication() {
        // TINKER_ENABLE_ALL turns on every kind of patch.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.ny.android.customer.SNKApplicationLike");
    }
}
