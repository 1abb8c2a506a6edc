/*
 * Requests a token for the given prefixId from the server; the reply reaches the caller's
 * RequestCallback2 tagged with requestCode.
 */
package com.ny.android.customer.business.impl;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.QiniuService;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class QiniuServiceImpl implements QiniuService {

    @Override
    public void getQiniuToken(RequestCallback2 callback, int requestCode, int prefixId) {
        Params params = new Params();
        // prefixId is sent as an int parameter with no range check.
        params.put("prefixId", prefixId);
        OkHttpUtil.get(AppConfig.IP + "appconfig/qiniu/token", params, callback, requestCode);
    }
}
