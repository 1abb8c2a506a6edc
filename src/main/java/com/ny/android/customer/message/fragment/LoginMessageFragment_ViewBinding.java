/*
 * Wires one click on LoginMessageFragment's message_hint_tv to the fragment's onViewClicked. The
 * fragment gets no view fields. The binding keeps the view only so unbind can remove the listener.
 * unbind may run once.
 */
package com.ny.android.customer.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for LoginMessageFragment. unbind clears what the constructor set.
 */
public class LoginMessageFragment_ViewBinding implements Unbinder {
    private LoginMessageFragment target;

    private View messageHintTvView;

    @UiThread
    public LoginMessageFragment_ViewBinding(final LoginMessageFragment target, View source) {
        this.target = target;

        // The lookup throws if message_hint_tv is missing, even though no field receives it.
        View view = Utils.findRequiredView(source, R.id.message_hint_tv, "method 'onViewClicked'");
        messageHintTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments here, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Detaching the listener is the only cleanup, since no fragment fields were set.
        messageHintTvView.setOnClickListener(null);
        messageHintTvView = null;
    }
}
