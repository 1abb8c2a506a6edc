package com.ny.android.customer.my.receivingaddress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for MyAddressActivity. unbind clears what the constructor set.
 */
public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    private View mdlAddNewAddressView;

    @UiThread
    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.mdl_add_new_address, "field 'mdl_add_new_address' and method 'addNewAddress'");
        target.mdl_add_new_address = Utils.castView(view, R.id.mdl_add_new_address, "field 'mdl_add_new_address'", Button.class);
        mdlAddNewAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addNewAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mdl_add_new_address = null;

        mdlAddNewAddressView.setOnClickListener(null);
        mdlAddNewAddressView = null;
    }
}
