/*
 * Holds one club coupon (code, type, integer discount, dates, owner and club ids, status and club
 * name) plus a selection flag, as a Parcelable. writeToParcel and the Parcel constructor walk the
 * fields in the same order, so both must change together.
 */
package com.ny.android.customer.my.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubCouponEntity implements Parcelable {
    public String couponCode;
    public String type;
    public int discount;
    public String validDate;
    public String userId;
    public String clubId;
    public String status;
    public String statusDesc;
    public String grantDate;
    public String usedTime;
    public String clubName;
    /**
     * Parcel has no plain boolean write here, so this flag travels as a single byte.
     */
    public boolean isSelect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponCode);
        dest.writeString(this.type);
        dest.writeInt(this.discount);
        dest.writeString(this.validDate);
        dest.writeString(this.userId);
        dest.writeString(this.clubId);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.grantDate);
        dest.writeString(this.usedTime);
        dest.writeString(this.clubName);
        // Encodes true as 1 and false as 0.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public ClubCouponEntity() {
    }

    /**
     * The read order mirrors writeToParcel field by field; discount is the only int and must stay
     * between type and validDate on both sides.
     */
    protected ClubCouponEntity(Parcel in) {
        this.couponCode = in.readString();
        this.type = in.readString();
        this.discount = in.readInt();
        this.validDate = in.readString();
        this.userId = in.readString();
        this.clubId = in.readString();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.grantDate = in.readString();
        this.usedTime = in.readString();
        this.clubName = in.readString();
        // Any nonzero byte reads back as true, so 1 from writeToParcel gives true and 0 gives
        // false.
        this.isSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ClubCouponEntity> CREATOR = new Parcelable.Creator<ClubCouponEntity>() {
        @Override
        public ClubCouponEntity createFromParcel(Parcel source) {
            return new ClubCouponEntity(source);
        }

        @Override
        public ClubCouponEntity[] newArray(int size) {
            return new ClubCouponEntity[size];
        }
    };
}
