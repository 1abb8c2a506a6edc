/*
 * Declares a call that sends a client id with a Context, and one callback request for registration
 * share content.
 */
package com.ny.android.customer.business.service;

import android.content.Context;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 * 设备相关的操作服务接口
 */
public interface UserService {

    void updateGetuiClientId(Context context,String cId);



    /**
     * 获得注册分享数据
     */
    void getRegisterShareContent(RequestCallback2 callback, int tag);
}
