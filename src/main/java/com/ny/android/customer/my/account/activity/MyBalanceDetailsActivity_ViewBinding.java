/*
 * Binds the mbd_available_balance TextView of MyBalanceDetailsActivity from its source view and
 * nulls it on unbind, which may be called only once.
 */
package com.ny.android.customer.my.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyBalanceDetailsActivity_ViewBinding implements Unbinder {
  private MyBalanceDetailsActivity target;

  @UiThread
  public MyBalanceDetailsActivity_ViewBinding(MyBalanceDetailsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView, so success can set its text without a null
    // check.
    target.mbd_available_balance = Utils.findRequiredViewAsType(source, R.id.mbd_available_balance, "field 'mbd_available_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbd_available_balance = null;
  }
}
