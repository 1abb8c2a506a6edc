/*
 * Holds one bookable time slot's start and end text with its discounted and list price. It parcels
 * these four values so the slot can be passed between Android components.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubReservePriceEntity implements Parcelable {

    /**
     * beginTime : 16:00
     * endTime : 18:00
     * discountPrice : 33.0
     * price : 33.0
     */

    public String beginTime;
    public String endTime;
    public double discountPrice;
    public double price;

    public ClubReservePriceEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeDouble(this.discountPrice);
        dest.writeDouble(this.price);
    }

    /**
     * Reads the two strings and then the two doubles in writeToParcel's order. Swapping the
     * doubles would silently exchange price and discountPrice, because both have the same type.
     */
    protected ClubReservePriceEntity(Parcel in) {
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.discountPrice = in.readDouble();
        this.price = in.readDouble();
    }

    public static final Creator<ClubReservePriceEntity> CREATOR = new Creator<ClubReservePriceEntity>() {
        @Override
        public ClubReservePriceEntity createFromParcel(Parcel source) {
            return new ClubReservePriceEntity(source);
        }

        @Override
        public ClubReservePriceEntity[] newArray(int size) {
            return new ClubReservePriceEntity[size];
        }
    };
}
