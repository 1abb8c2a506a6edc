/*
 * Parcelable pair of a route and a param string passed from a web page to native code.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, route then
 * param.
 */
package com.ny.android.customer.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * h5跳转原生传参
 */

public class WebJson implements Parcelable {

    public String route;
    public String param;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.route);
        dest.writeString(this.param);
    }

    public WebJson() {
    }

    protected WebJson(Parcel in) {
        this.route = in.readString();
        this.param = in.readString();
    }

    public static final Parcelable.Creator<WebJson> CREATOR = new Parcelable.Creator<WebJson>() {
        @Override
        public WebJson createFromParcel(Parcel source) {
            return new WebJson(source);
        }

        @Override
        public WebJson[] newArray(int size) {
            return new WebJson[size];
        }
    };
}
