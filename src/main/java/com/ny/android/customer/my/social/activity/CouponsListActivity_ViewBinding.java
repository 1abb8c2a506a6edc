/*
 * Looks up the empty-state ImageView in the inflated view and assigns it to
 * CouponsListActivity.empty_view; unbind clears the field again. unbind may run only once.
 */
package com.ny.android.customer.my.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class CouponsListActivity_ViewBinding implements Unbinder {
    private CouponsListActivity target;

    @UiThread
    public CouponsListActivity_ViewBinding(CouponsListActivity target, View source) {
        this.target = target;

        // Fails if the source view has no ImageView with the empty_view id, so the coupons layout
        // must define one.
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsListActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
    }
}
