package com.mob;

import android.content.Context;

/**
 * Stand-in for the MobSDK initializer behind ShareSDK: nothing to register with here.
 */
public class MobSDK {

    public static void init(Context context, String appKey, String appSecret) {
    }
}
