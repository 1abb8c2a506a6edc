/*
 * Holds a user's editable profile fields and carries them across an Android Parcel. writeToParcel
 * writes twelve strings and then the hobby list, and the Parcel constructor reads them back in
 * exactly that order. CREATOR lets the platform rebuild instances from that constructor. Because
 * values are matched by position and not by name, any field added or moved must change both
 * methods the same way.
 */
package com.ny.android.customer.my.userinfo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.customer.my.personal.entity.BilliardStarAndHobbyEntity;

import java.util.ArrayList;

/**
 * 保存认证信息 *
 */

public class UserCompleteEntity implements Parcelable {

    public String nickname;
    public String avatar;
    public String gender; //用户性别
    public String birthday; //生日
    public String provinceId; //省份ID
    public String cityId;    // 市id
    public String countyId;  // 区Id
    public String billiardAge; // 斯诺克台龄
    public String favoriteBilliardStar; //最爱球星
    public String professionId; // 职业id
    public String hobbyDesc;  //爱好
    public String favoriteBilliardTypeDesc;

    /**
     * Written last to the Parcel and rebuilt with the element class's loader.
     */
    public ArrayList<BilliardStarAndHobbyEntity> hobby;

    public UserCompleteEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declaration order (billiardAge comes right after
        // gender), and the constructor below mirrors this order, not the declarations.
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.billiardAge);
        dest.writeString(this.favoriteBilliardTypeDesc);
        dest.writeString(this.favoriteBilliardStar);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.countyId);
        dest.writeString(this.birthday);
        dest.writeString(this.professionId);
        dest.writeString(this.hobbyDesc);
        // The list goes last, so all twelve strings must be read before it.
        dest.writeList(this.hobby);
    }

    protected UserCompleteEntity(Parcel in) {
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.billiardAge = in.readString();
        this.favoriteBilliardTypeDesc = in.readString();
        this.favoriteBilliardStar = in.readString();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.countyId = in.readString();
        this.birthday = in.readString();
        this.professionId = in.readString();
        this.hobbyDesc = in.readString();
        // readList adds into an existing list, so one is created first; after unparceling, hobby
        // is therefore a list object and not null.
        this.hobby = new ArrayList<BilliardStarAndHobbyEntity>();
        // The element class's loader is passed so the stored BilliardStarAndHobbyEntity items can
        // be rebuilt.
        in.readList(this.hobby, BilliardStarAndHobbyEntity.class.getClassLoader());
    }

    public static final Creator<UserCompleteEntity> CREATOR = new Creator<UserCompleteEntity>() {
        @Override
        public UserCompleteEntity createFromParcel(Parcel source) {
            return new UserCompleteEntity(source);
        }

        @Override
        public UserCompleteEntity[] newArray(int size) {
            return new UserCompleteEntity[size];
        }
    };
}
