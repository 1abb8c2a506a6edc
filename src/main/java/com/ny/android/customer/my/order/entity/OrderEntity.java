/*
 * Carries the data of one order (amounts, club and table details, shipping, invoice fields and
 * item lists) so that one object can be passed between Android components. writeToParcel flattens
 * the fields into a Parcel in a fixed sequence, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same sequence. Nested lists reuse the CREATORs of
 * BalancesEntity, FavourableEntity, ProductEntity and ClubProductEntity, while payInfos goes
 * through the generic list path. Adding a field means adding a matching write and read at the same
 * position in both methods.
 */
package com.ny.android.customer.my.order.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.customer.find.store.entity.GoodsPrivilegeEntity;
import com.ny.android.customer.find.store.entity.ProductEntity;
import com.ny.android.customer.my.account.entity.BalancesEntity;
import com.ny.android.customer.my.account.entity.FavourableEntity;

import java.util.ArrayList;

public class OrderEntity implements Parcelable {

    /**
     * Fields are public and are set directly by callers and by the Parcel constructor. There are
     * no getters or setters.
     */
    public String orderNo;
    public String orderName;
    public String cover;
    public String orderType;
    public String orderStatus;
    public String createDate;
    /**
     * These three amounts are Strings, unlike the double amount fields further down, so they
     * travel through the Parcel as text.
     */
    public String payableAmount; //应付金额
    public String paidAmount; //已付金额
    public String discountAmount; //折扣金额
    /**
     * Lists may be null. writeTypedList records a null list and createTypedArrayList then returns
     * null, so readers must handle null as well as empty.
     */
    public ArrayList<BalancesEntity> balances;
    public double drinkAmount; //赠送饮料剩余金额
    public String clubId; //所属球会Id
    public String orderStatusDesc; //订单状态描述
    public ArrayList<FavourableEntity> favourable;


    public double price;   //兑换券价格
    public String durationDesc;  //时长描述
    public int buyCount;  //兑换数量
    public String priceDesc;  //价格备注描述
    public String beginTime;
    public String endTime;
    public String billId; //订单详情账单Id
    public String playingMethod; //玩法：单人，两人等
    public String clubAddress; //球会地址

    public String clubImgUrl; //球会封面图

    /**
     * 订单状态
     */
    public int status;

    public String shippingAddress;
    public String consigneeName;
    public String consigneeMobile;
    public double postage;

    public String productId;   //商品Id
    public int productCount;
    public String styleId;

    public int type;
    public String imgUrl;
    public String remark;  //商品备注描述
    public String discountCode; //抵用商品兑换码
    /**
     * points and validTime are longs and must go through writeLong and readLong. Using the int
     * methods instead would shift every later field.
     */
    public long points;  //需要的积分
    public String payTime;

    public String cancelTime; //取消订单时间

    public long validTime;

    public String gameId;

    public String statusText; //订单状态描述

    public int isSupportReserve;
    public int isPay;

    /**
     * Unlike the other lists, this one is written with writeList, which stores each element's
     * class. Reading it therefore needs a class loader.
     */
    public ArrayList<GoodsPrivilegeEntity> payInfos;

    public int isSupportExclusive;
    public String userId;
    public String mobile;

    public String clubName; //球会名称
    public String tableTypeId; //桌台类别id
    public String tableTypeName; //桌台类别名称
    public String timeframeDesc; //订场时段描述
    public String exclusiveCardNo; //专属卡号

    public String parentOrderNo;
    public int isSupportQueue;
    public int gatheringCode;

    public String invoiceTypeText;
    public int invoiceTitleType;
    public String invoiceTitle;
    public String invoiceCreditCode;

    public ArrayList<ProductEntity> products;
    public ArrayList<ProductEntity> giveawayProducts;

    /**
     * These doubles are written and read one after another. Reordering the declarations changes
     * nothing, but reordering the write or read calls does.
     */
    public double exclusiveCardAmount;
    public double exclusiveCardDiscountAmount;
    public double cashAmount;
    public double kgoldAmount;
    public double escrowAmount;
    public double snkDiscountAmount;
    public double totalAmount;
    public double actualAmount;
    public double freeOrderPayAmount;
    public double freeOrderFreeAmount;
    public double firstOrderAmount;
    public double pointsAmount;
    public double tableAmount;
    public double drinksAmount;
    public String shareCode;
    public String tableId;
    public String userRatingRecordId;
    /**
     * Last value in both the write and the read sequence, so appended fields go after it in both
     * methods.
     */
    public ArrayList<ClubProductEntity> clubProducts;

