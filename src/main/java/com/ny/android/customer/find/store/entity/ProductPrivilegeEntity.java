/*
 * Represents one privilege of a product, made up of an id, a product number, a title and a
 * description, all strings. It moves them through an Android Parcel in a fixed order.
 */
package com.ny.android.customer.find.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPrivilegeEntity implements Parcelable {
    //特权编号
    public String id;

    //商品编号
    public String productId;

    //特权标题
    public String title;

    //特权描述
    public String describe;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.productId);
        dest.writeString(this.title);
        dest.writeString(this.describe);
    }

    public ProductPrivilegeEntity() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. ProductEntity's privileges
     * list is rebuilt element by element through the CREATOR below, which calls this constructor.
     */
    protected ProductPrivilegeEntity(Parcel in) {
        this.id = in.readString();
        this.productId = in.readString();
        this.title = in.readString();
        this.describe = in.readString();
    }

    public static final Creator<ProductPrivilegeEntity> CREATOR = new Creator<ProductPrivilegeEntity>() {
        @Override
        public ProductPrivilegeEntity createFromParcel(Parcel source) {
            return new ProductPrivilegeEntity(source);
        }

        @Override
        public ProductPrivilegeEntity[] newArray(int size) {
            return new ProductPrivilegeEntity[size];
        }
    };
}
