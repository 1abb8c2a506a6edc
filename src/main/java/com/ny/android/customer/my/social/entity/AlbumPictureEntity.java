/*
 * Holds one album picture's owner id, post id, image url, text, like, comment and share counters
 * and liked flag, and lets it pass between Android components as a Parcelable. A Parcel carries no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with the same types. CREATOR is what the framework calls to rebuild an instance.
 */
package com.ny.android.customer.my.social.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 圈子管理-相册图片的Entity
 *
 */

public class AlbumPictureEntity implements Parcelable {

    public String userId;
    public String infoId;
    public String url;
    public String content;
    public long likeCount;
    public long commentCount;
    public long shareCount;
    /**
     * 是否喜欢
     */
    public int isLiked;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format: a new field must be appended here and read back at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.infoId);
        dest.writeString(this.url);
        dest.writeString(this.content);
        dest.writeLong(this.likeCount);
        dest.writeLong(this.commentCount);
        dest.writeLong(this.shareCount);
        dest.writeInt(this.isLiked);
    }

    public AlbumPictureEntity() {
    }

    protected AlbumPictureEntity(Parcel in) {
        this.userId = in.readString();
        this.infoId = in.readString();
        this.url = in.readString();
        this.content = in.readString();
        this.likeCount = in.readLong();
        this.commentCount = in.readLong();
        this.shareCount = in.readLong();
        this.isLiked = in.readInt();
    }

    public static final Parcelable.Creator<AlbumPictureEntity> CREATOR = new Parcelable.Creator<AlbumPictureEntity>() {
        @Override
        public AlbumPictureEntity createFromParcel(Parcel source) {
            return new AlbumPictureEntity(source);
        }

        @Override
        public AlbumPictureEntity[] newArray(int size) {
            return new AlbumPictureEntity[size];
        }
    };
}
