/*
 * Holds three boolean flags and carries them across an Android Parcel. writeToParcel stores each
 * flag as one byte, 1 for true and 0 for false, and the Parcel constructor reads them back in the
 * same order. CREATOR is the hook the platform uses to rebuild instances and arrays. The write and
 * read orders must match, or the flags come back swapped.
 */
package com.ny.android.customer.my.userinfo.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方渠道 *
 */

public class ThridChannelEntity implements Parcelable {

    // 微信认证
    public boolean weChat;
    // QQ认证
    public boolean qq;
    // 支付宝
    public boolean aliPayApp;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.weChat ? (byte) 1 : (byte) 0);
        dest.writeByte(this.qq ? (byte) 1 : (byte) 0);
        dest.writeByte(this.aliPayApp ? (byte) 1 : (byte) 0);
    }

    public ThridChannelEntity() {
    }

    protected ThridChannelEntity(Parcel in) {
        // Any nonzero byte reads as true, so a flag written as 1 comes back true.
        this.weChat = in.readByte() != 0;
        this.qq = in.readByte() != 0;
        this.aliPayApp = in.readByte() != 0;
    }

    public static final Creator<ThridChannelEntity> CREATOR = new Creator<ThridChannelEntity>() {
        @Override
        public ThridChannelEntity createFromParcel(Parcel source) {
            return new ThridChannelEntity(source);
        }

        @Override
        public ThridChannelEntity[] newArray(int size) {
            return new ThridChannelEntity[size];
        }
    };
}
