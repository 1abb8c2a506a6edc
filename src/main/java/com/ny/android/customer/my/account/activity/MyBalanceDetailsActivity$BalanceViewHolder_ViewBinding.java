/*
 * Butter Knife binding that looks up head_lin in the list header view, assigns it to the
 * BalanceViewHolder, and clears it again on unbind.
 */
package com.ny.android.customer.my.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyBalanceDetailsActivity$BalanceViewHolder_ViewBinding implements Unbinder {
  private MyBalanceDetailsActivity.BalanceViewHolder target;

  @UiThread
  public MyBalanceDetailsActivity$BalanceViewHolder_ViewBinding(
      MyBalanceDetailsActivity.BalanceViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout lacks head_lin or it is not a LinearLayout, so getList can use
    // it without a null check.
    target.head_lin = Utils.findRequiredViewAsType(source, R.id.head_lin, "field 'head_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceDetailsActivity.BalanceViewHolder target = this.target;
    // Clearing target first makes a second unbind fail instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_lin = null;
  }
}
