package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for Walle's channel reader. The channel is written into a signed APK; this app runs from
 * no such file, so there is no channel.
 */
public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
