/*
 * Holds one discount line of an order as seven strings (type, amounts and their descriptions, a
 * reference id and a description) that travel as a Parcelable. OrderDetailEntity writes a list of
 * these through its CREATOR, so this field order is part of that parcel's layout too.
 */
package com.ny.android.customer.my.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FavourableEntity implements Parcelable {
    public String type;
    public String typeDesc;
    /**
     * Amounts are kept as strings, so no number parsing or rounding happens in this class.
     */
    public String usedAmount;
    public String usedAmountDesc;
    public String equalAmountDesc;
    public String refId;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.typeDesc);
        dest.writeString(this.usedAmount);
        dest.writeString(this.usedAmountDesc);
        dest.writeString(this.equalAmountDesc);
        dest.writeString(this.refId);
        dest.writeString(this.description);
    }

    public FavourableEntity() {
    }

    /**
     * Reads the seven strings in the order writeToParcel wrote them; reordering one side shifts
     * every later field.
     */
    protected FavourableEntity(Parcel in) {
        this.type = in.readString();
        this.typeDesc = in.readString();
        this.usedAmount = in.readString();
        this.usedAmountDesc = in.readString();
        this.equalAmountDesc = in.readString();
        this.refId = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<FavourableEntity> CREATOR = new Parcelable.Creator<FavourableEntity>() {
        @Override
        public FavourableEntity createFromParcel(Parcel source) {
            return new FavourableEntity(source);
        }

        @Override
        public FavourableEntity[] newArray(int size) {
            return new FavourableEntity[size];
        }
    };
}
