/*
 * Holds one reward entry, made of a bonus amount, descriptive strings and a video length, and
 * passes it through a Parcel. The Parcel constructor reads exactly what writeToParcel writes: a
 * double, then five strings, then a double.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 奖励信息 实体类
 */
public class GoldGoalEntity implements Parcelable {

    public double bonus;
    public String createDate;
    public String description;
    public String gameId;
    public String gameRecordId;
    public String reportTimeDesc;
    public double videoDuration;


    /**
     * This is the only constructor shown, and CREATOR calls it. A field added here must be read at
     * the same position where writeToParcel writes it.
     */
    protected GoldGoalEntity(Parcel in) {
        bonus = in.readDouble();
        createDate = in.readString();
        description = in.readString();
        gameId = in.readString();
        gameRecordId = in.readString();
        reportTimeDesc = in.readString();
        videoDuration = in.readDouble();
    }

    public static final Creator<GoldGoalEntity> CREATOR = new Creator<GoldGoalEntity>() {
        @Override
        public GoldGoalEntity createFromParcel(Parcel in) {
            return new GoldGoalEntity(in);
        }

        @Override
        public GoldGoalEntity[] newArray(int size) {
            return new GoldGoalEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(bonus);
        dest.writeString(createDate);
        dest.writeString(description);
        dest.writeString(gameId);
        dest.writeString(gameRecordId);
        dest.writeString(reportTimeDesc);
        dest.writeDouble(videoDuration);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
