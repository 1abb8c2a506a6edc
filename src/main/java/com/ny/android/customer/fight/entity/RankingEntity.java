/*
 * Holds one past ranking and its change, passed through a Parcel as two ints: rankChange first,
 * then ranking.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 往期排名
 */
public class RankingEntity implements Parcelable {

    /**
     * rankChange : 排名变更
     * ranking : 最终排名
     */

    public int rankChange;
    public int ranking;

    /**
     * Both values are ints, so reading them in the wrong order would not fail. It would silently
     * swap the ranking and its change.
     */
    protected RankingEntity(Parcel in) {
        rankChange = in.readInt();
        ranking = in.readInt();
    }

    public static final Creator<RankingEntity> CREATOR = new Creator<RankingEntity>() {
        @Override
        public RankingEntity createFromParcel(Parcel in) {
            return new RankingEntity(in);
        }

        @Override
        public RankingEntity[] newArray(int size) {
            return new RankingEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rankChange);
        dest.writeInt(this.ranking);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
