/*
 * Holds one bonus account record, with its amount, in/out type, status and trade number, and makes
 * it Parcelable. writeToParcel writes nine strings, with the amount double as the sixth value. The
 * Parcel constructor reads the same sequence, and CREATOR calls that constructor.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchRatingBonusRecordEntity implements Parcelable {

    public String recordId;
    public String createDate;
    public String inOutType;
    public String matchRatingBonusAccountRecordId;
    public String remark;
    public double amount;
    public String status;
    public String statusDesc;
    public String tradeNo;
    public String userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recordId);
        dest.writeString(this.createDate);
        dest.writeString(this.inOutType);
        dest.writeString(this.matchRatingBonusAccountRecordId);
        dest.writeString(this.remark);
        // If this write were moved among the string writes without the same change in the reader,
        // readDouble would consume string data and every later field would be misread.
        dest.writeDouble(this.amount);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.tradeNo);
        dest.writeString(this.userId);
    }

    /**
     * Leaves every string null and the amount at 0.0.
     */
    public MatchRatingBonusRecordEntity() {
    }

    protected MatchRatingBonusRecordEntity(Parcel in) {
        this.recordId = in.readString();
        this.createDate = in.readString();
        this.inOutType = in.readString();
        this.matchRatingBonusAccountRecordId = in.readString();
        this.remark = in.readString();
        this.amount = in.readDouble();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.tradeNo = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<MatchRatingBonusRecordEntity> CREATOR = new Parcelable.Creator<MatchRatingBonusRecordEntity>() {
        @Override
        public MatchRatingBonusRecordEntity createFromParcel(Parcel source) {
            return new MatchRatingBonusRecordEntity(source);
        }

        @Override
        public MatchRatingBonusRecordEntity[] newArray(int size) {
            return new MatchRatingBonusRecordEntity[size];
        }
    };
}
