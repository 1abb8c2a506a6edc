/*
 * Describes one price option (id, name, unit, description and amount) together with its detailed
 * price entries and purchase rules, as a Parcelable. writeToParcel and the Parcel constructor
 * process the five scalar fields and then the two nested lists in one order. Each list is
 * flattened with writeTypedList and rebuilt with its element class's own CREATOR.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClubPriceEntity implements Parcelable {
    public String priceId;

    public String name;

    /**
     * 单位
     */
    public String priceUnit;
    /**
     * 价格描述
     */
    public String priceDesc;
    /**
     * 价格
     */
    public double amount;
    /**
     * 价格详情
     */
    public ArrayList<PriceNewDetailEntity> prices;
    /**
     * 购买须知
     */
    public ArrayList<ClubRuleEntity> rules;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.priceId);
        dest.writeString(this.name);
        dest.writeString(this.priceUnit);
        dest.writeString(this.priceDesc);
        dest.writeDouble(this.amount);
        dest.writeTypedList(this.prices);
        dest.writeTypedList(this.rules);
    }

    public ClubPriceEntity() {
    }

    protected ClubPriceEntity(Parcel in) {
        this.priceId = in.readString();
        this.name = in.readString();
        this.priceUnit = in.readString();
        this.priceDesc = in.readString();
        this.amount = in.readDouble();
        // The two lists must be read in the order they were written, prices before rules, each
        // with its own creator; swapping them would rebuild rule data as price details.
        this.prices = in.createTypedArrayList(PriceNewDetailEntity.CREATOR);
        this.rules = in.createTypedArrayList(ClubRuleEntity.CREATOR);
    }

    public static final Parcelable.Creator<ClubPriceEntity> CREATOR = new Parcelable.Creator<ClubPriceEntity>() {
        @Override
        public ClubPriceEntity createFromParcel(Parcel source) {
            return new ClubPriceEntity(source);
        }

        @Override
        public ClubPriceEntity[] newArray(int size) {
            return new ClubPriceEntity[size];
        }
    };
}
