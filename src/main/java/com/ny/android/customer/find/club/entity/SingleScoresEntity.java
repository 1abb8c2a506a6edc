/*
 * Describes one game's result between two players, with their user ids, names and scores, the
 * winner's id, and the game and record ids, as a Parcelable that Android can marshal across
 * components. The type holds no logic: writeToParcel writes the thirteen fields in declaration
 * order and the Parcel constructor reads them in exactly that order, so the two methods must
 * change together. CREATOR builds instances from a Parcel and arrays of the right type.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SingleScoresEntity implements Parcelable {
    public String matchId;
    public String winUserId;
    /**
     * This is kept as a string rather than a number, so it is marshalled with
     * writeString/readString like the identifier fields.
     */
    public String winBilliardsCount;
    public String beginTime;
    public String gameId;
    public String gameRecordId;
    public String playingMethod;
    public String userId1;
    public String userId2;
    public double score1;
    public double score2;
    public String name1;
    public String name2;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.winUserId);
        dest.writeString(this.winBilliardsCount);
        dest.writeString(this.beginTime);
        dest.writeString(this.gameId);
        dest.writeString(this.gameRecordId);
        dest.writeString(this.playingMethod);
        dest.writeString(this.userId1);
        dest.writeString(this.userId2);
        // The two doubles sit between userId2 and name1 in the stream; moving them in only one
        // method would make readDouble consume string data.
        dest.writeDouble(this.score1);
        dest.writeDouble(this.score2);
        dest.writeString(this.name1);
        dest.writeString(this.name2);
    }

    public SingleScoresEntity() {
    }

    protected SingleScoresEntity(Parcel in) {
        this.matchId = in.readString();
        this.winUserId = in.readString();
        this.winBilliardsCount = in.readString();
        this.beginTime = in.readString();
        this.gameId = in.readString();
        this.gameRecordId = in.readString();
        this.playingMethod = in.readString();
        this.userId1 = in.readString();
        this.userId2 = in.readString();
        this.score1 = in.readDouble();
        this.score2 = in.readDouble();
        this.name1 = in.readString();
        this.name2 = in.readString();
    }

    public static final Parcelable.Creator<SingleScoresEntity> CREATOR = new Parcelable.Creator<SingleScoresEntity>() {
        @Override
        public SingleScoresEntity createFromParcel(Parcel source) {
            return new SingleScoresEntity(source);
        }

        @Override
        public SingleScoresEntity[] newArray(int size) {
            return new SingleScoresEntity[size];
        }
    };
}
