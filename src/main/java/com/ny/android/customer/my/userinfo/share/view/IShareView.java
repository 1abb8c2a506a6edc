/*
 * Loading-state callbacks the presenter calls around each share attempt.
 */
package com.ny.android.customer.my.userinfo.share.view;

public interface IShareView {
    void mShowLoading();
    void mHideLoading();
}
