/*
 * ButterKnife-style binder for the balance row holder. The constructor finds the required head_lin
 * LinearLayout under the source view and stores it on the holder. unbind() clears that reference,
 * and it can run only once.
 */
package com.ny.android.customer.my.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyKGoldDetailsActivity$BalanceViewHolder_ViewBinding implements Unbinder {
  private MyKGoldDetailsActivity.BalanceViewHolder target;

  @UiThread
  public MyKGoldDetailsActivity$BalanceViewHolder_ViewBinding(MyKGoldDetailsActivity.BalanceViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or is not a
    // LinearLayout, so a layout mismatch fails at bind time.
    target.head_lin = Utils.findRequiredViewAsType(source, R.id.head_lin, "field 'head_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKGoldDetailsActivity.BalanceViewHolder target = this.target;
    // Nulling target first makes a second unbind() call hit this check instead of silently
    // re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_lin = null;
  }
}
