/*
 * Holds a name, a numeric discount and a discount type, and converts them to and from an Android
 * Parcel so instances can be passed between components.
 */
package com.ny.android.customer.find.main.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description 会所的折扣
 */
public class ClubDiscountEntity implements Parcelable {

    public String name;
    public double discount;
    public String discountType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because Parcel data carries
        // no field names, only values in sequence.
        dest.writeString(this.name);
        dest.writeDouble(this.discount);
        dest.writeString(this.discountType);
    }

    public ClubDiscountEntity() {
    }

    protected ClubDiscountEntity(Parcel in) {
        this.name = in.readString();
        this.discount = in.readDouble();
        this.discountType = in.readString();
    }

    /**
     * Required by Parcelable: it rebuilds instances through the protected constructor and makes
     * correctly sized arrays when unparcelling.
     */
    public static final Parcelable.Creator<ClubDiscountEntity> CREATOR = new Parcelable.Creator<ClubDiscountEntity>() {
        @Override
        public ClubDiscountEntity createFromParcel(Parcel source) {
            return new ClubDiscountEntity(source);
        }

        @Override
        public ClubDiscountEntity[] newArray(int size) {
            return new ClubDiscountEntity[size];
        }
    };
}
