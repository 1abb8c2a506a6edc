/*
 * Broadcast receiver base whose onReceive does nothing, for subclasses such as
 * NetworkConnectReceiver to override.
 */
package com.ny.android.customer.publics.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
