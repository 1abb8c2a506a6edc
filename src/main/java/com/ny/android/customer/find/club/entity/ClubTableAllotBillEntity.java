/*
 * Public-field holder for one allotted club-table order: type, amount, status code and order
 * number.
 */
package com.ny.android.customer.find.club.entity;

/**
 * Description: 查询分配会所台位订单列表
 */

public class ClubTableAllotBillEntity {

    /**
     * allotType : 5
     * amount : 40
     * billStatus : 0
     */

    public String allotType;
    public double amount;
    public String billStatus;
    public String orderNo;
}
