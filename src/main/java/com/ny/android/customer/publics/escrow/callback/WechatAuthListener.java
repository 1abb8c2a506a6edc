package com.ny.android.customer.publics.escrow.callback;

/**
 * The outcome of a WeChat sign-in: the auth code, or why it failed.
 */
public interface WechatAuthListener {

    void onAuthSuccess(String code);

    void onAuthFailure(String errorMsg);
}
