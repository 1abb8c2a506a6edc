package com.ny.android.customer.my.receivingaddress.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址。province, city and area hold the region codes, the *_name fields their names.
 */
public class ShippingAddressEntity implements Parcelable {
    public long id;
    public String userId;
    //收货人
    public String name;
    public String phone;
    public String province;
    public String city;
    public String area;
    public String province_name;
    public String city_name;
    public String area_name;
    //详细地址
    public String address;
    //是否默认地址
    public boolean isDefalse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        dest.writeString(this.area_name);
        dest.writeString(this.address);
        dest.writeByte(this.isDefalse ? (byte) 1 : (byte) 0);
    }

    public ShippingAddressEntity() {
    }

    protected ShippingAddressEntity(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.province_name = in.readString();
        this.city_name = in.readString();
        this.area_name = in.readString();
        this.address = in.readString();
        this.isDefalse = in.readByte() != 0;
    }

    public static final Creator<ShippingAddressEntity> CREATOR = new Creator<ShippingAddressEntity>() {
        @Override
        public ShippingAddressEntity createFromParcel(Parcel source) {
            return new ShippingAddressEntity(source);
        }

        @Override
        public ShippingAddressEntity[] newArray(int size) {
            return new ShippingAddressEntity[size];
        }
    };
}
