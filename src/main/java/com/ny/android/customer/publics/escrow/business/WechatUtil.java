/*
 * Keeps one lazily created instance behind getInstance. pay shows a toast and reports failure to
 * the callback at once. login puts a ShareSDK listener on the WeChat platform and then starts
 * authorization. That listener turns completion into onAuthSuccess with the stored user id, and
 * turns an error or a cancel into onAuthFailure with a message.
 */
package com.ny.android.customer.publics.escrow.business;

import android.content.Context;

import com.ny.android.customer.publics.escrow.callback.PayCallback;
import com.ny.android.customer.publics.escrow.callback.WechatAuthListener;
import com.ny.android.customer.publics.escrow.entity.wx.WechatPayResp;
import com.zalneto.android.core.util.SToast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * WeChat payment and sign-in. Sign-in goes through ShareSDK; the pay SDK cannot be had here, so a
 * payment always ends unpaid.
 */
public class WechatUtil {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WechatUtil instance;

    public static WechatUtil getInstance() {
        if (instance == null) {
            instance = new WechatUtil();
        }
        return instance;
    }

    public void pay(Context context, WechatPayResp payResp, PayCallback callback) {
        SToast.showShort(context, "支付未完成");
        // The failure is reported at once, on the caller's thread, before pay returns.
        callback.onPayFailure();
    }

    public void login(Context context, WechatAuthListener listener) {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set before authorize so the outcome always reaches it; it replaces any
        // listener set earlier on this platform.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The value handed over as the code is the user id that ShareSDK keeps in the
                // platform's db.
                listener.onAuthSuccess(platform.getDb().getUserId());
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                listener.onAuthFailure("微信授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                listener.onAuthFailure("微信授权已取消");
            }
        });
        // Starts the WeChat authorization; the result comes back only through the listener above.
        wechat.authorize();
    }
}
