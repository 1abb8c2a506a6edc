package com.hyphenate;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: the disconnect codes the app tells apart.
 */
public class EMError {

    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    public static final int USER_REMOVED = 207;
}
