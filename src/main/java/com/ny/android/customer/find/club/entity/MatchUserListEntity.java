/*
 * Carries one player's profile and match statistics (wins, ties, losses, totals and percentages)
 * as a Parcelable, so it can be nested in TotalScoreEntity's matchUserList and passed between
 * Android components. writeToParcel flattens the twelve fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. CREATOR is the entry point that the platform
 * and createTypedArrayList use to rebuild instances.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchUserListEntity implements Parcelable {
    public String userId;
    public String nickname;
    public String avatar;
    public String gender;
    public int isVip;
    public String billiardSkillLevel;
    public double score;
    public int winCount;
    public int tieCount;
    public int loseCount;
    public int allCount;
    public double winPercent;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeInt(this.isVip);
        dest.writeString(this.billiardSkillLevel);
        dest.writeDouble(this.score);
        dest.writeInt(this.winCount);
        dest.writeInt(this.tieCount);
        dest.writeInt(this.loseCount);
        dest.writeInt(this.allCount);
        dest.writeDouble(this.winPercent);
    }

    public MatchUserListEntity() {
    }

    /**
     * Each read must match the type and position of its write. For example, reading score with
     * readInt instead of readDouble would consume the wrong bytes and shift winCount, tieCount and
     * every later field.
     */
    protected MatchUserListEntity(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.isVip = in.readInt();
        this.billiardSkillLevel = in.readString();
        this.score = in.readDouble();
        this.winCount = in.readInt();
        this.tieCount = in.readInt();
        this.loseCount = in.readInt();
        this.allCount = in.readInt();
        this.winPercent = in.readDouble();
    }

    public static final Parcelable.Creator<MatchUserListEntity> CREATOR = new Parcelable.Creator<MatchUserListEntity>() {
        @Override
        public MatchUserListEntity createFromParcel(Parcel source) {
            return new MatchUserListEntity(source);
        }

        @Override
        public MatchUserListEntity[] newArray(int size) {
            return new MatchUserListEntity[size];
        }
    };
}
