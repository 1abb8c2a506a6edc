package com.ny.android.customer.find.main.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a picture record with an id, a club id, an image URL and an order index, and parcels those
 * four fields in a fixed order.
 */
public class ClubPictureEntity implements Parcelable {
    public String id;
    public Long clubId;
    public String imgUrl;
    public Integer orderIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // clubId is a boxed Long, so writeValue is used. It stores a type tag with the value and
        // keeps null, which writeLong could not accept.
        dest.writeValue(this.clubId);
        dest.writeString(this.imgUrl);
        dest.writeValue(this.orderIndex);
    }

    public ClubPictureEntity() {
    }

    protected ClubPictureEntity(Parcel in) {
        this.id = in.readString();
        // readValue returns Object, hence the cast. A null written above comes back as null.
        this.clubId = (Long) in.readValue(Long.class.getClassLoader());
        this.imgUrl = in.readString();
        this.orderIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClubPictureEntity> CREATOR = new Parcelable.Creator<ClubPictureEntity>() {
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
