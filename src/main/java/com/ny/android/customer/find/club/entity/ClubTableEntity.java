/*
 * Describes one scoring table in a club together with its current score state, and parcels it for
 * passing between Android components. The per-game scores are a typed list of SingleScoresEntity,
 * and the running total is one nested TotalScoreEntity. Both are written inside this object's
 * Parcel and rebuilt with the CREATOR or class loader of their own classes. writeToParcel and the
 * protected constructor share one field order that is not the declaration order, so both must
 * change together.
 */
package com.ny.android.customer.find.club.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Description:球台相关信息
 */

public class ClubTableEntity implements Parcelable {

    /**
     * clubId:2
     * lampAddress:INITIAL_ADDRESS
     * name:9尺001
     * number:1
     * singleScores:[{"score1":2,"score2":2,"winUserId":"1","createDate":111111},
     * {"score1":3,"score2":1,"winUserId":"2","createDate":3333},{"score1":"6","score2":0,"winUserId":"1","createDate":111111}]
     * tableId:24
     * tableStatus:0  0->空闲中；1->用户计分中；2->教练计分中
     * tableType:2
     * tableTypeDesc:美式9尺
     * totalScore:{"firstUserId":"1","processTime":"10-38 48:37","scoreInfo":"--"}
     * userLiveAddress:Address
     */

    public String clubId;
    public String clubName;
    public String lampAddress;
    public String lampNumber;
    public String name;
    public int number;
    public String tableId;
    /**
     * Status is a String, so checks against the listed codes need string equality, e.g.
     * "0".equals(tableStatus), not ==.
     */
    public String tableStatus;
    public String tableType;
    public String tableTypeDesc;
    public String userLiveAddress;

    public TotalScoreEntity totalScore;
    public ArrayList<SingleScoresEntity> singleScores;

    public ClubTableEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.clubId);
        dest.writeString(this.clubName);
        dest.writeString(this.lampAddress);
        dest.writeString(this.lampNumber);
        dest.writeString(this.name);
        dest.writeInt(this.number);
        // singleScores is written right after number and ahead of tableId; the constructor reads
        // it at that same point.
        dest.writeTypedList(this.singleScores);
        dest.writeString(this.tableId);
        dest.writeString(this.tableStatus);
        dest.writeString(this.tableType);
        dest.writeString(this.tableTypeDesc);
        // writeParcelable stores the class name before the contents and writes a null marker when
        // totalScore is null, so a table without a total round-trips as null.
        dest.writeParcelable(this.totalScore, flags);
        dest.writeString(this.userLiveAddress);
    }

    protected ClubTableEntity(Parcel in) {
        this.clubId = in.readString();
        this.clubName = in.readString();
        this.lampAddress = in.readString();
        this.lampNumber = in.readString();
        this.name = in.readString();
        this.number = in.readInt();
        this.singleScores = in.createTypedArrayList(SingleScoresEntity.CREATOR);
        this.tableId = in.readString();
        this.tableStatus = in.readString();
        this.tableType = in.readString();
        this.tableTypeDesc = in.readString();
        // The TotalScoreEntity class loader lets the Parcel resolve the class name that
        // writeParcelable stored.
        this.totalScore = in.readParcelable(TotalScoreEntity.class.getClassLoader());
        this.userLiveAddress = in.readString();
    }

    public static final Creator<ClubTableEntity> CREATOR = new Creator<ClubTableEntity>() {
        @Override
        public ClubTableEntity createFromParcel(Parcel source) {
            return new ClubTableEntity(source);
        }

        @Override
        public ClubTableEntity[] newArray(int size) {
            return new ClubTableEntity[size];
        }
    };
}
