/*
 * Builds the common header parameters attached to API requests: app version, a fixed client type,
 * the current city code and, for a logged-in user, the stored token. getPublicHeaders reads each
 * value again from VersionUtil, CityUtil, SharedPreferenceUtil and UserUtil on every call, so a
 * change of city or login shows up on the next request.
 */
package com.ny.android.customer.base.request;

import android.content.Context;

import com.ny.android.customer.util.CityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.VersionUtil;
import com.zalneto.android.core.util.http.Params;

public class PublicHeaderUtil {
    /**
     * 获取公用的请求头参数, 供接口请求时调用
     */
    public static Params getPublicHeaders(Context context) {
        Params params = new Params();
        //版本号
        String version = VersionUtil.getVersionName(context);
        if (NullUtil.isNotNull(version)) {
            params.put("version", version);
        }
        //客户端类型
        params.put("clientType", 1);
        //所在的城市
        String cityCode = CityUtil.getCurrentCityCode(context);
        if (NullUtil.isNotNull(cityCode)) {
            params.put("cityCode", cityCode);
        }

        String login = SharedPreferenceUtil.get(context, "Login", null);
        // Either a stored Login preference or UserUtil.isLogin() is enough to try the token, but
        // Authorization is only added when a token is actually stored.
        if (NullUtil.isNotNull(login) || UserUtil.isLogin()) {
            //请求头token
            String token = SharedPreferenceUtil.get(context, "token", null);
            if (NullUtil.isNotNull(token))
                params.put("Authorization", token);
        }

        return params;
    }
}
