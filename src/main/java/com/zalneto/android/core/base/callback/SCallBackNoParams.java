/*
 * Single-method callback that signals an event without passing a value.
 */
package com.zalneto.android.core.base.callback;

public interface SCallBackNoParams {
    void onCallBack();
}
