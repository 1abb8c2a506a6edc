/*
 * Binds MyWalletActivity's VIP validity and exclusive card text views and makes two layouts
 * clickable. Both clickable layouts call onViewClick with the clicked view, so the activity has to
 * tell them apart by its id. The constructor keeps those two views. unbind nulls the text fields,
 * removes both listeners and throws if called a second time.
 */
package com.ny.android.customer.my.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for MyWalletActivity. unbind clears what the constructor set.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    /**
     * The two layouts get no field on the activity. These references exist only so unbind can
     * detach their listeners.
     */
    private View mwExclusivecardLayoutView;
    private View mwVipLayoutView;

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or is not a TextView.
        target.mwVipValiddays = Utils.findRequiredViewAsType(source, R.id.mw_vip_validdays, "field 'mwVipValiddays'", TextView.class);
        target.mwExclusivecard = Utils.findRequiredViewAsType(source, R.id.mw_exclusivecard, "field 'mwExclusivecard'", TextView.class);
        // Click-only binding: the view is not stored on the activity.
        View view = Utils.findRequiredView(source, R.id.mw_exclusivecard_layout, "method 'onViewClick'");
        mwExclusivecardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both layouts call the same onViewClick, so the activity must branch on the
                // view's id.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mw_vip_layout, "method 'onViewClick'");
        mwVipLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // The null check stops a second unbind before it touches anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mwVipValiddays = null;
        target.mwExclusivecard = null;

        // Removing the listeners breaks the reference from the layouts back to the activity.
        mwExclusivecardLayoutView.setOnClickListener(null);
        mwExclusivecardLayoutView = null;
        mwVipLayoutView.setOnClickListener(null);
        mwVipLayoutView = null;
    }
}
