package com.ny.android.customer.my.account.entity;

/**
 * 钱包：会员到期时间与专属卡余额
 */
public class WalletEntity {
    //会员到期时间，未开通时为空
    public String vipValidTime;

    //专属卡余额
    public double cardBalance;
}
