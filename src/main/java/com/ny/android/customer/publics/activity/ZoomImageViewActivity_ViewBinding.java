/*
 * Assigns ZoomImageViewActivity's pager and page counter from the source view by resource id and
 * sets them to null in unbind. Each lookup throws if its id is missing or the view has another
 * type. No click handlers are bound, and a second unbind throws because the target is already
 * null.
 */
package com.ny.android.customer.publics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.viewpager.HackyViewPager;

/**
 * Butter Knife binding for ZoomImageViewActivity. unbind clears what the constructor set.
 */
public class ZoomImageViewActivity_ViewBinding implements Unbinder {
    private ZoomImageViewActivity target;

    @UiThread
    public ZoomImageViewActivity_ViewBinding(final ZoomImageViewActivity target, View source) {
        this.target = target;

        target.ziv_vp = Utils.findRequiredViewAsType(source, R.id.ziv_vp, "field 'ziv_vp'", HackyViewPager.class);
        target.ziv_index = Utils.findRequiredViewAsType(source, R.id.ziv_index, "field 'ziv_index'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomImageViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail the null check.
        this.target = null;

        target.ziv_vp = null;
        target.ziv_index = null;
    }
}
