/*
 * Carries two string values between Android components as a Parcelable; writeToParcel writes
 * value1 then value2, and the Parcel constructor reads them back in that same order.
 */
package com.ny.android.customer.my.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BalancesEntity implements Parcelable {
    public String value1;
    public String value2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value1);
        dest.writeString(this.value2);
    }

    public BalancesEntity() {
    }

    /**
     * A Parcel stores no field names, so the reads must match the write order exactly; swapping
     * either side would swap the two values.
     */
    protected BalancesEntity(Parcel in) {
        this.value1 = in.readString();
        this.value2 = in.readString();
    }

    public static final Creator<BalancesEntity> CREATOR = new Creator<BalancesEntity>() {
        @Override
        public BalancesEntity createFromParcel(Parcel source) {
            return new BalancesEntity(source);
        }

        @Override
        public BalancesEntity[] newArray(int size) {
            return new BalancesEntity[size];
        }
    };
}
