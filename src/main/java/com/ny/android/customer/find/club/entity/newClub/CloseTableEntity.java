/*
 * Carries a bill id, order number, amount and payment type as a Parcelable. writeToParcel and the
 * Parcel constructor handle the four fields in the same order, and CREATOR rebuilds instances.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseTableEntity implements Parcelable {
    public String billId;
    public String orderNo;
    public double amount;
    /**
     * 支付类型
     */
    public String allotType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billId);
        dest.writeString(this.orderNo);
        // amount is the only non-string field. Because it is written with writeDouble, the
        // constructor must read it with readDouble at the same third position; otherwise allotType
        // is misread.
        dest.writeDouble(this.amount);
        dest.writeString(this.allotType);
    }

    public CloseTableEntity() {
    }

    protected CloseTableEntity(Parcel in) {
        this.billId = in.readString();
        this.orderNo = in.readString();
        this.amount = in.readDouble();
        this.allotType = in.readString();
    }

    public static final Parcelable.Creator<CloseTableEntity> CREATOR = new Parcelable.Creator<CloseTableEntity>() {
        @Override
        public CloseTableEntity createFromParcel(Parcel source) {
            return new CloseTableEntity(source);
        }

        @Override
        public CloseTableEntity[] newArray(int size) {
            return new CloseTableEntity[size];
        }
    };
}
