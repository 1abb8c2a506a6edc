/*
 * Describes a table's current state (status, number, playing description and title) together with
 * the full TableData, as a Parcelable. The four strings are written first and the nested TableData
 * last through writeParcelable. The Parcel constructor follows the same order.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 球桌当前状态
 */
public class TableStatueEntity implements Parcelable{
    /**
     * 状态
     */
    public String status;
    /**
     * 球桌号
     */
    public String number;
    /**
     * 玩法描述
     */
    public String typeDesc;
    /**
     * 标题
     */
    public String title;
    /**
     * 球桌数据
     */
    public TableData data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.number);
        dest.writeString(this.typeDesc);
        dest.writeString(this.title);
        dest.writeParcelable(this.data, flags);
    }

    public TableStatueEntity() {
    }

    protected TableStatueEntity(Parcel in) {
        this.status = in.readString();
        this.number = in.readString();
        this.typeDesc = in.readString();
        this.title = in.readString();
        // Passing TableData's class loader lets readParcelable instantiate the class whose name
        // writeParcelable stored. If data was null, it is written as null and read back as null.
        this.data = in.readParcelable(TableData.class.getClassLoader());
    }

    public static final Parcelable.Creator<TableStatueEntity> CREATOR = new Parcelable.Creator<TableStatueEntity>() {
        @Override
        public TableStatueEntity createFromParcel(Parcel source) {
            return new TableStatueEntity(source);
        }

        @Override
        public TableStatueEntity[] newArray(int size) {
            return new TableStatueEntity[size];
        }
    };
}
