package com.hyphenate;

/**
 * Stand-in for the Hyphenate/EaseMob IM SDK: result of a login, called on the main looper.
 */
public interface EMCallBack {

    void onSuccess();
}
