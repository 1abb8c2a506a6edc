/*
 * Declares a token request that takes both a type and a tag.
 */
package com.ny.android.customer.business.service;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 * 获取七牛token 服务接口
 */
public interface QiniuService {

    void getQiniuToken(RequestCallback2 callback, int type, int tag);

}
