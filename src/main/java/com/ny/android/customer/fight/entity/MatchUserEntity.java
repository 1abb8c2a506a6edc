/*
 * Describes one team member: their scores, win/tie/loss counts, ranking, skill level and profile
 * fields. It is passed through a Parcel and rebuilt by MatchGroupEntity for its member list.
 * clubName and rankingImgUrl are declared in the middle of the fields but are written last and
 * read last. The two methods must keep this shared order, or every later value shifts.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛队成员
 */

public class MatchUserEntity implements Parcelable {

    public double score;
    public double totalScore;
    public String userId;
    public String nickname;
    public int winCount;
    public int allCount;
    public int tieCount;
    public int loseCount;
    public String clubName;
    public double winPercent;
    public String avatar;
    public int ranking;
    public String gender;
    public String rankingImgUrl;
    public int billiardSkillLevel;
    public String billiardLevelImgUrl;
    public String billiardSkillLevelDesc;
    public int isVip;

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.score);
        dest.writeDouble(this.totalScore);
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeInt(this.winCount);
        dest.writeInt(this.allCount);
        dest.writeInt(this.tieCount);
        dest.writeInt(this.loseCount);
        dest.writeDouble(this.winPercent);
        dest.writeString(this.avatar);
        dest.writeInt(this.ranking);
        dest.writeString(this.gender);
        dest.writeInt(this.billiardSkillLevel);
        dest.writeString(this.billiardLevelImgUrl);
        dest.writeString(this.billiardSkillLevelDesc);
        dest.writeInt(this.isVip);
        // These two strings are written after isVip, not in declaration order, and the constructor
        // reads them at the end to match.
        dest.writeString(this.clubName);
        dest.writeString(this.rankingImgUrl);
    }

    /**
     * Leaves the strings null and the numbers at zero.
     */
    public MatchUserEntity() {
    }

    protected MatchUserEntity(Parcel in) {
        this.score = in.readDouble();
        this.totalScore = in.readDouble();
        this.userId = in.readString();
        this.nickname = in.readString();
        this.winCount = in.readInt();
        this.allCount = in.readInt();
        this.tieCount = in.readInt();
        this.loseCount = in.readInt();
        this.winPercent = in.readDouble();
        this.avatar = in.readString();
        this.ranking = in.readInt();
        this.gender = in.readString();
        this.billiardSkillLevel = in.readInt();
        this.billiardLevelImgUrl = in.readString();
        this.billiardSkillLevelDesc = in.readString();
        this.isVip = in.readInt();
        this.clubName = in.readString();
        this.rankingImgUrl = in.readString();
    }

    /**
     * MatchGroupEntity passes this creator to createTypedArrayList to rebuild its members.
     */
    public static final Creator<MatchUserEntity> CREATOR = new Creator<MatchUserEntity>() {
        @Override
        public MatchUserEntity createFromParcel(Parcel source) {
            return new MatchUserEntity(source);
        }

        @Override
        public MatchUserEntity[] newArray(int size) {
            return new MatchUserEntity[size];
        }
    };
}
