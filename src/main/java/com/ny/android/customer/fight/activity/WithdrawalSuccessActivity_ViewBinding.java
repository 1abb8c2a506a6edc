/*
 * Binds four view fields of the success screen and sends debounced clicks on withdrawal_back to
 * the activity's no-argument onViewClicked. withdrawal_back is both a field and a click source, so
 * it is fetched once, cast for the field, and kept as a raw view for unbind to detach the
 * listener.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for WithdrawalSuccessActivity. unbind clears what the constructor set.
 */
public class WithdrawalSuccessActivity_ViewBinding implements Unbinder {
    private WithdrawalSuccessActivity target;

    /**
     * This is the same view as target.withdrawalBack, but it is private and typed View, so unbind
     * can still detach the listener after that field is nulled.
     */
    private View withdrawalBackView;

    @UiThread
    public WithdrawalSuccessActivity_ViewBinding(final WithdrawalSuccessActivity target, View source) {
        this.target = target;

        target.withdrawalImg = Utils.findRequiredViewAsType(source, R.id.withdrawal_img, "field 'withdrawalImg'", ImageView.class);
        // One lookup feeds both the field and the listener, so the message names both uses for the
        // exception thrown if the id is missing.
        View view = Utils.findRequiredView(source, R.id.withdrawal_back, "field 'withdrawalBack' and method 'onViewClicked'");
        // castView throws if the view is not a Button, rather than storing a view of the wrong
        // type.
        target.withdrawalBack = Utils.castView(view, R.id.withdrawal_back, "field 'withdrawalBack'", Button.class);
        withdrawalBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.withdrawal_text = Utils.findRequiredViewAsType(source, R.id.withdrawal_text, "field 'withdrawal_text'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawalImg = null;
        target.withdrawalBack = null;
        target.withdrawal_text = null;
        target.toolbar_title = null;

        withdrawalBackView.setOnClickListener(null);
        withdrawalBackView = null;
    }
}
