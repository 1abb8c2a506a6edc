/*
 * Plain holder for a card's numeric balance, club name and card number, with no parcel support.
 */
package com.ny.android.customer.my.account.entity;

public class MyExclusiveCardEntity {
    public double balance;
    public String clubName;
    public String cardNo;

}
