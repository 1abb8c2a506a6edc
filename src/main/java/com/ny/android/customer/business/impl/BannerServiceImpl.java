/*
 * Requests the banner list for the user's current city from the appconfig/banner endpoint, passing
 * the caller's callback and request code straight to OkHttpUtil.get.
 */
package com.ny.android.customer.business.impl;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.BannerService;
import com.ny.android.customer.util.CityUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class BannerServiceImpl implements BannerService {

    @Override
    public void getBanners(RequestCallback2 callback, int requestCode) {
        Params params = new Params();
        // The city code is read from the callback's context and added with no null check, unlike
        // the optional cityCode header in PublicHeaderUtil.
        params.put("cityCode", CityUtil.getCurrentCityCode(callback.getContext()));
        OkHttpUtil.get(AppConfig.IP + "appconfig/banner", params, callback, requestCode);
    }

}
