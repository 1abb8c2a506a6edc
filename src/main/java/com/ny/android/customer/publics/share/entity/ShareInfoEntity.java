/*
 * Holds the content and location of one share action and moves it between Android components as a
 * Parcelable. The Context constructor seeds the coordinates from the stored city location. The
 * Parcel constructor and writeToParcel mirror each other field by field, and CREATOR lets the
 * framework rebuild instances from a Parcel.
 */
package com.ny.android.customer.publics.share.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.customer.util.CityUtil;
import com.zalneto.android.core.util.NullUtil;

public class ShareInfoEntity implements Parcelable {

    public String title = "";
    public String contentText = "";
    public String imgUrl;
    public String imgPath;
    public String filePath;
    public String comment;
    public String contentUrl = "";
    public float longitude;
    public float latitude;
    public String tailText = "";
    public boolean isInformation = false;
    public boolean isInterview = false;
    public boolean isProduct = false;
    public String shareObjectId = "";
    public int shareStyleType;
    public String url;

    /**
     * Coordinates are set only when both stored strings pass the null check; otherwise latitude
     * and longitude stay 0. Float.parseFloat throws NumberFormatException if a stored value is not
     * numeric.
     */
    public ShareInfoEntity(Context context) {
        String lat = CityUtil.getLat(context);
        String lng = CityUtil.getLng(context);
        if (NullUtil.isNotNull(lat) && NullUtil.isNotNull(lng)) {
            latitude = Float.parseFloat(lat);
            longitude = Float.parseFloat(lng);
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later value. Values read here replace
     * the empty-string defaults, so a field written as null comes back null.
     */
    protected ShareInfoEntity(Parcel in) {
        title = in.readString();
        contentText = in.readString();
        imgUrl = in.readString();
        imgPath = in.readString();
        filePath = in.readString();
        comment = in.readString();
        contentUrl = in.readString();
        longitude = in.readFloat();
        latitude = in.readFloat();
        tailText = in.readString();
        isInformation = in.readByte() != 0;
        isInterview = in.readByte() != 0;
        isProduct = in.readByte() != 0;
        shareObjectId = in.readString();
        shareStyleType = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(contentText);
        dest.writeString(imgUrl);
        dest.writeString(imgPath);
        dest.writeString(filePath);
        dest.writeString(comment);
        dest.writeString(contentUrl);
        dest.writeFloat(longitude);
        dest.writeFloat(latitude);
        dest.writeString(tailText);
        // Each boolean travels as one byte, 1 or 0, and the != 0 test in the Parcel constructor
        // turns it back into a boolean.
        dest.writeByte((byte) (isInformation ? 1 : 0));
        dest.writeByte((byte) (isInterview ? 1 : 0));
        dest.writeByte((byte) (isProduct ? 1 : 0));
        dest.writeString(shareObjectId);
        dest.writeInt(shareStyleType);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfoEntity> CREATOR = new Creator<ShareInfoEntity>() {
        @Override
        public ShareInfoEntity createFromParcel(Parcel in) {
            return new ShareInfoEntity(in);
        }

        @Override
        public ShareInfoEntity[] newArray(int size) {
            return new ShareInfoEntity[size];
        }
    };
}
