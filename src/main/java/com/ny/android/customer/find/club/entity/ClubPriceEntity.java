/*
 * Models the price of one table type and reuses the same class for the time-slot rows nested under
 * it. Nested lists of ClubPriceEntity are written with writeTypedList and read back with this
 * class's own CREATOR, so a tree of any depth round-trips through one Parcel. The protected
 * constructor mirrors writeToParcel field for field. Changing either one alone misaligns every
 * later value.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ClubPriceEntity implements Parcelable {


    /**
     * clubId : 2
     * tableTypeId : 2
     * tableTypeName : 美式9尺
     * costPrice : 58.0
     * weekStr : ["1","2","3","4","5","6","7"]
     * weekDesc : [{"id":"1","name":"周一"},{"id":"2","name":"周二"},{"id":"3","name":"周三"},{"id":"4","name":"周四"},{"id":"5","name":"周五"},{"id":"6","name":"周六"},{"id":"7","name":"周日"}]
     * descPrices : [{"beginTime":"00:00","endTime":"12:00","discountPrice":"58.0","price":"59"},{"beginTime":"12:00","endTime":"15:00","discountPrice":"29.0","price":"30"},{"beginTime":"15:00","endTime":"23:59","discountPrice":"58.0","price":"59"}]
     * id : 82
     * beginTime : 12:00
     * endTime : 15:00
     * price : 30
     * discountPrice : 29.0
     * 下面的字段在结算订单时才有
     * "clubIncome": 19,   //会所收入
     * "timeFramePrices": [],    //VIP课程时间段
     * "amount": 773,   //总金额
     * "tableId": 6,     //球台ID
     * "billId":8,          //主订单id
     * "billInfoId":9      //子订单id
     * "userId":"测试id"
     */
    public String clubId;
    public String tableTypeId;
    public String tableTypeName;
    public double costPrice;
    public String weekStr;
    public String weekDesc;
    /**
     * Each element is itself a ClubPriceEntity whose beginTime, endTime, price and discountPrice
     * describe one slot. Fields not filled in those elements come back null or 0.0.
     */
    public ArrayList<ClubPriceEntity> descPrices;

    //时间段
    public String id;
    /**
     * Times are kept as text, such as the HH:mm values shown above; nothing here parses or
     * compares them.
     */
    public String beginTime;
    public String endTime;
    /**
     * price and discountPrice are doubles, so sums built from them can carry binary rounding, e.g.
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double price;
    public double discountPrice;

    public double clubIncome;
    /**
     * Same element type and null handling as descPrices: a null list is written as a marker and
     * read back as null, not as an empty list.
     */
    public ArrayList<ClubPriceEntity> timeFramePrices;
    public double amount;
    public String tableId;
    public String billId;
    public String billInfoId;
    public String userId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clubId);
        dest.writeString(this.tableTypeId);
        dest.writeString(this.tableTypeName);
        dest.writeDouble(this.costPrice);
        dest.writeString(this.weekStr);
        dest.writeString(this.weekDesc);
        dest.writeTypedList(this.descPrices);
        dest.writeString(this.id);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeDouble(this.price);
        dest.writeDouble(this.discountPrice);
        dest.writeDouble(this.clubIncome);
        dest.writeTypedList(this.timeFramePrices);
        dest.writeDouble(this.amount);
        dest.writeString(this.tableId);
        dest.writeString(this.billId);
        dest.writeString(this.billInfoId);
        dest.writeString(this.userId);
    }

    public ClubPriceEntity() {
    }

    protected ClubPriceEntity(Parcel in) {
        this.clubId = in.readString();
        this.tableTypeId = in.readString();
        this.tableTypeName = in.readString();
        this.costPrice = in.readDouble();
        this.weekStr = in.readString();
        this.weekDesc = in.readString();
        // CREATOR here is this class's own, so nested rows are rebuilt recursively through this
        // same constructor.
        this.descPrices = in.createTypedArrayList(CREATOR);
        this.id = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.price = in.readDouble();
        this.discountPrice = in.readDouble();
        this.clubIncome = in.readDouble();
        this.timeFramePrices = in.createTypedArrayList(CREATOR);
        this.amount = in.readDouble();
        this.tableId = in.readString();
        this.billId = in.readString();
        this.billInfoId = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<ClubPriceEntity> CREATOR = new Creator<ClubPriceEntity>() {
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
