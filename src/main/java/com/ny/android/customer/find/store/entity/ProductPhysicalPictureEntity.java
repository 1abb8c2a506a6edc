/*
 * Carries one product image with its ids, URL and sort position, and lets it travel through a
 * Parcel, for example in an Intent extra. writeToParcel and the Parcel constructor handle the
 * fields in the same order. CREATOR is the entry point Android's Parcelable mechanism uses to
 * rebuild instances and arrays.
 */
package com.ny.android.customer.find.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品图片（轮播图、详图）
 */
public class ProductPhysicalPictureEntity implements Parcelable {
    //图片编号
    public String id;

    //商品编号
    public String productId;

    //图片链接地址
    public String imgUrl;

    //排序
    public int orderIndex;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, productId, imgUrl, orderIndex must match the read order in the
        // Parcel constructor exactly, or fields will be read into the wrong members.
        dest.writeString(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.orderIndex);
    }

    public ProductPhysicalPictureEntity() {
    }

    /**
     * Reads back in the order writeToParcel wrote. A new field has to be added to both methods at
     * the same position.
     */
    protected ProductPhysicalPictureEntity(Parcel in) {
        this.id = in.readString();
        this.productId = in.readString();
        this.imgUrl = in.readString();
        this.orderIndex = in.readInt();
    }

    /**
     * Android looks up this public static field by name when unparcelling, so it must keep this
     * name and type.
     */
    public static final Creator<ProductPhysicalPictureEntity> CREATOR = new Creator<ProductPhysicalPictureEntity>() {
        @Override
        public ProductPhysicalPictureEntity createFromParcel(Parcel source) {
            return new ProductPhysicalPictureEntity(source);
        }

        @Override
        public ProductPhysicalPictureEntity[] newArray(int size) {
            return new ProductPhysicalPictureEntity[size];
        }
    };
}
