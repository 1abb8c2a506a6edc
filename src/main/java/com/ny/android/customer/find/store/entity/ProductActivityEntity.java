/*
 * Holds one marketing activity attached to a product: its product number, image link and short
 * description. It flattens these three strings into an Android Parcel so the object can travel
 * inside ProductEntity or between components.
 */
package com.ny.android.customer.find.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** 商品 营销活动
 *
 */
public class ProductActivityEntity implements Parcelable {

    //商品编号
    public String productId;

    //链接地址
    public String imgUrl;

    //简要描述
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.imgUrl);
        dest.writeString(this.description);
    }

    public ProductActivityEntity() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing only one of
     * the two orders would shift every field.
     */
    protected ProductActivityEntity(Parcel in) {
        this.productId = in.readString();
        this.imgUrl = in.readString();
        this.description = in.readString();
    }

    /**
     * ProductEntity passes this CREATOR to createTypedArrayList to rebuild its activities list
     * element by element.
     */
    public static final Creator<ProductActivityEntity> CREATOR = new Creator<ProductActivityEntity>() {
        @Override
        public ProductActivityEntity createFromParcel(Parcel source) {
            return new ProductActivityEntity(source);
        }

        @Override
        public ProductActivityEntity[] newArray(int size) {
            return new ProductActivityEntity[size];
        }
    };
}
