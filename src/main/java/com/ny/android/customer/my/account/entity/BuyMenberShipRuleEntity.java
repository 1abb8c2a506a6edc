/*
 * Holds one purchasable membership option (id, month, price, cost price, description and a
 * selection marker) as a Parcelable. writeToParcel and the Parcel constructor handle the fields in
 * the same fixed order.
 */
package com.ny.android.customer.my.account.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BuyMenberShipRuleEntity implements Parcelable {
    public String id;
    public String month;
    public String price;
    public String costPrice;
    public String description;
    /**
     * Kept as an int, not a boolean, so it goes through writeInt and readInt rather than a byte.
     */
    public int isSelect;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.month);
        dest.writeString(this.price);
        dest.writeString(this.costPrice);
        dest.writeString(this.description);
        dest.writeInt(this.isSelect);
    }

    public BuyMenberShipRuleEntity() {
    }

    /**
     * Reads the five strings and then the int in the order writeToParcel wrote them; any field
     * added must go in the same position on both sides.
     */
    protected BuyMenberShipRuleEntity(Parcel in) {
        this.id = in.readString();
        this.month = in.readString();
        this.price = in.readString();
        this.costPrice = in.readString();
        this.description = in.readString();
        this.isSelect = in.readInt();
    }

    public static final Parcelable.Creator<BuyMenberShipRuleEntity> CREATOR = new Parcelable.Creator<BuyMenberShipRuleEntity>() {
        @Override
        public BuyMenberShipRuleEntity createFromParcel(Parcel source) {
            return new BuyMenberShipRuleEntity(source);
        }

        @Override
        public BuyMenberShipRuleEntity[] newArray(int size) {
            return new BuyMenberShipRuleEntity[size];
        }
    };
}
