/*
 * Aggregates the outcome of a match between two sides: per-side scores, totals and win counts, the
 * tie value, the players' detail records, related game ids, and ids for the match, club, table,
 * game and bill. It is a Parcelable whose writeToParcel and Parcel constructor walk twenty-two
 * fields in one fixed sequence. Nested MatchUserListEntity objects are written with writeTypedList
 * and rebuilt with that class's CREATOR, and the string list uses the matching
 * writeStringList/createStringArrayList pair.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 总分结果实体
 */
public class TotalScoreEntity implements Parcelable {
    /**
     * Written as a typed list, so each element is flattened by MatchUserListEntity.writeToParcel.
     * A null list is written as a length of -1 and comes back as null rather than empty.
     */
    public ArrayList<MatchUserListEntity> matchUserList;
    public String playingMethod;
    public ArrayList<String> relationGameIds;
    public double score1;
    public double score2;
    public String status;
    public String tableId;
    public int tie;
    public double totalScore1;
    public double totalScore2;
    public String userId1;
    public String userId2;
    public int winCount1;
    public int winCount2;
    public String matchId;
    public String clubId;
    public String beginTime;
    public String gameId;
    public String matchName;
    public int blockStatus;
    public String billId;
    public String winUserId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.matchUserList);
        dest.writeString(this.playingMethod);
        // writeStringList and createStringArrayList are paired, so null elements and a null list
        // survive the round trip.
        dest.writeStringList(this.relationGameIds);
        dest.writeDouble(this.score1);
        dest.writeDouble(this.score2);
        dest.writeString(this.status);
        dest.writeString(this.tableId);
        dest.writeInt(this.tie);
        dest.writeDouble(this.totalScore1);
        dest.writeDouble(this.totalScore2);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeInt(this.winCount1);
        dest.writeInt(this.winCount2);
        dest.writeString(this.matchId);
        dest.writeString(this.clubId);
        dest.writeString(this.beginTime);
        dest.writeString(this.gameId);
        dest.writeString(this.matchName);
        dest.writeInt(this.blockStatus);
        dest.writeString(this.billId);
        dest.writeString(this.winUserId);
    }

    public TotalScoreEntity() {
    }

    protected TotalScoreEntity(Parcel in) {
        // This must use MatchUserListEntity.CREATOR, the creator of the element type that
        // writeTypedList wrote. The list is read first because it was written first.
        this.matchUserList = in.createTypedArrayList(MatchUserListEntity.CREATOR);
        this.playingMethod = in.readString();
        this.relationGameIds = in.createStringArrayList();
        this.score1 = in.readDouble();
        this.score2 = in.readDouble();
        this.status = in.readString();
        this.tableId = in.readString();
        this.tie = in.readInt();
        this.totalScore1 = in.readDouble();
        this.totalScore2 = in.readDouble();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.winCount1 = in.readInt();
        this.winCount2 = in.readInt();
        this.matchId = in.readString();
        this.clubId = in.readString();
        this.beginTime = in.readString();
        this.gameId = in.readString();
        this.matchName = in.readString();
        this.blockStatus = in.readInt();
        this.billId = in.readString();
        this.winUserId = in.readString();
    }

    public static final Parcelable.Creator<TotalScoreEntity> CREATOR = new Parcelable.Creator<TotalScoreEntity>() {
        @Override
        public TotalScoreEntity createFromParcel(Parcel source) {
            return new TotalScoreEntity(source);
        }

        @Override
        public TotalScoreEntity[] newArray(int size) {
            return new TotalScoreEntity[size];
        }
    };
}
