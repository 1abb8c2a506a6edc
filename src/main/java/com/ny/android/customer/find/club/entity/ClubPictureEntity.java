/*
 * Holds one club picture's club id and image URL, and is parcelled as an element of ClubEntity's
 * picture list.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubPictureEntity implements Parcelable {

    public Long clubId;
    public String imgUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike writeLong, writeValue also records a type tag, so a null clubId survives the
        // round trip and readValue returns null.
        dest.writeValue(this.clubId);
        dest.writeString(this.imgUrl);
    }

    public ClubPictureEntity() {
    }

    protected ClubPictureEntity(Parcel in) {
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.imgUrl = in.readString();
    }

    public static final Creator<ClubPictureEntity> CREATOR = new Creator<ClubPictureEntity>() {
        @Override
        public ClubPictureEntity createFromParcel(Parcel source) {
            return new ClubPictureEntity(source);
        }

        @Override
        public ClubPictureEntity[] newArray(int size) {
            return new ClubPictureEntity[size];
        }
    };
}
