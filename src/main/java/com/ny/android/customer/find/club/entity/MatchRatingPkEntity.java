/*
 * Holds data comparing two users: their ids and nicknames, a record text, a list of per-user
 * entries and a list of past score records. It is Parcelable and writes and reads its seven fields
 * in declaration order. The two lists are rebuilt through their element classes' CREATOR.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description:PK
 */

public class MatchRatingPkEntity implements Parcelable {

    public ArrayList<MatchUserListEntity> matchUserList;
    public String nickName1;
    public String nickName2;
    public String userId1;
    public String userId2;
    public String combatRecord;
    /**
     * records reuses SingleScoresEntity, the same element type as ClubTableEntity.singleScores.
     * Like matchUserList, it comes back null if it was written as null.
     */
    public ArrayList<SingleScoresEntity> records;

    public MatchRatingPkEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.matchUserList);
        dest.writeString(this.nickName1);
        dest.writeString(this.nickName2);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeString(this.combatRecord);
        dest.writeTypedList(this.records);
    }

    protected MatchRatingPkEntity(Parcel in) {
        this.matchUserList = in.createTypedArrayList(MatchUserListEntity.CREATOR);
        this.nickName1 = in.readString();
        this.nickName2 = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.combatRecord = in.readString();
        this.records = in.createTypedArrayList(SingleScoresEntity.CREATOR);
    }

    public static final Creator<MatchRatingPkEntity> CREATOR = new Creator<MatchRatingPkEntity>() {
        @Override
        public MatchRatingPkEntity createFromParcel(Parcel source) {
            return new MatchRatingPkEntity(source);
        }

        @Override
        public MatchRatingPkEntity[] newArray(int size) {
            return new MatchRatingPkEntity[size];
        }
    };
}
