/*
 * Holds a match rule's name, description and image URL as a Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor handle the three strings in the
 * same order, and CREATOR is what the platform calls to rebuild the object.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchRuleEntity implements Parcelable {
    public String name;
    public String description;
    public String imgUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.imgUrl);
    }

    public MatchRuleEntity() {
    }

    protected MatchRuleEntity(Parcel in) {
        // Reads must mirror writeToParcel's order: name, description, then imgUrl.
        this.name = in.readString();
        this.description = in.readString();
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<MatchRuleEntity> CREATOR = new Parcelable.Creator<MatchRuleEntity>() {
        @Override
        public MatchRuleEntity createFromParcel(Parcel source) {
            return new MatchRuleEntity(source);
        }

        @Override
        public MatchRuleEntity[] newArray(int size) {
            return new MatchRuleEntity[size];
        }
    };
}
