/*
 * Plain holder of three public string fields, with no behavior or checks.
 */
package com.ny.android.customer.my.userinfo.entity;

public class LoginTypeEntity {

    public String channel;

    public String mobile;

    public String code;
}
