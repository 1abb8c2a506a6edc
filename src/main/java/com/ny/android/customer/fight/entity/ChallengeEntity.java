/*
 * Carries one challenge invitation, with its participant list, through a Parcel. writeToParcel
 * writes eleven strings and then the list, and the Parcel constructor reads them back in the same
 * order. CREATOR uses that constructor to rebuild instances. Parcel stores no field names, so the
 * two sequences must stay aligned one field at a time, or every later value shifts.
 */
package com.ny.android.customer.fight.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ny.android.customer.find.club.entity.MatchUserListEntity;

import java.util.ArrayList;

/**
 * 约战
 */

public class ChallengeEntity implements Parcelable {

    public String challengeLetterId;   //约战id
    public String inviteUserId;     //邀请人id
    public String invitee;
    public String content;
    public String clubId;
    public String beginTime;
    public String tableTypeName;
    public String playingMethod;
    public String status;
    public String statusDesc;
    public String clubName;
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
        dest.writeString(this.challengeLetterId);
        dest.writeString(this.inviteUserId);
        dest.writeString(this.invitee);
        dest.writeString(this.content);
        dest.writeString(this.clubId);
        dest.writeString(this.beginTime);
        dest.writeString(this.tableTypeName);
        dest.writeString(this.playingMethod);
        dest.writeString(this.status);
        dest.writeString(this.statusDesc);
        dest.writeString(this.clubName);
        // A null list is written as a marker and read back as null, not as an empty list. Each
        // element is written by MatchUserListEntity's own parcel code.
        dest.writeTypedList(this.matchUserList);
    }

    /**
     * Builds an empty instance in which every field is null.
     */
    public ChallengeEntity() {
    }

    protected ChallengeEntity(Parcel in) {
        this.challengeLetterId = in.readString();
        this.inviteUserId = in.readString();
        this.invitee = in.readString();
        this.content = in.readString();
        this.clubId = in.readString();
        this.beginTime = in.readString();
        this.tableTypeName = in.readString();
        this.playingMethod = in.readString();
        this.status = in.readString();
        this.statusDesc = in.readString();
        this.clubName = in.readString();
        // Elements are rebuilt through MatchUserListEntity.CREATOR, so that class's write order
        // and read order must also stay in step.
        this.matchUserList = in.createTypedArrayList(MatchUserListEntity.CREATOR);
    }

    public static final Parcelable.Creator<ChallengeEntity> CREATOR = new Parcelable.Creator<ChallengeEntity>() {
        @Override
        public ChallengeEntity createFromParcel(Parcel source) {
            return new ChallengeEntity(source);
        }

        @Override
        public ChallengeEntity[] newArray(int size) {
            return new ChallengeEntity[size];
        }
    };
}
