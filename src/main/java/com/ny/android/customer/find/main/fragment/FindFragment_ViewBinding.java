/*
 * Binds FindFragment's views and click targets from its layout. Eight views go into fields. Six
 * views, two of which are also fields, get debounced listeners that all call the same
 * onViewClicked with the clicked view, so the fragment branches on that view's id. Each clickable
 * view is kept in a field of this binding so unbind can remove its listener. unbind nulls the
 * eight fields, then detaches the six listeners, and a second call throws because target is
 * already null.
 */
package com.ny.android.customer.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for FindFragment. unbind clears what the constructor set. The @OnClick ids
 * are raw numbers; the six bound here are the ones onViewClicked has a case for (the seventh, with
 * no case, would do nothing).
 */
public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on this.
     */
    private FindFragment target;

    /**
     * These six references exist only so unbind can call setOnClickListener(null) on each view,
     * including the four that have no field on the fragment.
     */
    private View findMessageImgLayoutView;
    private View findSelectCityView;
    private View tvClubAddressView;
    private View rlFindTitleView;
    private View llCloseView;
    private View clubCooperationChannelView;

    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or has the wrong type. Once bound,
        // the fragment's fields are non-null until unbind.
        target.find_msg = Utils.findRequiredViewAsType(source, R.id.find_msg, "field 'find_msg'", TextView.class);
        // find_message_img_layout is both a field and a click source. The single lookup is cast to
        // FrameLayout for the field and used as a plain View for the listener.
        View view = Utils.findRequiredView(source, R.id.find_message_img_layout, "field 'find_message_img_layout' and method 'onViewClicked'");
        target.find_message_img_layout = Utils.castView(view, R.id.find_message_img_layout, "field 'find_message_img_layout'", FrameLayout.class);
        findMessageImgLayoutView = view;
        // Every listener in this constructor calls the same onViewClicked. The debouncing wrapper
        // drops rapid repeat clicks across them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound only as fields get no listener and need no cleanup in unbind beyond nulling
        // the field.
        target.find_part_in_activity = Utils.findRequiredViewAsType(source, R.id.find_part_in_activity, "field 'find_part_in_activity'", FrameLayout.class);
        target.find_empty_network = Utils.findRequiredViewAsType(source, R.id.find_empty_network, "field 'find_empty_network'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.find_select_city, "field 'find_select_city' and method 'onViewClicked'");
        target.find_select_city = Utils.castView(view, R.id.find_select_city, "field 'find_select_city'", TextView.class);
        findSelectCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.find_title = Utils.findRequiredViewAsType(source, R.id.find_title, "field 'find_title'", TextView.class);
        target.find_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.find_title_bar_layout, "field 'find_title_bar_layout'", RelativeLayout.class);
        // The field name drawer_layout does not match the id find_drawer_layout. Renaming either
        // side means changing this line.
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.find_drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        // This view and the three after it are click-only: the fragment has no field for them, so
        // the only reference kept is in this binding.
        view = Utils.findRequiredView(source, R.id.tv_club_address, "method 'onViewClicked'");
        tvClubAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_find_title, "method 'onViewClicked'");
        rlFindTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
        llCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If club_cooperation_channel is missing from the layout, binding fails here.
        view = Utils.findRequiredView(source, R.id.club_cooperation_channel, "method 'onViewClicked'");
        clubCooperationChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled first and the listeners detached after. The listener views are
        // held here, so this order does not matter for reaching them.
        target.find_msg = null;
        target.find_message_img_layout = null;
        target.find_part_in_activity = null;
        target.find_empty_network = null;
        target.find_select_city = null;
        target.find_title = null;
        target.find_title_bar_layout = null;
        target.drawer_layout = null;

        // Detaching each listener breaks the path from the view back to the fragment through the
        // anonymous listener.
        findMessageImgLayoutView.setOnClickListener(null);
        findMessageImgLayoutView = null;
        findSelectCityView.setOnClickListener(null);
        findSelectCityView = null;
        tvClubAddressView.setOnClickListener(null);
        tvClubAddressView = null;
        rlFindTitleView.setOnClickListener(null);
        rlFindTitleView = null;
        llCloseView.setOnClickListener(null);
        llCloseView = null;
        clubCooperationChannelView.setOnClickListener(null);
        clubCooperationChannelView = null;
    }
}
