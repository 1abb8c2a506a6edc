/*
 * Plain holder for a single numeric account balance.
 */
package com.ny.android.customer.my.account.entity;

public class UserAccountBalanceEntity {
    public double value;
}
