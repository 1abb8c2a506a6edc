/*
 * Holds the full detail of one order as a Parcelable: identity and status strings, money amounts
 * as strings, two nested lists of discount lines and balance entries, and product, pricing and
 * time fields. writeToParcel writes the fields in declaration order, with the two lists through
 * writeTypedList; the Parcel constructor reads them in that same order, rebuilding each list
 * through the element class's CREATOR. A change to the field order here, or in FavourableEntity or
 * BalancesEntity, must be made on both the write and read sides.
 */
package com.ny.android.customer.my.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrderDetailEntity implements Parcelable {
    public String orderName;
    public String clubName;
    public String cover;
    public String orderStatusDesc;
    public String orderNo;
    public String createDate;
    public String orderStatus;
    public String orderType;
    /**
     * The payable, paid and discount amounts are strings, so any arithmetic on them has to parse
     * them first.
     */
    public String payableAmount;
    public String paidAmount;
    public String discountAmount;
    /**
     * Each element is written with FavourableEntity's own writeToParcel, so its layout is embedded
     * in this parcel.
     */
    public ArrayList<FavourableEntity> favourable;
    public ArrayList<BalancesEntity> balances;
    public String productName;
    public String buyCount;
    public String price;
    public String tableAmount;
    public String drinkAmount;
    public String priceDesc;

    public String durationDesc;
    public String beginTime;
    public String endTime;
    public String billId;
    public String clubId;
    public String playingMethod;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderName);
        dest.writeString(this.clubName);
        dest.writeString(this.cover);
        dest.writeString(this.orderStatusDesc);
        dest.writeString(this.orderNo);
        dest.writeString(this.createDate);
        dest.writeString(this.orderStatus);
        dest.writeString(this.orderType);
        dest.writeString(this.payableAmount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.discountAmount);
        // writeTypedList writes the element count and then each element; a null list is written as
        // -1, which createTypedArrayList turns back into null rather than an empty list.
        dest.writeTypedList(this.favourable);
        dest.writeTypedList(this.balances);
        dest.writeString(this.productName);
        dest.writeString(this.buyCount);
        dest.writeString(this.price);
        dest.writeString(this.tableAmount);
        dest.writeString(this.drinkAmount);
        dest.writeString(this.priceDesc);
        dest.writeString(this.durationDesc);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.billId);
        dest.writeString(this.clubId);
        dest.writeString(this.playingMethod);
    }

    public OrderDetailEntity() {
    }

    /**
     * Reads back in the exact order of writeToParcel; the two lists sit between discountAmount and
     * productName, so moving them on one side only would misread every later string.
     */
    protected OrderDetailEntity(Parcel in) {
        this.orderName = in.readString();
        this.clubName = in.readString();
        this.cover = in.readString();
        this.orderStatusDesc = in.readString();
        this.orderNo = in.readString();
        this.createDate = in.readString();
        this.orderStatus = in.readString();
        this.orderType = in.readString();
        this.payableAmount = in.readString();
        this.paidAmount = in.readString();
        this.discountAmount = in.readString();
        // The element CREATOR must belong to the same class that was written, or the nested fields
        // are read with the wrong layout.
        this.favourable = in.createTypedArrayList(FavourableEntity.CREATOR);
        this.balances = in.createTypedArrayList(BalancesEntity.CREATOR);
        this.productName = in.readString();
        this.buyCount = in.readString();
        this.price = in.readString();
        this.tableAmount = in.readString();
        this.drinkAmount = in.readString();
        this.priceDesc = in.readString();
        this.durationDesc = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.billId = in.readString();
        this.clubId = in.readString();
        this.playingMethod = in.readString();
    }

    public static final Creator<OrderDetailEntity> CREATOR = new Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            return new OrderDetailEntity(source);
        }

        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };
}
