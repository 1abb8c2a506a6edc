/*
 * Holds one rated video reward, with its bonus figures, video details and the uploader's profile
 * fields, and passes it through a Parcel. writeToParcel writes, in order, three strings, three
 * doubles, an int, five strings, an int and then three strings. The Parcel constructor reads the
 * values back in that same order. Any field added later must be written and read at the same
 * position in both methods.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchRatingGoldRecordEntity implements Parcelable {
    public String description;
    public String videoUrl;
    public String bonusRule;
    public double bonus;
    public double bonusPercent;
    public double videoDuration;
    public int type;
    public String userId;
    public String nickname;
    public String avatar;
    public String gender;
    public String billiardSkillLevelDesc;
    public int isVip;
    public String videoId;
    public String videoType;
    public String vid;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.videoUrl);
        dest.writeString(this.bonusRule);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.bonusPercent);
        dest.writeDouble(this.videoDuration);
        // type and isVip travel as ints at these exact positions. Each writeInt must line up with
        // a readInt in the constructor.
        dest.writeInt(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeString(this.billiardSkillLevelDesc);
        dest.writeInt(this.isVip);
        dest.writeString(this.videoId);
        dest.writeString(this.videoType);
        dest.writeString(this.vid);
    }

    /**
     * Leaves the strings null and the numbers at zero.
     */
    public MatchRatingGoldRecordEntity() {
    }

    protected MatchRatingGoldRecordEntity(Parcel in) {
        this.description = in.readString();
        this.videoUrl = in.readString();
        this.bonusRule = in.readString();
        this.bonus = in.readDouble();
        this.bonusPercent = in.readDouble();
        this.videoDuration = in.readDouble();
        this.type = in.readInt();
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.billiardSkillLevelDesc = in.readString();
        this.isVip = in.readInt();
        this.videoId = in.readString();
        this.videoType = in.readString();
        this.vid = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR, so it must keep that name and stay
     * public static final.
     */
    public static final Parcelable.Creator<MatchRatingGoldRecordEntity> CREATOR = new Parcelable.Creator<MatchRatingGoldRecordEntity>() {
        @Override
        public MatchRatingGoldRecordEntity createFromParcel(Parcel source) {
            return new MatchRatingGoldRecordEntity(source);
        }

        @Override
        public MatchRatingGoldRecordEntity[] newArray(int size) {
            return new MatchRatingGoldRecordEntity[size];
        }
    };
}
