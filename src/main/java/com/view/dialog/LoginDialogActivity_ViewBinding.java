/*
 * Binds LoginDialogActivity: it finds tv_text and the two buttons in the source view and sends
 * both button clicks to target.onViewClicked. unbind clears those references and listeners. unbind
 * may run only once per binding.
 */
package com.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class LoginDialogActivity_ViewBinding implements Unbinder {
    private LoginDialogActivity target;
    private View viewBtnExitLeft;
    private View viewBtnReloginRight;

    @UiThread
    public LoginDialogActivity_ViewBinding(final LoginDialogActivity target, View source) {
        this.target = target;

        target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
        // The description string is used only in the exception raised when the required view is
        // absent from source.
        View view = Utils.findRequiredView(source, R.id.btn_exit_left, "method 'onViewClicked'");
        viewBtnExitLeft = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_relogin_right, "method 'onViewClicked'");
        viewBtnReloginRight = view;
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
        LoginDialogActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_text = null;

        // Clearing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        viewBtnExitLeft.setOnClickListener(null);
        viewBtnExitLeft = null;
        viewBtnReloginRight.setOnClickListener(null);
        viewBtnReloginRight = null;
    }
}
