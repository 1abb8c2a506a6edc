/*
 * Plain holder of WeChat pay launch fields, filled from JSON by Gson.
 */
package com.ny.android.customer.publics.escrow.entity.wx;

import com.google.gson.annotations.SerializedName;

/**
 * 微信App支付下单结果：调起支付所需的参数
 */
public class WechatPayResp {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so the JSON key is mapped to packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
