/*
 * Declares one request for banner data, answered through RequestCallback2.
 */
package com.ny.android.customer.business.service;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 * 获取广告Banner
 */
public interface BannerService {
    void getBanners(RequestCallback2 callback, int tag);
}
