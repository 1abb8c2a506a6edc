/*
 * Carries one store product, which is either an electronic card or a physical item, with its
 * prices, pictures, styles, tags, privileges, activities and share text, and copies all of it
 * through an Android Parcel. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must list the fields in the same sequence and with matching read and write types.
 * The nested lists are rebuilt through the CREATOR of their element classes. CREATOR lets Android
 * build single products and product arrays from a Parcel.
 */
package com.ny.android.customer.find.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductEntity implements Parcelable {
    //商品编号 主键
    public String productId;

    //商品名称
    public String productName;

    //简介
    public String abstractText;

    //商品类型
    //G1-精品  G2-在线售卖
    public String type;

    //商品价格🈷
    public double price;

    //商品封面图链接
    public String cover;

    //商品特权
    public ArrayList<ProductPrivilegeEntity> privileges;

    //商品类别
    //0表示电子卡，1表示实体商品
    public int productType;

    //卡名称
    public String name;

    //实体商品名称 只在实体商品中体现
    public String epitome;

    //卡组类别
    //状态标识符（[0:常规,1:积分兑卡]）
    public int groupType;

    //品牌编号 只在实体商品中体现
    public String brandId;

    //商品分类编号 只在实体商品中体现
    public String categoryId;

    //进货成本价 只在实体商品中体现
    public double costPrice;

    //运费 只在实体商品中体现
    public double postage;

    //和供应商编号 只在实体商品中体现
    public String supplierId;

    //供应商名称 只在实体商品中体现
    public String supplierName;

    //供应商地址 只在实体商品中体现
    public String supplierAddress;

    //卡级别
    //列表中 1级 永久有效 V5
    public int cardType;

    //轮播图
    public ArrayList<ProductPhysicalPictureEntity> slideshowPictures;

    //详图
    public ArrayList<ProductPhysicalPictureEntity> detailPictures;

    //实体商品款式
    public ArrayList<ProductPhysicalStyleEntity> styles;

    //实体商品标签
    public ArrayList<ProductTagEntity> tags;

    //营销活动
    public ArrayList<ProductActivityEntity> activities;

    //   商品库存
    public int stock;

    //商品状态
    //0尚未上架；1上架；-1删除
    public int status;

    //是否收藏  主要针对C端
    public int isCollected;

    //收藏次数
    public int collectCount;

    //分享次数
    public int shareCount;

    //所属供应商编号 （小屋特有）
    public String userId;

    //样式编号
    public String styleId;

    //样式名
    public String styleName;

    public int count;

    //卡类型 0实体卡 1虚拟卡
    public int isVirtual;

    public String shareTitle;
    public String shareContent;

    //是否选中
    public boolean isCheck=true;

    //虚拟小屋卡专属
    //积分奖励规则
    public Integer isExclusiveCardGiveaway;
    /**
     * Maps an Integer key to a Double value for the exclusive-card point reward rules; it is
     * parceled through Java serialization, and the read side casts the result back to HashMap, so
     * the declared type has to stay HashMap.
     */
    public HashMap<Integer, Double> exclusiveCardGiveawayRules;

    public ProductEntity() {
    }

    /**
     * Restores a product from a Parcel filled by writeToParcel, reading each value in exactly the
     * written order; a Parcel written with a different field list yields shifted or mismatched
     * values rather than an error per field.
     */
    protected ProductEntity(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.abstractText = in.readString();
        this.type = in.readString();
        this.price = in.readDouble();
        this.cover = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so each
        // list field here can come back null as well as empty.
        this.privileges = in.createTypedArrayList(ProductPrivilegeEntity.CREATOR);
        this.productType = in.readInt();
        this.name = in.readString();
        this.epitome = in.readString();
        this.groupType = in.readInt();
        this.brandId = in.readString();
        this.categoryId = in.readString();
        this.costPrice = in.readDouble();
        this.postage = in.readDouble();
        this.supplierId = in.readString();
        this.supplierName = in.readString();
        this.supplierAddress = in.readString();
        this.cardType = in.readInt();
        this.slideshowPictures = in.createTypedArrayList(ProductPhysicalPictureEntity.CREATOR);
        this.detailPictures = in.createTypedArrayList(ProductPhysicalPictureEntity.CREATOR);
        this.styles = in.createTypedArrayList(ProductPhysicalStyleEntity.CREATOR);
        this.tags = in.createTypedArrayList(ProductTagEntity.CREATOR);
        this.activities = in.createTypedArrayList(ProductActivityEntity.CREATOR);
        this.stock = in.readInt();
        this.status = in.readInt();
        this.isCollected = in.readInt();
        this.collectCount = in.readInt();
        this.shareCount = in.readInt();
        this.userId = in.readString();
        this.styleId = in.readString();
        this.styleName = in.readString();
        this.count = in.readInt();
        this.isVirtual = in.readInt();
        this.shareTitle = in.readString();
        this.shareContent = in.readString();
        // The boolean travels as one byte: true is written as 1 and false as 0, and any non-zero
        // byte reads back as true.
        this.isCheck = in.readByte() != 0;
        // readValue restores null as well as a number, which is why the Integer wrapper is written
        // with writeValue; writeInt would unbox it and fail on null.
        this.isExclusiveCardGiveaway = (Integer) in.readValue(Integer.class.getClassLoader());
        // Unchecked cast, because the Parcel only records a Serializable; the result is null when
        // a null map was written.
        this.exclusiveCardGiveawayRules = (HashMap<Integer, Double>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; a new field has to be
     * added at the same position in both methods, with matching write and read calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.abstractText);
        dest.writeString(this.type);
        dest.writeDouble(this.price);
        dest.writeString(this.cover);
        dest.writeTypedList(this.privileges);
        dest.writeInt(this.productType);
        dest.writeString(this.name);
        dest.writeString(this.epitome);
        dest.writeInt(this.groupType);
        dest.writeString(this.brandId);
        dest.writeString(this.categoryId);
        dest.writeDouble(this.costPrice);
        dest.writeDouble(this.postage);
        dest.writeString(this.supplierId);
        dest.writeString(this.supplierName);
        dest.writeString(this.supplierAddress);
        dest.writeInt(this.cardType);
        dest.writeTypedList(this.slideshowPictures);
        dest.writeTypedList(this.detailPictures);
        dest.writeTypedList(this.styles);
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.activities);
        dest.writeInt(this.stock);
        dest.writeInt(this.status);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.collectCount);
        dest.writeInt(this.shareCount);
        dest.writeString(this.userId);
        dest.writeString(this.styleId);
        dest.writeString(this.styleName);
        dest.writeInt(this.count);
        dest.writeInt(this.isVirtual);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareContent);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeValue(this.isExclusiveCardGiveaway);
        dest.writeSerializable(this.exclusiveCardGiveawayRules);
    }

    /**
     * Lets Android rebuild a ProductEntity from a Parcel through the protected constructor and
     * allocate product arrays of the requested size.
     */
    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel source) {
            return new ProductEntity(source);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
        }
    };
}
