/*
 * Connects a MineIncomeStatementHolder to the four TextViews of one balance-detail row and later
 * detaches them. The constructor fills the holder's fields from the row view, and unbind clears
 * them again. So unbind must come after construction, and only once.
 */
package com.ny.android.customer.my.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyBalanceDetailsAdapter$MineIncomeStatementHolder_ViewBinding implements Unbinder {
  private MyBalanceDetailsAdapter.MineIncomeStatementHolder target;

  @UiThread
  public MyBalanceDetailsAdapter$MineIncomeStatementHolder_ViewBinding(MyBalanceDetailsAdapter.MineIncomeStatementHolder target,
      View source) {
    this.target = target;

    // Each lookup needs a view with the given id and type under source. ButterKnife throws an
    // IllegalStateException naming the quoted field if that view is missing.
    target.mbdi_remark = Utils.findRequiredViewAsType(source, R.id.mbdi_remark, "field 'mbdi_remark'", TextView.class);
    target.mbdi_amount = Utils.findRequiredViewAsType(source, R.id.mbdi_amount, "field 'mbdi_amount'", TextView.class);
    target.mbdi_amount_frozen_hint = Utils.findRequiredViewAsType(source, R.id.mbdi_amount_frozen_hint, "field 'mbdi_amount_frozen_hint'", TextView.class);
    target.mbdi_date = Utils.findRequiredViewAsType(source, R.id.mbdi_date, "field 'mbdi_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceDetailsAdapter.MineIncomeStatementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the null check above and
    // throws instead of running twice.
    this.target = null;

    target.mbdi_remark = null;
    target.mbdi_amount = null;
    target.mbdi_amount_frozen_hint = null;
    target.mbdi_date = null;
  }
}
