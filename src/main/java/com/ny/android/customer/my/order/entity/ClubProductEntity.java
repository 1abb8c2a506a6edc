/*
 * Holds one club product as plain public fields and lets it cross Android Parcel boundaries, for
 * example inside OrderEntity's clubProducts list. writeToParcel and the Parcel constructor must
 * handle the fields in the same order and with the same types, because a Parcel stores values by
 * position, without names. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.ny.android.customer.my.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClubProductEntity implements Parcelable{

    public String clubProductId;//商品ID
    public String clubId;//球会ID
    public String name;//商品名称
    public int type; //商品类型
    public double price; //商品售价
    public String barCode; //衍生品条形码
    public int stock; //衍生品库存数量
    public int count; //兑换券剩余数量
    public int selectCount; //选中的衍生品数量
    public ClubProductEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clubProductId);
        dest.writeString(this.clubId);
        dest.writeString(this.name);
        dest.writeInt(this.type);
        dest.writeDouble(this.price);
        dest.writeString(this.barCode);
        dest.writeInt(this.stock);
        dest.writeInt(this.count);
        dest.writeInt(this.selectCount);
    }

    protected ClubProductEntity(Parcel in) {
        this.clubProductId = in.readString();
        this.clubId = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.price = in.readDouble();
        this.barCode = in.readString();
        this.stock = in.readInt();
        this.count = in.readInt();
        this.selectCount = in.readInt();
    }

    public static final Parcelable.Creator<ClubProductEntity> CREATOR = new Parcelable.Creator<ClubProductEntity>() {
        @Override
        public ClubProductEntity createFromParcel(Parcel source) {
            return new ClubProductEntity(source);
        }

        @Override
        public ClubProductEntity[] newArray(int size) {
            return new ClubProductEntity[size];
        }
    };
}
