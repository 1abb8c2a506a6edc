/*
 * Declares login, logout, profile completion, SMS code and phone binding requests. The first three
 * call their int type, but TokenLoginServiceImpl passes that same position to OkHttpUtil as the
 * request tag.
 */
package com.ny.android.customer.business.service;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.my.userinfo.entity.LoginTypeEntity;
import com.ny.android.customer.my.userinfo.entity.UserCompleteEntity;

/**
 * token 相关
 */
public interface TokenLoginService {

    void TokenloginByVerificationCode(RequestCallback2 callback, int type, LoginTypeEntity userEntity);

    void TokenloginOut(RequestCallback2 callback, int type);

    void TokenCompleteInfo(RequestCallback2 callback, int type, UserCompleteEntity userEntity);

    void sendLoginVerificationCode(RequestCallback2 callback,int tag, String mobile);

    void bindingPhone(RequestCallback2 callback,int tag, String channel,String encryptedData,String iv);

}
