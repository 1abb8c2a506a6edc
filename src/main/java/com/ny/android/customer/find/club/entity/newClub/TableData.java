/*
 * Collects the data for one table: playing method and its type, club name, table type and number,
 * bill id, elapsed seconds, and three nested lists of prices, rules and players. It is a
 * Parcelable that TablePlayingEntity and TableStatueEntity embed via writeParcelable.
 * writeToParcel interleaves strings, an int and typed lists, and the Parcel constructor reads them
 * back in the identical order, rebuilding each list with its own element CREATOR.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 球桌开台需要的数据
 */
public class TableData implements Parcelable {
    /**
     * 玩法描述
     */
    public String playingMethod;
    /**
     * 台球厅名称
     */
    public String clubName;
    /**
     * 球桌类型
     */
    public String tableTypeName;
    /**
     * 球桌编号
     */
    public String tableNumber;
    /**
     * 价格列表
     */
    public ArrayList<ClubPriceEntity> priceList;
    /**
     * 订单id
     */
    public String billId;
    /**
     * 已计时时间(秒)
     */
    public int time;
    /**
     * 球厅消费规则
     */
    public ArrayList<ClubRuleEntity> rules;
    /**
     * 玩家
     */
    public ArrayList<ClubTableUserEntity> players;
    /**
     * 玩法的类型
     */
    public String playingMethodType;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playingMethod);
        dest.writeString(this.clubName);
        dest.writeString(this.tableTypeName);
        dest.writeString(this.tableNumber);
        dest.writeTypedList(this.priceList);
        dest.writeString(this.billId);
        // time sits between billId and the rules list. Because it is written with writeInt, the
        // constructor must call readInt at that point, or the length that opens the rules list
        // would be misread.
        dest.writeInt(this.time);
        dest.writeTypedList(this.rules);
        dest.writeTypedList(this.players);
        dest.writeString(this.playingMethodType);
    }

    public TableData() {
    }

    protected TableData(Parcel in) {
        this.playingMethod = in.readString();
        this.clubName = in.readString();
        this.tableTypeName = in.readString();
        this.tableNumber = in.readString();
        this.priceList = in.createTypedArrayList(ClubPriceEntity.CREATOR);
        this.billId = in.readString();
        this.time = in.readInt();
        this.rules = in.createTypedArrayList(ClubRuleEntity.CREATOR);
        this.players = in.createTypedArrayList(ClubTableUserEntity.CREATOR);
        // Reading this field last matches its position at the end of writeToParcel. Any field
        // appended to one method has to be appended to the other at the same point.
        this.playingMethodType = in.readString();
    }

    public static final Parcelable.Creator<TableData> CREATOR = new Parcelable.Creator<TableData>() {
        @Override
        public TableData createFromParcel(Parcel source) {
            return new TableData(source);
        }

        @Override
        public TableData[] newArray(int size) {
            return new TableData[size];
        }
    };
}
