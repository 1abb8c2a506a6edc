/*
 * Connects LoginActivity's login screen to its fields and sends taps on six views to its
 * onViewClick. The constructor finds each view by resource id inside the source view and casts it
 * where the activity has a field for it. Every clickable view is also kept in a field of this
 * binding, so unbind can detach its listener later. unbind works only once after construction, and
 * a later call throws.
 */
package com.ny.android.customer.my.userinfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for LoginActivity. unbind clears what the constructor set.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared, so unbind checks it first.
     */
    private LoginActivity target;

    /**
     * Each clickable view is kept here only so unbind can remove its listener, whether or not the
     * activity also has a field for it.
     */
    private View registerFirstGetVerificationCodeView;
    private View loginLoginView;
    private View loginAgreementView;
    private View loginWechatView;
    private View loginQqView;
    private View loginSinaView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks this id, and the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.register_first_get_verification_code, "field 'getVerificationCodeBtn' and method 'onViewClick'");
        target.getVerificationCodeBtn = Utils.castView(view, R.id.register_first_get_verification_code, "field 'getVerificationCodeBtn'", TextView.class);
        registerFirstGetVerificationCodeView = view;
        // Butter Knife's debouncing listener ignores clicks until the main thread re-enables it,
        // so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six handlers call the same onViewClick with the tapped view, so the activity
                // must tell them apart by view id.
                target.onViewClick(p0);
            }
        });
        // The two input fields get no click handler, so no view is kept for them here.
        target.login_phone_edit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'login_phone_edit'", EditText.class);
        target.login_verification_code = Utils.findRequiredViewAsType(source, R.id.login_verification_code, "field 'login_verification_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.login_login, "field 'login_login' and method 'onViewClick'");
        target.login_login = Utils.castView(view, R.id.login_login, "field 'login_login'", Button.class);
        loginLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The agreement, WeChat, QQ and Sina views have no field on the activity; only their click
        // listener is bound.
        view = Utils.findRequiredView(source, R.id.login_agreement, "method 'onViewClick'");
        loginAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "method 'onViewClick'");
        loginWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "method 'onViewClick'");
        loginQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sina, "method 'onViewClick'");
        loginSinaView = view;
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
        LoginActivity target = this.target;
        // A second unbind fails loudly here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above works on any later call.
        this.target = null;

        target.getVerificationCodeBtn = null;
        target.login_phone_edit = null;
        target.login_verification_code = null;
        target.login_login = null;

        // Each listener holds the activity through its anonymous class, so it is detached before
        // the view reference is dropped.
        registerFirstGetVerificationCodeView.setOnClickListener(null);
        registerFirstGetVerificationCodeView = null;
        loginLoginView.setOnClickListener(null);
        loginLoginView = null;
        loginAgreementView.setOnClickListener(null);
        loginAgreementView = null;
        loginWechatView.setOnClickListener(null);
        loginWechatView = null;
        loginQqView.setOnClickListener(null);
        loginQqView = null;
        loginSinaView.setOnClickListener(null);
        loginSinaView = null;
    }
}
