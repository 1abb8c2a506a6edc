/*
 * Describes one team's result in a match, with its members, bonus amounts and chat-group details,
 * and passes it through a Parcel. The order on the parcel differs from the order of declaration:
 * matchUsers comes fourth, right after groupId, and sysDate comes last. writeToParcel and the
 * Parcel constructor share that order, so a new field must go into the same slot in both.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 个人成绩详情小组基础信息
 */

public class MatchGroupEntity implements Parcelable {

    public int ranking;
    public String bonusStatus;
    public String groupId;
    public double score;
    public String groupName;
    public double bonus;
    public String matchId;
    public double groupBonusAmount;
    public double userBounsAmount;
    public String sysDate;


    /**
     * The default of 0 applies only to instances built with the no-arg constructor. Unparcelling
     * overwrites it with whatever value was written.
     */
    public int isVirtualTeam = 0;
    public int matchType;
    public String easemobGroupId;
    public String easemobGroupName;
    public String easemobGroupDesc;

    //赛队成员
    public ArrayList<MatchUserEntity> matchUsers;

    public MatchGroupEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ranking);
        dest.writeString(this.bonusStatus);
        dest.writeString(this.groupId);
        // A null member list is written as a marker and comes back as null.
        dest.writeTypedList(this.matchUsers);
        dest.writeDouble(this.score);
        dest.writeString(this.groupName);
        dest.writeDouble(this.bonus);
        dest.writeString(this.matchId);
        dest.writeDouble(this.groupBonusAmount);
        dest.writeDouble(this.userBounsAmount);
        dest.writeInt(this.isVirtualTeam);
        dest.writeInt(this.matchType);
        dest.writeString(this.easemobGroupId);
        dest.writeString(this.easemobGroupName);
        dest.writeString(this.easemobGroupDesc);
        dest.writeString(this.sysDate);
    }

    protected MatchGroupEntity(Parcel in) {
        this.ranking = in.readInt();
        this.bonusStatus = in.readString();
        this.groupId = in.readString();
        // Members are rebuilt through MatchUserEntity.CREATOR, so that class's own write order and
        // read order must also match.
        this.matchUsers = in.createTypedArrayList(MatchUserEntity.CREATOR);
        this.score = in.readDouble();
        this.groupName = in.readString();
        this.bonus = in.readDouble();
        this.matchId = in.readString();
        this.groupBonusAmount = in.readDouble();
        this.userBounsAmount = in.readDouble();
        this.isVirtualTeam = in.readInt();
        this.matchType = in.readInt();
        this.easemobGroupId = in.readString();
        this.easemobGroupName = in.readString();
        this.easemobGroupDesc = in.readString();
        this.sysDate = in.readString();
    }

    public static final Creator<MatchGroupEntity> CREATOR = new Creator<MatchGroupEntity>() {
        @Override
        public MatchGroupEntity createFromParcel(Parcel source) {
            return new MatchGroupEntity(source);
        }

        @Override
        public MatchGroupEntity[] newArray(int size) {
            return new MatchGroupEntity[size];
        }
    };
}
