package com.ny.android.customer.publics.entity;

import java.util.Map;

/**
 * 七牛上传凭证。prefix holds the custom upload params (x:... keys) sent with the file.
 */
public class QiniuTokenEntity {
    public String token;
    public Map<String, String> prefix;
}
