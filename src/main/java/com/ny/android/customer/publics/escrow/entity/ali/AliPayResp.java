/*
 * Holds a single string, orderInfo, with no behavior of its own.
 */
package com.ny.android.customer.publics.escrow.entity.ali;

/**
 * 支付宝App支付下单结果：签好名的订单串
 */
public class AliPayResp {
    public String orderInfo;
}