    /**
     * Leaves every field at its Java default: null for objects and lists, zero for numbers.
     */
    public OrderEntity() {}

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls defines the parcel layout. For example, the first three values
        // are orderNo, orderName and cover as strings, and the constructor reads three strings
        // into the same fields. If one write were dropped, each later read would take the value
        // meant for the next field.
        dest.writeString(this.orderNo);
        dest.writeString(this.orderName);
        dest.writeString(this.cover);
        dest.writeString(this.orderType);
        dest.writeString(this.orderStatus);
        dest.writeString(this.createDate);
        dest.writeString(this.payableAmount);
        dest.writeString(this.paidAmount);
        dest.writeString(this.discountAmount);
        dest.writeTypedList(this.balances);
        dest.writeDouble(this.drinkAmount);
        dest.writeString(this.clubId);
        dest.writeString(this.orderStatusDesc);
        dest.writeTypedList(this.favourable);
        dest.writeDouble(this.price);
        dest.writeString(this.durationDesc);
        dest.writeInt(this.buyCount);
        dest.writeString(this.priceDesc);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.billId);
        dest.writeString(this.playingMethod);
        dest.writeString(this.clubAddress);
        dest.writeString(this.clubImgUrl);
        dest.writeInt(this.status);
        dest.writeString(this.shippingAddress);
        dest.writeString(this.consigneeName);
        dest.writeString(this.consigneeMobile);
        dest.writeDouble(this.postage);
        dest.writeString(this.productId);
        dest.writeInt(this.productCount);
        dest.writeString(this.styleId);
        dest.writeInt(this.type);
        dest.writeString(this.imgUrl);
        dest.writeString(this.remark);
        dest.writeString(this.discountCode);
        dest.writeLong(this.points);
        dest.writeString(this.payTime);
        dest.writeString(this.cancelTime);
        dest.writeLong(this.validTime);
        dest.writeString(this.gameId);
        dest.writeString(this.statusText);
        dest.writeInt(this.isSupportReserve);
        dest.writeInt(this.isPay);
        // payInfos goes through writeList rather than writeTypedList, so the read side uses
        // readList with GoodsPrivilegeEntity's class loader.
        dest.writeList(this.payInfos);
        dest.writeInt(this.isSupportExclusive);
        dest.writeString(this.userId);
        dest.writeString(this.mobile);
        dest.writeString(this.clubName);
        dest.writeString(this.tableTypeId);
        dest.writeString(this.tableTypeName);
        dest.writeString(this.timeframeDesc);
        dest.writeString(this.exclusiveCardNo);
        dest.writeString(this.parentOrderNo);
        dest.writeInt(this.isSupportQueue);
        dest.writeInt(this.gatheringCode);
        dest.writeString(this.invoiceTypeText);
        dest.writeInt(this.invoiceTitleType);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.invoiceCreditCode);
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.giveawayProducts);
        dest.writeDouble(this.exclusiveCardAmount);
        dest.writeDouble(this.exclusiveCardDiscountAmount);
        dest.writeDouble(this.cashAmount);
        dest.writeDouble(this.kgoldAmount);
        dest.writeDouble(this.escrowAmount);
        dest.writeDouble(this.snkDiscountAmount);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.actualAmount);
        dest.writeDouble(this.freeOrderPayAmount);
        dest.writeDouble(this.freeOrderFreeAmount);
        dest.writeDouble(this.firstOrderAmount);
        dest.writeDouble(this.pointsAmount);
        dest.writeDouble(this.tableAmount);
        dest.writeDouble(this.drinksAmount);
        dest.writeString(this.shareCode);
        dest.writeString(this.tableId);
        dest.writeString(this.userRatingRecordId);
        // Written last, so the constructor must read clubProducts last as well.
        dest.writeTypedList(this.clubProducts);
    }

    /**
     * Reads the values back in the exact sequence writeToParcel wrote them. It is protected, so
     * other code builds instances from a Parcel through CREATOR.
     */
    protected OrderEntity(Parcel in) {
        this.orderNo = in.readString();
        this.orderName = in.readString();
        this.cover = in.readString();
        this.orderType = in.readString();
        this.orderStatus = in.readString();
        this.createDate = in.readString();
        this.payableAmount = in.readString();
        this.paidAmount = in.readString();
        this.discountAmount = in.readString();
        // createTypedArrayList builds each element with BalancesEntity.CREATOR, and a null list
        // written earlier comes back as null.
        this.balances = in.createTypedArrayList(BalancesEntity.CREATOR);
        this.drinkAmount = in.readDouble();
        this.clubId = in.readString();
        this.orderStatusDesc = in.readString();
        this.favourable = in.createTypedArrayList(FavourableEntity.CREATOR);
        this.price = in.readDouble();
        this.durationDesc = in.readString();
        this.buyCount = in.readInt();
        this.priceDesc = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.billId = in.readString();
        this.playingMethod = in.readString();
        this.clubAddress = in.readString();
        this.clubImgUrl = in.readString();
        this.status = in.readInt();
        this.shippingAddress = in.readString();
        this.consigneeName = in.readString();
        this.consigneeMobile = in.readString();
        this.postage = in.readDouble();
        this.productId = in.readString();
        this.productCount = in.readInt();
        this.styleId = in.readString();
        this.type = in.readInt();
        this.imgUrl = in.readString();
        this.remark = in.readString();
        this.discountCode = in.readString();
        this.points = in.readLong();
        this.payTime = in.readString();
        this.cancelTime = in.readString();
        this.validTime = in.readLong();
        this.gameId = in.readString();
        this.statusText = in.readString();
        this.isSupportReserve = in.readInt();
        this.isPay = in.readInt();
        // The list is created here before readList fills it, so payInfos is never null after
        // unparceling, even when it was null when written. The typed lists behave differently.
        this.payInfos = new ArrayList<GoodsPrivilegeEntity>();
        // The class loader lets the Parcel find GoodsPrivilegeEntity when it rebuilds each element
        // from the class name that writeList stored.
        in.readList(this.payInfos, GoodsPrivilegeEntity.class.getClassLoader());
        this.isSupportExclusive = in.readInt();
        this.userId = in.readString();
        this.mobile = in.readString();
        this.clubName = in.readString();
        this.tableTypeId = in.readString();
        this.tableTypeName = in.readString();
        this.timeframeDesc = in.readString();
        this.exclusiveCardNo = in.readString();
        this.parentOrderNo = in.readString();
        this.isSupportQueue = in.readInt();
        this.gatheringCode = in.readInt();
        this.invoiceTypeText = in.readString();
        this.invoiceTitleType = in.readInt();
        this.invoiceTitle = in.readString();
        this.invoiceCreditCode = in.readString();
        // products and giveawayProducts are both built with ProductEntity.CREATOR and must stay in
        // this order to match the two writeTypedList calls.
        this.products = in.createTypedArrayList(ProductEntity.CREATOR);
        this.giveawayProducts = in.createTypedArrayList(ProductEntity.CREATOR);
        this.exclusiveCardAmount = in.readDouble();
        this.exclusiveCardDiscountAmount = in.readDouble();
        this.cashAmount = in.readDouble();
        this.kgoldAmount = in.readDouble();
        this.escrowAmount = in.readDouble();
        this.snkDiscountAmount = in.readDouble();
        this.totalAmount = in.readDouble();
        this.actualAmount = in.readDouble();
        this.freeOrderPayAmount = in.readDouble();
        this.freeOrderFreeAmount = in.readDouble();
        this.firstOrderAmount = in.readDouble();
        this.pointsAmount = in.readDouble();
        this.tableAmount = in.readDouble();
        this.drinksAmount = in.readDouble();
        this.shareCode = in.readString();
        this.tableId = in.readString();
        this.userRatingRecordId = in.readString();
        // Nested ClubProductEntity objects are rebuilt by their own CREATOR, so
        // ClubProductEntity's methods, not this class, govern their field order.
        this.clubProducts = in.createTypedArrayList(ClubProductEntity.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels an OrderEntity,
     * including inside lists and Bundles.
     */
    public static final Parcelable.Creator<OrderEntity> CREATOR = new Parcelable.Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel source) {
            return new OrderEntity(source);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel to fill.
            return new OrderEntity[size];
        }
    };
}
