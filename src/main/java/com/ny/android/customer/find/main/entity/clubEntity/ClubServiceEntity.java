package com.ny.android.customer.find.main.entity.clubEntity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds a service entry with a name, an icon, a nullable Integer named open and a type string, and
 * parcels the four in a fixed order.
 */
public class ClubServiceEntity implements Parcelable {
    public String name;
    public String icon;
    public Integer open;

    // 服务类型
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // open is a boxed Integer that may be null, so it goes through writeValue rather than
        // writeInt, which would unbox it and throw on null.
        dest.writeValue(this.open);
        dest.writeString(this.type);
    }

    public ClubServiceEntity() {
    }

    /**
     * Reads must mirror the order in writeToParcel. type comes last, so a field inserted before it
     * would shift every read after it.
     */
    protected ClubServiceEntity(Parcel in) {
        this.name = in.readString();
        this.icon = in.readString();
        this.open = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
    }

    public static final Creator<ClubServiceEntity> CREATOR = new Creator<ClubServiceEntity>() {
        @Override
        public ClubServiceEntity createFromParcel(Parcel source) {
            return new ClubServiceEntity(source);
        }

        @Override
        public ClubServiceEntity[] newArray(int size) {
            return new ClubServiceEntity[size];
        }
    };
}
