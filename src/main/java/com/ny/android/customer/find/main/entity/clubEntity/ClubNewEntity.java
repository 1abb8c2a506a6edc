/*
 * Holds one club listing, with telephone, distance, coordinates, opening times, region names,
 * price, picture and status values, plus nested tag and service lists, and round-trips all of it
 * through an Android Parcel. writeToParcel and the Parcel constructor walk the same 26 fields in
 * the same order. Each nested list is handed to the element class's own Parcelable code,
 * ClubTagEntity for tags and ClubServiceEntity for services. The two private region-name fields
 * are read and written only by this parcelling code.
 */
package com.ny.android.customer.find.main.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * description 新版的会所
 */
public class ClubNewEntity implements Parcelable {

    public String telephone;
    public double distance;
    public int tableTotalCount;
    public ArrayList<ClubTagEntity> tags;
    public String id;
    public String type;
    public String name;
    public String address;
    public int level;
    /**
     * The coordinates are stored as strings, unlike distance, which is a double.
     */
    public String lat;
    public String lng;
    public int status;
    public String openTime;
    public String closeTime;
    public String province;
    public String city;
    public String county;
    public String cityDesc;
    //        对照省份的名称
    private String provinceDesc;
    //        对照县级别的名称
    private String countyDesc;
    public String price;
    public String businessHours;
    public String pic;
    // 是否有空包
    public int isEmpty;

    public String favourableDesc;
    public ArrayList<ClubServiceEntity> services;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below is the wire format. Adding, removing or reordering a field means
        // changing the Parcel constructor in step, or every later field is read from the wrong
        // position.
        dest.writeString(this.telephone);
        dest.writeDouble(this.distance);
        dest.writeInt(this.tableTotalCount);
        // writeTypedList writes each tag through its own writeToParcel and records a null list as
        // null, so the reader gets null back rather than an empty list.
        dest.writeTypedList(this.tags);
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.level);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeInt(this.status);
        dest.writeString(this.openTime);
        dest.writeString(this.closeTime);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.cityDesc);
        dest.writeString(this.provinceDesc);
        dest.writeString(this.countyDesc);
        dest.writeString(this.price);
        dest.writeString(this.businessHours);
        dest.writeString(this.pic);
        dest.writeInt(this.isEmpty);
        dest.writeString(this.favourableDesc);
        dest.writeTypedList(this.services);
    }

    public ClubNewEntity() {
    }

    protected ClubNewEntity(Parcel in) {
        this.telephone = in.readString();
        this.distance = in.readDouble();
        this.tableTotalCount = in.readInt();
        // createTypedArrayList needs ClubTagEntity.CREATOR to rebuild each element, and it returns
        // null when the writer had a null list.
        this.tags = in.createTypedArrayList(ClubTagEntity.CREATOR);
        this.id = in.readString();
        this.type = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.level = in.readInt();
        this.lat = in.readString();
        this.lng = in.readString();
        this.status = in.readInt();
        this.openTime = in.readString();
        this.closeTime = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.cityDesc = in.readString();
        this.provinceDesc = in.readString();
        this.countyDesc = in.readString();
        this.price = in.readString();
        this.businessHours = in.readString();
        this.pic = in.readString();
        this.isEmpty = in.readInt();
        this.favourableDesc = in.readString();
        // This is the last read, matching the last write, so services must stay at the end of both
        // methods unless both are changed together.
        this.services = in.createTypedArrayList(ClubServiceEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and to size arrays when
     * unparcelling.
     */
    public static final Creator<ClubNewEntity> CREATOR = new Creator<ClubNewEntity>() {
        @Override
        public ClubNewEntity createFromParcel(Parcel source) {
            return new ClubNewEntity(source);
        }

        @Override
        public ClubNewEntity[] newArray(int size) {
            return new ClubNewEntity[size];
        }
    };
}
