/*
 * Callbacks for the three outcomes of a share, each given the ShareSDK Platform involved.
 */
package com.ny.android.customer.publics.share.listener;

import cn.sharesdk.framework.Platform;

public interface ShareStatusListener {

    void shareCancel(Platform platform);

    void shareFailed(Platform platform);

    void shareSuccess(Platform platform);
}
