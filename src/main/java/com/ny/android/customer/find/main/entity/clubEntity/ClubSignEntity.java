/*
 * Holds a user id and a head image string, parcelled as an int followed by a string.
 */
package com.ny.android.customer.find.main.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description 会所签到用户的头像
 */
public class ClubSignEntity implements Parcelable {

    public int userId;
    public String headImg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // userId is a primitive int, so it is written directly and is 0 on an instance whose field
        // was never set.
        dest.writeInt(this.userId);
        dest.writeString(this.headImg);
    }

    public ClubSignEntity() {
    }

    protected ClubSignEntity(Parcel in) {
        this.userId = in.readInt();
        this.headImg = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<ClubSignEntity> CREATOR = new Parcelable.Creator<ClubSignEntity>() {
        @Override
        public ClubSignEntity createFromParcel(Parcel source) {
            return new ClubSignEntity(source);
        }

        @Override
        public ClubSignEntity[] newArray(int size) {
            return new ClubSignEntity[size];
        }
    };
}
