/*
 * Describes one selectable friend for a picker list, with name, phone, avatar, skill and VIP
 * details, and can be parcelled to move between screens. The full constructor passes the string it
 * is given through getAlpha to get personInitials, so lists can group people under a single
 * upper-case letter or "#". The Parcel constructor restores personInitials exactly as it was
 * written and does not call getAlpha again.
 */
package com.ny.android.customer.my.social.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.regex.Pattern;

/**
 * 选择朋友的PopupWindow的ListView的Entity
 *
 */
public class PersonEntity implements Parcelable {

    public String personName;

    public String billiardSkillLevelDesc;

    public Integer isVip;

    public String personPhone;

    public String personInitials;

    public String personHead;

    /**
     * 用户id
     */
    public long userId;

    /**
     * 台球类型id
     */
    public int billiardTypeId;

    /**
     * 台球技术级别
     */
    public int billiardSkillLevel;

    /**
     * 用户性别，Male：男，Female：女
     */
    public String gender;

    /**
     * 创建人的等级成长值
     */
    public int grade;

    public PersonEntity() {
    }

    public PersonEntity(String personName, String personPhone, String personInitials, String personHead, long userId, int billiardTypeId, String gender, int billiardSkillLevel, int grade) {
        this.personName = personName;
        this.personPhone = personPhone;
        this.personInitials = getAlpha(personInitials);
        this.personHead = personHead;
        this.userId = userId;
        this.billiardTypeId = billiardTypeId;
        this.gender = gender;
        this.billiardSkillLevel = billiardSkillLevel;
        this.grade = grade;
    }

    /**
     * 获取用户昵称的首字母
     */
    public String getAlpha(String str) {
        // str must not be null, since trim is called on it; blank or whitespace-only input gives
        // "#".
        if (str.trim().length() == 0) {
            return "#";
        }
        // Only the first non-space character is tested: " bob" gives "B", while "7up" and "张三"
        // both give "#".
        char c = str.trim().substring(0, 1).charAt(0);
        // The pattern matches a single ASCII letter only, so any other character, accented letters
        // included, falls into "#"; it is compiled again on every call.
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(String.valueOf(c)).matches()) {
            return String.valueOf(c).toUpperCase();
        } else {
            return "#";
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.personName);
        dest.writeString(this.billiardSkillLevelDesc);
        // isVip is an Integer that may be null, so it goes through writeValue, which records the
        // type and the null; the Parcel constructor must read it back with readValue and a cast.
        dest.writeValue(this.isVip);
        dest.writeString(this.personPhone);
        dest.writeString(this.personInitials);
        dest.writeString(this.personHead);
        dest.writeLong(this.userId);
        dest.writeInt(this.billiardTypeId);
        dest.writeInt(this.billiardSkillLevel);
        dest.writeString(this.gender);
        dest.writeInt(this.grade);
    }

    protected PersonEntity(Parcel in) {
        this.personName = in.readString();
        this.billiardSkillLevelDesc = in.readString();
        this.isVip = (Integer) in.readValue(Integer.class.getClassLoader());
        this.personPhone = in.readString();
        this.personInitials = in.readString();
        this.personHead = in.readString();
        this.userId = in.readLong();
        this.billiardTypeId = in.readInt();
        this.billiardSkillLevel = in.readInt();
        this.gender = in.readString();
        this.grade = in.readInt();
    }

    public static final Creator<PersonEntity> CREATOR = new Creator<PersonEntity>() {
        @Override
        public PersonEntity createFromParcel(Parcel source) {
            return new PersonEntity(source);
        }

        @Override
        public PersonEntity[] newArray(int size) {
            return new PersonEntity[size];
        }
    };
}
