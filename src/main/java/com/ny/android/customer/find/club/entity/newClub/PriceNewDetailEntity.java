/*
 * Holds one price entry (a description, an original price, a begin and end time, and a period) as
 * a Parcelable nested in the lists of ClubNewPriceEntity and ClubPriceEntity. Those parents write
 * it with writeTypedList and rebuild it via CREATOR, so its writeToParcel and Parcel constructor
 * must keep the same field order.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceNewDetailEntity implements Parcelable {
    public String priceDesc;
    public double originalPrice;
    public String beginTime;
    public String endTime;
    public String period;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.priceDesc);
        // originalPrice is written as a double in second position, and the constructor reads it
        // with readDouble right after priceDesc.
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.period);
    }

    public PriceNewDetailEntity() {
    }

    protected PriceNewDetailEntity(Parcel in) {
        this.priceDesc = in.readString();
        this.originalPrice = in.readDouble();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.period = in.readString();
    }

    public static final Parcelable.Creator<PriceNewDetailEntity> CREATOR = new Parcelable.Creator<PriceNewDetailEntity>() {
        @Override
        public PriceNewDetailEntity createFromParcel(Parcel source) {
            return new PriceNewDetailEntity(source);
        }

        @Override
        public PriceNewDetailEntity[] newArray(int size) {
            return new PriceNewDetailEntity[size];
        }
    };
}
