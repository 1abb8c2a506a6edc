package com.ny.android.customer.find.store.entity;

/** 商品 权益
 *
 */
public class GoodsPrivilegeEntity {
}
