/*
 * Holds a membership's description, image URL and name as a Parcelable, written and read back in
 * that fixed order.
 */
package com.ny.android.customer.my.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MenberShipEntivity implements Parcelable {
    public String description;
    public String imgUrl;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.imgUrl);
        dest.writeString(this.name);
    }

    public MenberShipEntivity() {
    }

    /**
     * Must read the three strings in the same order writeToParcel writes them, since Parcel keeps
     * only position.
     */
    protected MenberShipEntivity(Parcel in) {
        this.description = in.readString();
        this.imgUrl = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<MenberShipEntivity> CREATOR = new Parcelable.Creator<MenberShipEntivity>() {
        @Override
        public MenberShipEntivity createFromParcel(Parcel source) {
            return new MenberShipEntivity(source);
        }

        @Override
        public MenberShipEntivity[] newArray(int size) {
            return new MenberShipEntivity[size];
        }
    };
}
