/*
 * Contract for fetching share content asynchronously and handing it to a listener.
 */
package com.ny.android.customer.my.userinfo.share.model;

import android.content.Context;

public interface IShare {
    void getShareInfo(Context context, IShareListener listener);
}
