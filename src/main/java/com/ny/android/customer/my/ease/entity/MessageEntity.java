/*
 * Parcelable message record, so a message can be passed between Android components. writeToParcel
 * flattens the fields into a Parcel, and the Parcel constructor, reached through CREATOR, reads
 * them back. The write order does not follow the field declaration order, so the reader must
 * repeat exactly the writer's sequence. Any field added must be written and read at the same
 * position in both methods.
 */
package com.ny.android.customer.my.ease.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageEntity implements Parcelable {

    public String userId;
    public String sourceNickName;
    public String id;
    public String createDate;
    public String relevanceId;
    public String editDate;
    public boolean del;
    public String receiveUser;
    public String sendAuthor;
    public String title;
    public String content;
    public String type;
    public int isRead;
    public String sourceUserAvatar;
    public String sourceNickname;
    public String sourceUserId;
    public String msg;
    public String msgType;
    public String obj;
    public String objId;
    public String isNew;
    public String status;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.sourceNickName);
        dest.writeString(this.id);
        dest.writeString(this.createDate);
        dest.writeString(this.obj);
        dest.writeString(this.editDate);
        // del travels as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.del ? (byte) 1 : (byte) 0);
        dest.writeString(this.receiveUser);
        dest.writeString(this.sendAuthor);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.relevanceId);
        dest.writeInt(this.isRead);
        dest.writeString(this.sourceUserAvatar);
        dest.writeString(this.sourceNickname);
        dest.writeString(this.sourceUserId);
        dest.writeString(this.msg);
        dest.writeString(this.msgType);
        dest.writeString(this.isNew);
        dest.writeString(this.objId);
        dest.writeString(this.status);
    }

    public MessageEntity() {
    }

    /**
     * Reads in the same order as writeToParcel, with obj fifth, relevanceId thirteenth and isNew
     * before objId; swapping any two reads would shift every later value into the wrong field.
     */
    protected MessageEntity(Parcel in) {
        this.userId = in.readString();
        this.sourceNickName = in.readString();
        this.id = in.readString();
        this.createDate = in.readString();
        this.obj = in.readString();
        this.editDate = in.readString();
        // Any non-zero byte counts as true, so a written 1 restores del as true.
        this.del = in.readByte() != 0;
        this.receiveUser = in.readString();
        this.sendAuthor = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.relevanceId = in.readString();
        this.isRead = in.readInt();
        this.sourceUserAvatar = in.readString();
        this.sourceNickname = in.readString();
        this.sourceUserId = in.readString();
        this.msg = in.readString();
        this.msgType = in.readString();
        this.isNew = in.readString();
        this.objId = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild MessageEntity objects; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel source) {
            return new MessageEntity(source);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };
}
