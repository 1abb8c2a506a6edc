/*
 * Sends two user requests: fetching the registration share content, and reporting the push client
 * id to the server.
 */
package com.ny.android.customer.business.impl;

import android.content.Context;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.UserService;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class UserServiceImpl implements UserService {

    @Override
    public void getRegisterShareContent(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/get/regist/share/content", callback, requestCode);
    }

    @Override
    public void updateGetuiClientId(Context context, String clientId) {
        // The caller supplies no callback here; a new RequestCallback2 is built from context, so
        // the caller has no handle on the response and no requestCode is set.
        Params params = new Params("clientId", clientId);
        OkHttpUtil.post(AppConfig.IP + "message/push/getui/user/id",
                params,
                new RequestCallback2(context));
    }
}
