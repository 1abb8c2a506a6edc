/*
 * ButterKnife-style binder for MyKGoldDetailsActivity. The constructor looks up the two balance
 * TextViews by id under the source view and assigns them to the activity. unbind() nulls both
 * fields and refuses a second call.
 */
package com.ny.android.customer.my.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyKGoldDetailsActivity_ViewBinding implements Unbinder {
    private MyKGoldDetailsActivity target;

    @UiThread
    public MyKGoldDetailsActivity_ViewBinding(MyKGoldDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a TextView, so both ids
        // must exist in the activity's layout.
        target.mbd_current_balance = Utils.findRequiredViewAsType(source, R.id.mbd_current_balance, "field 'mbd_current_balance'", TextView.class);

        target.mbd_available_balance = Utils.findRequiredViewAsType(source, R.id.mbd_available_balance, "field 'mbd_available_balance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyKGoldDetailsActivity target = this.target;
        // target is cleared before the fields, so any repeated unbind() fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mbd_current_balance = null;
        target.mbd_available_balance = null;
    }
}
