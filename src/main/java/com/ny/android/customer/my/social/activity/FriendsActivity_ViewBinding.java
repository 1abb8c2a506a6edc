/*
 * Looks up the segmented tab bar and the ViewPager in the inflated view and assigns them to
 * FriendsActivity's fields; unbind sets both back to null. Each lookup requires a view with that
 * id and type in rank_tablayout, otherwise binding fails.
 */
package com.ny.android.customer.my.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
    private FriendsActivity target;

    @UiThread
    public FriendsActivity_ViewBinding(FriendsActivity target, View source) {
        this.target = target;

        // Both views must be bound before initView, which sets the adapter on the pager and the
        // tab data on the tab bar.
        target.Segment_tab_layout = Utils.findRequiredViewAsType(source, R.id.Segment_tab_layout, "field 'Segment_tab_layout'", SegmentTabLayout.class);
        target.public_view_page = Utils.findRequiredViewAsType(source, R.id.public_view_page, "field 'public_view_page'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws rather than clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Segment_tab_layout = null;
        target.public_view_page = null;
    }
}
