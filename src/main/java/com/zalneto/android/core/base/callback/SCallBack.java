/*
 * Single-method callback that hands one value of type T back.
 */
package com.zalneto.android.core.base.callback;

public interface SCallBack<T> {
    void onCallBack(T t);
}
