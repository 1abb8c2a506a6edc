/*
 * Holds one product tag with its product number, type, name, display flag and id, and copies these
 * values through an Android Parcel, mixing string and int values.
 */
package com.ny.android.customer.find.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductTagEntity implements Parcelable {
    //商品编号
    public String productId;

    //标签类型
    public int type;

    //标签名
    public String name;

    //标签标识 0前台显示 1详情不展示
    public int tag;

    //标签编号
    public String id;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings and ints are interleaved here, so the constructor must call readString and readInt
     * in exactly this sequence; swapping two reads of different kinds misreads the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.tag);
        dest.writeString(this.id);
    }

    public ProductTagEntity() {
    }

    protected ProductTagEntity(Parcel in) {
        this.productId = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.tag = in.readInt();
        this.id = in.readString();
    }

    public static final Creator<ProductTagEntity> CREATOR = new Creator<ProductTagEntity>() {
        @Override
        public ProductTagEntity createFromParcel(Parcel source) {
            return new ProductTagEntity(source);
        }

        @Override
        public ProductTagEntity[] newArray(int size) {
            return new ProductTagEntity[size];
        }
    };
}
