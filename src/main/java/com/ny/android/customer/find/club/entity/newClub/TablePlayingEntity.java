/*
 * Bundles a table's TableData with its players, the settled amount in yuan and the elapsed
 * seconds, as a Parcelable. The nested TableData goes through writeParcelable, which also records
 * its class, while the players go through writeTypedList. The Parcel constructor reads everything
 * back in the same order.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TablePlayingEntity implements Parcelable {
    /**
     * 扫码之后的球桌数据
     */
    public TableData prices;
    /**
     * 玩家
     */
    public ArrayList<ClubTableUserEntity> players;
    /**
     * 台球厅结算的金额（元）
     */
    public double amount;
    /**
     * 已计算时间(秒)
     */
    public int timeSec;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.prices, flags);
        dest.writeTypedList(this.players);
        dest.writeDouble(this.amount);
        dest.writeInt(this.timeSec);
    }

    public TablePlayingEntity() {
    }

    protected TablePlayingEntity(Parcel in) {
        // readParcelable needs a class loader to resolve the class name recorded with the object,
        // so TableData's loader is passed to let the nested object be instantiated. A null prices
        // field round-trips as null.
        this.prices = in.readParcelable(TableData.class.getClassLoader());
        this.players = in.createTypedArrayList(ClubTableUserEntity.CREATOR);
        this.amount = in.readDouble();
        this.timeSec = in.readInt();
    }

    public static final Parcelable.Creator<TablePlayingEntity> CREATOR = new Parcelable.Creator<TablePlayingEntity>() {
        @Override
        public TablePlayingEntity createFromParcel(Parcel source) {
            return new TablePlayingEntity(source);
        }

        @Override
        public TablePlayingEntity[] newArray(int size) {
            return new TablePlayingEntity[size];
        }
    };
}
