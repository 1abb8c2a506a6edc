/*
 * Plain holder for one card record: remark, numeric value and a date description.
 */
package com.ny.android.customer.my.account.entity;

public class MyExclusiveCardRecordEntity {
    public String remark;
    public double value;
    public String createDateDesc;
}
