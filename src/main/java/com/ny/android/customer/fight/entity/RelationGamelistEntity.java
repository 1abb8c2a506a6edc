/*
 * Describes one game between two players and passes it through a Parcel. The order is eight
 * strings, the blockStatus int, four strings, two score doubles, two win-count ints and then the
 * participant list. writeToParcel and the Parcel constructor must keep this same order, because
 * each read takes the next value of the expected type.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.customer.find.club.entity.MatchUserListEntity;

import java.util.ArrayList;

/**
 * 全部比赛集合
 */

public class RelationGamelistEntity implements Parcelable {

    public String matchId;
    public String clubId;
    public String tableId;
    public String beginTime;
    public String endTime;
    public String status;
    public String gameId;
    public String playingMethod;
    public int blockStatus;
    public String billId;
    public String userId1;
    public String userId2;
    public String winUserId;
    public double score1;
    public double score2;
    public int winCount1;
    public int winCount2;
    public ArrayList<MatchUserListEntity> matchUserList;

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.clubId);
        dest.writeString(this.tableId);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.status);
        dest.writeString(this.gameId);
        dest.writeString(this.playingMethod);
        dest.writeInt(this.blockStatus);
        dest.writeString(this.billId);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        dest.writeString(this.winUserId);
        // The two scores are adjacent doubles, and the two win counts below are adjacent ints.
        // Swapping either pair in one method but not in the other would exchange the values with
        // no parcel error.
        dest.writeDouble(this.score1);
        dest.writeDouble(this.score2);
        dest.writeInt(this.winCount1);
        dest.writeInt(this.winCount2);
        // A null participant list is written as a marker and read back as null. Elements use
        // MatchUserListEntity's parcel code.
        dest.writeTypedList(this.matchUserList);
    }

    /**
     * Builds an empty instance: strings and the list are null and the numbers are zero.
     */
    public RelationGamelistEntity() {
    }

    protected RelationGamelistEntity(Parcel in) {
        this.matchId = in.readString();
        this.clubId = in.readString();
        this.tableId = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.status = in.readString();
        this.gameId = in.readString();
        this.playingMethod = in.readString();
        this.blockStatus = in.readInt();
        this.billId = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.winUserId = in.readString();
        this.score1 = in.readDouble();
        this.score2 = in.readDouble();
        this.winCount1 = in.readInt();
        this.winCount2 = in.readInt();
        // The element creator here must belong to the same class whose instances writeTypedList
        // wrote.
        this.matchUserList = in.createTypedArrayList(MatchUserListEntity.CREATOR);
    }

    public static final Creator<RelationGamelistEntity> CREATOR = new Creator<RelationGamelistEntity>() {
        @Override
        public RelationGamelistEntity createFromParcel(Parcel source) {
            return new RelationGamelistEntity(source);
        }

        @Override
        public RelationGamelistEntity[] newArray(int size) {
            return new RelationGamelistEntity[size];
        }
    };
}
