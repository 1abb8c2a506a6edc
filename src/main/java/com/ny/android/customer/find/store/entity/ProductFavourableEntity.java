package com.ny.android.customer.find.store.entity;

/**
 * 商品优惠档位：购买数量达到 value 时享受 name 所述的优惠
 */
public class ProductFavourableEntity {
    //优惠所需购买数量
    public int value;

    //优惠说明
    public String name;
}
