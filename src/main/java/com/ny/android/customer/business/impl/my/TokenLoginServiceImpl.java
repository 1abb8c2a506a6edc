/*
 * Sends login, logout, profile completion, SMS code and phone binding requests. Each one goes
 * straight to OkHttpUtil with the caller's callback and tag. Unlike MyOperateServiceImpl, no
 * method checks UserUtil.isLogin(), so every call issues a request.
 */
package com.ny.android.customer.business.impl.my;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.TokenLoginService;
import com.ny.android.customer.my.userinfo.entity.LoginTypeEntity;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class TokenLoginServiceImpl implements TokenLoginService {
    @Override
    public void TokenloginByVerificationCode(RequestCallback2 callback, int tag,
                                             LoginTypeEntity userEntity) {
        // The login entity goes as a JSON body built by GsonUtil, not as Params.
        OkHttpUtil.postJson(AppConfig.IP + "user/login",  GsonUtil.to(userEntity),
               callback, tag);
    }

    @Override
    public void TokenloginOut(RequestCallback2 callback, int tag) {
        // Logout sends no parameters; only the path identifies the request.
        OkHttpUtil.post( AppConfig.IP+"user/login/out",  callback, tag);
    }

    @Override
    public void TokenCompleteInfo(RequestCallback2 callback, int tag, UserCompleteEntity userEntity) {
        //防止long类型的精度丢失
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        // Under the STRING policy Gson writes each long field as a quoted string. For example,
        // 1234567890123 becomes "1234567890123" in the JSON body.
        OkHttpUtil.postJson(AppConfig.IP + "user/detail/update", gson.toJson(userEntity), callback, tag);
    }

    @Override
    public void sendLoginVerificationCode(RequestCallback2 callback,int tag, String mobile) {
        Params params = new Params();
        params.put("mobile", mobile);
        OkHttpUtil.post(AppConfig.IP + "user/login/sms", params, callback, tag);
    }

    @Override
    public void bindingPhone(RequestCallback2 callback,int tag, String channel,String encryptedData,String iv) {
        Params params = new Params();
        params.put("channel", channel);
        params.put("encryptedData", encryptedData);
        params.put("iv", iv);
        // channel, encryptedData and iv are passed through unchanged; this code neither reads nor
        // checks them.
        OkHttpUtil.post(AppConfig.IP + "user/mobile", params, callback, tag);
    }
}
