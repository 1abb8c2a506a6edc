package com.ny.android.customer.find.club.entity;

/**
 * 取消订单账单选框
 */
public class OrderCancelPaymentDto {
    /**
     * 当前选择的退款支付方式
     */
    public int paymentType;
    /**
     * 选择退向余额的金额
     */
    public Double refundUsedValue;
}
