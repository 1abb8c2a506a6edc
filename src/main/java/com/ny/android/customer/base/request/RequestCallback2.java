/*
 * Callback base for API requests that supplies the common headers and applies shared handling to
 * every response. getHeaders builds headers from the stored context through PublicHeaderUtil.
 * success and failure read the JSON status field and, for three specific values, open the mobile
 * binding screen or the complete-info screen, or log out and open the login screen. The stored
 * context serves both headers and navigation, and setContext replaces it for later calls.
 */
package com.ny.android.customer.base.request;

import android.content.Context;

import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.my.userinfo.activity.CompleteInfoActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.LoginOutUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.http.Params;
import com.zalneto.android.core.util.http.callback.RequestCallback;

public class RequestCallback2 extends RequestCallback {
    /**
     * getContext returns this field, so headers, toasts and navigation all use it.
     */
    private Context context;
    /**
     * Set only by the two-argument constructor; otherwise it stays null and getTag returns null.
     */
    private Object tag;

    public RequestCallback2(Context context) {
        super(context);
        this.context = context;
    }

    public RequestCallback2(Context context, Object tag) {
        super(context);
        this.context = context;
        this.tag = tag;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    //请求头
    @Override
    public Params getHeaders() {
        // Rebuilt on each call, so a token saved after login is picked up by the next request.
        return PublicHeaderUtil.getPublicHeaders(getContext());
    }

    @Override
    public void success(int requestCode, String response) {
        try {
            //请求成功中的共同处理
            if (response != null && response.contains("status")) {
                int status = GsonUtil.getInt(response, "status");
                // Status values other than the three below get no shared handling on success and
                // pass through silently.
                switch (status) {
                    case -100:
                        ActivityUtil.startActivity(context, BindingMobileActivity.class);
                        break;
                    case -101:
                        ActivityUtil.startActivity(context, CompleteInfoActivity.class);
                        break;
                    case -102:
                        // Login state is cleared first, then the server's message is shown and the
                        // login screen is opened.
                        LoginOutUtil.getInstance().loginOut(context);
                        SToast.showShort(context, GsonUtil.getString(response, "message"));
                        ActivityUtil.startActivity(context, LoginActivity.class);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failure(int requestCode, String response) {
        // 请求失败中的共同处理
        try {
            // Same text check and the same three status cases as success.
            if (response != null && response.contains("status")) {
                int status = GsonUtil.getInt(response, "status");
                switch (status) {
                    case -100:
                        ActivityUtil.startActivity(context, BindingMobileActivity.class);
                        break;
                    case -101:
                        ActivityUtil.startActivity(context, CompleteInfoActivity.class);
                        break;
                    case -102:
                        LoginOutUtil.getInstance().loginOut(context);
                        SToast.showShort(context, GsonUtil.getString(response, "message"));
                        ActivityUtil.startActivity(context, LoginActivity.class);
                        break;
                    // Unlike success, any other status shows a fixed retry message; a failure body
                    // without "status" still shows nothing.
                    default:
                        SToast.showShort(context, "请求超时，请稍后再试");
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
