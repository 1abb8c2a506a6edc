package com.ny.android.customer.publics.escrow.business;

import android.content.Context;

import com.ny.android.customer.publics.escrow.callback.PayCallback;
import com.ny.android.customer.publics.escrow.entity.ali.AliPayResp;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.SToast;

/**
 * Alipay payment and account authorisation. The Alipay SDK and app cannot be had here, so a
 * payment always ends unpaid and an authorisation never succeeds.
 */
public class AlipayUtil {
    private static AlipayUtil instance;

    public static AlipayUtil getInstance() {
        if (instance == null) {
            instance = new AlipayUtil();
        }
        return instance;
    }

    public void pay(Context context, AliPayResp payResp, PayCallback callback) {
        SToast.showShort(context, "支付未完成");
        callback.onPayFailure();
    }

    /**
     * The callback gets the authorised account only on success, so a failure only tells the user.
     */
    public void auth(Context context, SCallBack<AuthResult> callback) {
        SToast.showShort(context, "支付宝授权失败");
    }

    public static class AuthResult {
        private String alipayOpenId;
        private String alipayUserId;

        public String getAlipayOpenId() {
            return alipayOpenId;
        }

        public String getAlipayUserId() {
            return alipayUserId;
        }
    }
}
