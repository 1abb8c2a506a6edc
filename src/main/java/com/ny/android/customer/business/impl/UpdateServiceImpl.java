/*
 * Builds version-check requests for the app and for patches. Both post through OkHttpUtil.postAsyn
 * and return its String result straight to the caller instead of using a callback.
 */
package com.ny.android.customer.business.impl;

import android.content.Context;

import com.ny.android.customer.business.service.UpdateService;
import com.ny.android.customer.my.setting.update.VersionUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class UpdateServiceImpl implements UpdateService {
    @Override
    public String checkUpdate(String versionCode) {
        Params params = new Params();
        params.put("versionCode", versionCode);
        // appType is fixed to Android, so every app update check sends the same platform value.
        params.put("appType", "Android");
        return OkHttpUtil.postAsyn(AppConfig.IP + "appconfig/version/app/check/app/update", params);
    }

    @Override
    public String checkPatchUpdate(int patchCode, Context context) {
        Params params = new Params();
        params.put("patchCode",patchCode);
        // The installed version code is read from VersionUtil through the context and converted to
        // a String before sending, alongside the int patchCode.
        params.put("versionCode", String.valueOf(VersionUtil.getVersionCode(context)));
        return OkHttpUtil.postAsyn(AppConfig.IP + "appconfig/version/app/android/patch", params);
    }
}
