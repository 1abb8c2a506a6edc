/*
 * Exposes the WeChat share mini-program path, taken from DeclareUrl, as a constant.
 */
package com.ny.android.customer.wxapi;

import com.ny.android.customer.business.url.DeclareUrl;

/**
 * 微信需要的资源地址
 */

public interface WXContent {
    String path = DeclareUrl.WX_SHARE_SMALLPROGREM;
}
