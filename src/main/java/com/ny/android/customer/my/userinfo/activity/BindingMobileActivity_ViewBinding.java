package com.ny.android.customer.my.userinfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for BindingMobileActivity. unbind clears what the constructor set.
 */
public class BindingMobileActivity_ViewBinding implements Unbinder {
    private BindingMobileActivity target;

    private View bindGetVerificationCodeView;
    private View bindPhoneSubmitView;
    private View toolbarBackView;

    @UiThread
    public BindingMobileActivity_ViewBinding(final BindingMobileActivity target, View source) {
        this.target = target;

        target.fpgc_phone = Utils.findRequiredViewAsType(source, R.id.fpgc_phone, "field 'fpgc_phone'", EditText.class);
        target.find_pass_verification_code = Utils.findRequiredViewAsType(source, R.id.find_pass_verification_code, "field 'find_pass_verification_code'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bind_get_verification_code, "field 'getVerificationCodeBtn' and method 'onViewClick'");
        target.getVerificationCodeBtn = Utils.castView(view, R.id.bind_get_verification_code, "field 'getVerificationCodeBtn'", Button.class);
        bindGetVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_phone_submit, "method 'onViewClick'");
        bindPhoneSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClick'");
        toolbarBackView = view;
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
        BindingMobileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fpgc_phone = null;
        target.find_pass_verification_code = null;
        target.getVerificationCodeBtn = null;

        bindGetVerificationCodeView.setOnClickListener(null);
        bindGetVerificationCodeView = null;
        bindPhoneSubmitView.setOnClickListener(null);
        bindPhoneSubmitView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
