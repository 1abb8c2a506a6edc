/*
 * Holds display data for one player at a table (name, avatar, gender, skill level and its icon,
 * points, win ratio and group) as a Parcelable. It is the element type of the players lists in
 * TableData and TablePlayingEntity, which nest it with writeTypedList and rebuild it with CREATOR.
 * All eight fields are strings, so writeToParcel and the Parcel constructor only need to agree on
 * their order.
 */
package com.ny.android.customer.find.club.entity.newClub;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 球桌使用方的实体
 */
public class ClubTableUserEntity implements Parcelable{
    /**
     * 用户名称
     */
    public String nickname;
    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 用户性别
     */
    public String gender;
    /**
     * 球力描述
     */
    public String billiardLevel;
    /**
     * 球力图标
     */
    public String billiardLevelImgUrl;
    /**
     * 球力积分
     */
    public String billiardIntegral;
    /**
     * 胜率
     */
    public String winRatio;
    /**
     * 组别
     */
    public String group;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.billiardLevel);
        dest.writeString(this.billiardLevelImgUrl);
        dest.writeString(this.billiardIntegral);
        dest.writeString(this.winRatio);
        dest.writeString(this.group);
    }

    public ClubTableUserEntity() {
    }

    /**
     * Because every field is a string, a mismatch in order would not fail with an error. Instead
     * it would quietly put, for example, the avatar value into nickname.
     */
    protected ClubTableUserEntity(Parcel in) {
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.billiardLevel = in.readString();
        this.billiardLevelImgUrl = in.readString();
        this.billiardIntegral = in.readString();
        this.winRatio = in.readString();
        this.group = in.readString();
    }

    public static final Parcelable.Creator<ClubTableUserEntity> CREATOR = new Parcelable.Creator<ClubTableUserEntity>() {
        @Override
        public ClubTableUserEntity createFromParcel(Parcel source) {
            return new ClubTableUserEntity(source);
        }

        @Override
        public ClubTableUserEntity[] newArray(int size) {
            return new ClubTableUserEntity[size];
        }
    };
}
