/*
 * Contract that reports an int content view id through getContentViewId().
 */
package com.zalneto.android.core.base.inter;

public interface IContentView {
    int getContentViewId();
}
