/*
 * Generic holder pairing a type string with a parameter of any type T.
 */
package com.ny.android.customer.find.club.entity.newClub;

public class QrCodeEntity<T> {
    public String type;
    public T param;
}
