/*
 * Carries one club's listing and detail data so Android can pass it between components as a
 * Parcelable. writeToParcel writes every field into a Parcel in a fixed sequence. The protected
 * Parcel constructor, reached through CREATOR, reads the fields back in that same sequence. The
 * nested picture list is handled by ClubPictureEntity's own CREATOR. Adding, removing or
 * reordering a field on one side without the other shifts every later read and corrupts the
 * rebuilt object.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description:会所
 */

public class ClubEntity implements Parcelable {

    public String id;
    public String name;
    public String star;
    public String logoUrl;
    public String address;
    public double distance;
    public int isSupportExclusive;//是否支持会所专属卡
    public int isSupportReserve;//是否支持预定
    public int isSupportDigtreasure;//是否支持掏宝
    public int isSupportMatchRating;//是否支持约球
    public double discountPrice;//打折价
    public double price;//原价
    public String closeRemark;//停业说明
    /**
     * Explicitly 0 for objects made with the no-arg constructor; the Parcel constructor replaces
     * it with whatever value was written.
     */
    public int isEmpty = 0;
    public int digtreasountCount;//掏宝名额数量
    public double exclusivecardDiscount;//会所专属卡折扣
    /**
     * May be null: writeTypedList stores a null marker and createTypedArrayList returns null for
     * it, so check before iterating.
     */
    public ArrayList<ClubPictureEntity> clubPictures;//会所图片
    public String phone;//会所电话
    public String list_price;//桌球费
    public String brief;//会所简介
    public String openTime;//开始营业时间
    public String closeTime;//结束营业时间
    public String traffic;//交通
    public double lat;
    public double lng;
    public String priceDesc;//价格说明
    public String topClubType;


    public ClubEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, which at the end differs from the
     * declarations: topClubType comes before priceDesc.
     */
    protected ClubEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        star = in.readString();
        logoUrl = in.readString();
        address = in.readString();
        distance = in.readDouble();
        isSupportExclusive = in.readInt();
        isSupportReserve = in.readInt();
        isSupportDigtreasure = in.readInt();
        isSupportMatchRating = in.readInt();
        discountPrice = in.readDouble();
        price = in.readDouble();
        closeRemark = in.readString();
        isEmpty = in.readInt();
        digtreasountCount = in.readInt();
        exclusivecardDiscount = in.readDouble();
        clubPictures = in.createTypedArrayList(ClubPictureEntity.CREATOR);
        phone = in.readString();
        list_price = in.readString();
        brief = in.readString();
        openTime = in.readString();
        closeTime = in.readString();
        traffic = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
        topClubType = in.readString();
        priceDesc = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(star);
        dest.writeString(logoUrl);
        dest.writeString(address);
        dest.writeDouble(distance);
        dest.writeInt(isSupportExclusive);
        dest.writeInt(isSupportReserve);
        dest.writeInt(isSupportDigtreasure);
        dest.writeInt(isSupportMatchRating);
        dest.writeDouble(discountPrice);
        dest.writeDouble(price);
        dest.writeString(closeRemark);
        dest.writeInt(isEmpty);
        dest.writeInt(digtreasountCount);
        dest.writeDouble(exclusivecardDiscount);
        dest.writeTypedList(clubPictures);
        dest.writeString(phone);
        dest.writeString(list_price);
        dest.writeString(brief);
        dest.writeString(openTime);
        dest.writeString(closeTime);
        dest.writeString(traffic);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(topClubType);
        dest.writeString(priceDesc);
    }

    /**
     * Rebuilds single instances and arrays of this type from a Parcel; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<ClubEntity> CREATOR = new Creator<ClubEntity>() {
        @Override
        public ClubEntity createFromParcel(Parcel in) {
            return new ClubEntity(in);
        }

        @Override
        public ClubEntity[] newArray(int size) {
            return new ClubEntity[size];
        }
    };
}
