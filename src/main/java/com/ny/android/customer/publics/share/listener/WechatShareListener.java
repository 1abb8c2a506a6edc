/*
 * Callbacks for a share's cancel, failure or success, with no platform argument.
 */
package com.ny.android.customer.publics.share.listener;

public interface WechatShareListener {

    void shareCancel();
    void shareFailed();
    void shareSuccess();
}
