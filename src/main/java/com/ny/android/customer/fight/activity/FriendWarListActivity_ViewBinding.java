/*
 * Binds empty_view and sends debounced clicks on afwl_go_fight to onViewClicked, passing the
 * clicked view along. unbind throws on a second call, nulls the field, then detaches and drops the
 * click view.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for FriendWarListActivity. unbind clears what the constructor set.
 */
public class FriendWarListActivity_ViewBinding implements Unbinder {
    private FriendWarListActivity target;

    private View afwlGoFightView;

    @UiThread
    public FriendWarListActivity_ViewBinding(final FriendWarListActivity target, View source) {
        this.target = target;

        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.afwl_go_fight, "method 'onViewClicked'");
        afwlGoFightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the view the listener sits on, here the afwl_go_fight view.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendWarListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;

        // The listener captures target through the final parameter, so it is removed before the
        // reference is dropped.
        afwlGoFightView.setOnClickListener(null);
        afwlGoFightView = null;
    }
}
