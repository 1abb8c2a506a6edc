/*
 * Plain holder pairing a reason's text with its selected flag.
 */
package com.ny.android.customer.find.club.entity;

public class UnAccetpOrdersReasonEntity {
    /**
     * 描述
     */
    public String text;
    /**
     * 是否被选中
     */
    public boolean isSelect;
}
