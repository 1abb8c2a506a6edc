/*
 * Handler that takes a data string and replies through the given CallBackFunction.
 */
package com.zalneto.android.core.base.js;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);

}
