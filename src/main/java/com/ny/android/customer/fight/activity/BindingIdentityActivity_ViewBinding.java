/*
 * Fills five view fields of the activity from source and sends clicks on the apply button to its
 * no-argument onViewClicked. The button has no field on the activity, so the constructor keeps it
 * in btnToApplyView for unbind to detach the listener. unbind checks that it has not already run,
 * nulls the five fields, then removes the listener and drops the button reference.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for BindingIdentityActivity. unbind clears what the constructor set.
 */
public class BindingIdentityActivity_ViewBinding implements Unbinder {
    private BindingIdentityActivity target;

    /**
     * Held only so unbind can remove the click listener, since the activity keeps no field for
     * this button.
     */
    private View btnToApplyView;

    @UiThread
    public BindingIdentityActivity_ViewBinding(final BindingIdentityActivity target, View source) {
        this.target = target;

        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.edIdcare = Utils.findRequiredViewAsType(source, R.id.ed_idcare, "field 'edIdcare'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.ed_moble_tv = Utils.findRequiredViewAsType(source, R.id.ed_moble_tv, "field 'ed_moble_tv'", TextView.class);
        target.mobile_layout = Utils.findRequiredViewAsType(source, R.id.mobile_layout, "field 'mobile_layout'", LinearLayout.class);
        // The description string is what Butter Knife puts in the exception message if
        // btn_to_apply is missing from source.
        View view = Utils.findRequiredView(source, R.id.btn_to_apply, "method 'onViewClicked'");
        btnToApplyView = view;
        // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on
        // the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindingIdentityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tip = null;
        target.edIdcare = null;
        target.edName = null;
        target.ed_moble_tv = null;
        target.mobile_layout = null;

        // The anonymous listener holds the final target parameter, so removing it is what stops
        // the button from reaching the activity.
        btnToApplyView.setOnClickListener(null);
        btnToApplyView = null;
    }
}
