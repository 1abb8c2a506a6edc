/*
 * Holds one rule item's title, subtitle and icon as a Parcelable, and is the element type of the
 * rule lists in ClubPriceEntity and TableData. Those lists rebuild each item through CREATOR,
 * which calls the Parcel constructor. That constructor reads the three strings in the order
 * writeToParcel writes them.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 俱乐部购买须知
 */
public class ClubRuleEntity implements Parcelable {
    public String title;
    public String subTitle;
    public String icon;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.icon);
    }

    public ClubRuleEntity() {
    }

    protected ClubRuleEntity(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<ClubRuleEntity> CREATOR = new Parcelable.Creator<ClubRuleEntity>() {
        @Override
        public ClubRuleEntity createFromParcel(Parcel source) {
            return new ClubRuleEntity(source);
        }

        @Override
        public ClubRuleEntity[] newArray(int size) {
            return new ClubRuleEntity[size];
        }
    };
}
