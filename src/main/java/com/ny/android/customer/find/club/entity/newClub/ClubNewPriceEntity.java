/*
 * Groups a time period, its description and the price details that apply to it, packaged as a
 * Parcelable. The detail list is nested: writeTypedList flattens each PriceNewDetailEntity, and
 * the constructor restores the list through PriceNewDetailEntity.CREATOR after the two strings,
 * mirroring the write order.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClubNewPriceEntity implements Parcelable {
    /**
     * 时段描述
     */
    public String periodDesc;
    /**
     * 时段
     */
    public String period;
    /**
     * 价格详情
     */
    public ArrayList<PriceNewDetailEntity> detail;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.periodDesc);
        dest.writeString(this.period);
        // A null detail list is written as -1 and read back as null, so consumers must not assume
        // an empty list.
        dest.writeTypedList(this.detail);
    }

    public ClubNewPriceEntity() {
    }

    protected ClubNewPriceEntity(Parcel in) {
        this.periodDesc = in.readString();
        this.period = in.readString();
        this.detail = in.createTypedArrayList(PriceNewDetailEntity.CREATOR);
    }

    public static final Parcelable.Creator<ClubNewPriceEntity> CREATOR = new Parcelable.Creator<ClubNewPriceEntity>() {
        @Override
        public ClubNewPriceEntity createFromParcel(Parcel source) {
            return new ClubNewPriceEntity(source);
        }

        @Override
        public ClubNewPriceEntity[] newArray(int size) {
            return new ClubNewPriceEntity[size];
        }
    };
}
