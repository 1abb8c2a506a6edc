/*
 * Binds a MyBalanceKGoldDetailsAdapter.MineIncomeStatementHolder to the remark, amount,
 * frozen-hint and date TextViews of a row and can later release them. Construction fills the
 * fields, and unbind, allowed once, nulls them.
 */
package com.ny.android.customer.my.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyBalanceKGoldDetailsAdapter$MineIncomeStatementHolder_ViewBinding implements Unbinder {
  private MyBalanceKGoldDetailsAdapter.MineIncomeStatementHolder target;

  @UiThread
  public MyBalanceKGoldDetailsAdapter$MineIncomeStatementHolder_ViewBinding(MyBalanceKGoldDetailsAdapter.MineIncomeStatementHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType demands that source contain a TextView with this id. Otherwise it
    // throws, with the quoted field name in the message.
    target.mbdi_remark = Utils.findRequiredViewAsType(source, R.id.mbdi_remark, "field 'mbdi_remark'", TextView.class);
    target.mbdi_amount = Utils.findRequiredViewAsType(source, R.id.mbdi_amount, "field 'mbdi_amount'", TextView.class);
    target.mbdi_amount_frozen_hint = Utils.findRequiredViewAsType(source, R.id.mbdi_amount_frozen_hint, "field 'mbdi_amount_frozen_hint'", TextView.class);
    target.mbdi_date = Utils.findRequiredViewAsType(source, R.id.mbdi_date, "field 'mbdi_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first. A repeat call therefore fails
    // at the null check with Bindings already cleared rather than touching a detached holder.
    MyBalanceKGoldDetailsAdapter.MineIncomeStatementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mbdi_remark = null;
    target.mbdi_amount = null;
    target.mbdi_amount_frozen_hint = null;
    target.mbdi_date = null;
  }
}
