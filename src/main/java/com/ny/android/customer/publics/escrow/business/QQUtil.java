package com.ny.android.customer.publics.escrow.business;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/**
 * QQ sign-in through ShareSDK; the listener gets the platform, whose db holds the user.
 */
public class QQUtil {
    private static QQUtil instance;

    public static QQUtil getInstance() {
        if (instance == null) {
            instance = new QQUtil();
        }
        return instance;
    }

    public void login(PlatformActionListener listener) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(listener);
        qq.showUser(null);
    }
}
