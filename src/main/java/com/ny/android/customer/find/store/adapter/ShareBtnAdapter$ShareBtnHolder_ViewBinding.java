/*
 * Binds the icon and name views of one ShareBtnAdapter item holder. The constructor fills both
 * fields, and unbind nulls them and refuses a second call.
 */
package com.ny.android.customer.find.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ShareBtnAdapter$ShareBtnHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind so a repeat unbind can be detected.
     */
    private ShareBtnAdapter.ShareBtnHolder target;

    @UiThread
    public ShareBtnAdapter$ShareBtnHolder_ViewBinding(ShareBtnAdapter.ShareBtnHolder target, View source) {
        this.target = target;

        // Throws if share_btn_icon is absent from share_btn_item or is not an ImageView.
        target.share_btn_icon = Utils.findRequiredViewAsType(source, R.id.share_btn_icon, "field 'share_btn_icon'", ImageView.class);
        target.share_btn_name = Utils.findRequiredViewAsType(source, R.id.share_btn_name, "field 'share_btn_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareBtnAdapter.ShareBtnHolder target = this.target;
        // Throws on a second unbind, not ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share_btn_icon = null;
        target.share_btn_name = null;
    }
}
