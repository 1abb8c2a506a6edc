/*
 * Plain record of one account entry (id, numeric type and its text, amount, remark, valid days,
 * creation date, frozen marker and order number), made Serializable so it can travel by Java
 * serialization.
 */
package com.ny.android.customer.my.account.entity;

import java.io.Serializable;

public class UserAccountDetailEntity implements Serializable {
    public java.lang.String id;
    public int type;
    public java.lang.String typeText;
    public double value;
    public java.lang.String remark;
    public int validDay;
    public java.lang.String createDate;
    public int isFrozen;
    public java.lang.String orderNo;
}
