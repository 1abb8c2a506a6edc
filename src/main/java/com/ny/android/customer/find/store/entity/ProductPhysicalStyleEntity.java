/*
 * Describes one style of a physical product: its style id, product number, name and image link,
 * plus an int tag. It passes these values through an Android Parcel, and ProductEntity rebuilds
 * its styles list with this class's CREATOR.
 */
package com.ny.android.customer.find.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品款式
 */
public class ProductPhysicalStyleEntity implements Parcelable {
    //款式 ID
    public String styleId;

    //商品编号
    public String productId;

    //款式名称
    public String name;

    //款式图链接地址
    public String imgUrl;

    /**
     * Defaults to 0 for new objects. It is written last and read last, after the four strings, so
     * reordering only one side would make an int read land on string data.
     */
    public int tag=0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.styleId);
        dest.writeString(this.productId);
        dest.writeString(this.name);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.tag);
    }

    public ProductPhysicalStyleEntity() {
    }

    protected ProductPhysicalStyleEntity(Parcel in) {
        this.styleId = in.readString();
        this.productId = in.readString();
        this.name = in.readString();
        this.imgUrl = in.readString();
        this.tag = in.readInt();
    }

    public static final Creator<ProductPhysicalStyleEntity> CREATOR = new Creator<ProductPhysicalStyleEntity>() {
        @Override
        public ProductPhysicalStyleEntity createFromParcel(Parcel source) {
            return new ProductPhysicalStyleEntity(source);
        }

        @Override
        public ProductPhysicalStyleEntity[] newArray(int size) {
            return new ProductPhysicalStyleEntity[size];
        }
    };
}
