/*
 * Callback receiving a single string, as used by BridgeHandler to send its reply.
 */
package com.zalneto.android.core.base.js;

public interface CallBackFunction {

    void onCallBack(String data);

}
