/*
 * Holds a tag's description and type as two strings and parcels them. ClubNewEntity stores a list
 * of these and rebuilds it through CREATOR.
 */
package com.ny.android.customer.find.main.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubTagEntity implements Parcelable {

    public String desc;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // desc is written before type, and the Parcel constructor reads them in the same order.
        // Either string may be null.
        dest.writeString(this.desc);
        dest.writeString(this.type);
    }

    public ClubTagEntity() {
    }

    protected ClubTagEntity(Parcel in) {
        this.desc = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<ClubTagEntity> CREATOR = new Parcelable.Creator<ClubTagEntity>() {
        @Override
        public ClubTagEntity createFromParcel(Parcel source) {
            return new ClubTagEntity(source);
        }

        @Override
        public ClubTagEntity[] newArray(int size) {
            return new ClubTagEntity[size];
        }
    };
}
