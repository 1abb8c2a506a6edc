/*
 * Butter Knife binding for GetBonusActivity. The constructor finds each required view in source,
 * assigns it to the activity's field, and attaches debouncing click listeners on the account
 * selector, the confirm button and "withdraw all". These call selectAccount, confirmWithdraw and
 * withdrawAll. unbind reverses all of this once.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class GetBonusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GetBonusActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the fields are
   * cleared.
   */
  private View selectAccountView;
  private View confirmWithdrawView;
  private View withdrawAllView;

  @UiThread
  public GetBonusActivity_ViewBinding(GetBonusActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type; the quoted text names the
    // field in that error.
    target.fghAmountEdit = Utils.findRequiredViewAsType(source, R.id.fgh_amount_edit, "field 'fghAmountEdit'", EditText.class);
    target.fgbTax = Utils.findRequiredViewAsType(source, R.id.fgb_tax, "field 'fgbTax'", TextView.class);
    target.fgb_select_account_layout = Utils.findRequiredViewAsType(source, R.id.fgb_select_account_layout, "field 'fgb_select_account_layout'", LinearLayout.class);
    target.fgb_select_account_image = Utils.findRequiredViewAsType(source, R.id.fgb_select_account_image, "field 'fgb_select_account_image'", ImageView.class);
    // One lookup serves both the field and the click method, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.fgb_select_account, "field 'fgb_select_account' and method 'selectAccount'");
    target.fgb_select_account = Utils.castView(view, R.id.fgb_select_account, "field 'fgb_select_account'", TextView.class);
    selectAccountView = view;
    // The debouncing listener ignores clicks until the main thread resets it, so a quick double
    // tap calls the method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.fgb_withdraw_confirm, "field 'fgb_withdraw_confirm' and method 'confirmWithdraw'");
    target.fgb_withdraw_confirm = Utils.castView(view, R.id.fgb_withdraw_confirm, "field 'fgb_withdraw_confirm'", Button.class);
    confirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.fgb_withdraw_all, "field 'fgb_withdraw_all' and method 'withdrawAll'");
    target.fgb_withdraw_all = Utils.castView(view, R.id.fgb_withdraw_all, "field 'fgb_withdraw_all'", TextView.class);
    withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetBonusActivity target = this.target;
    // A second call throws instead of silently passing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fghAmountEdit = null;
    target.fgbTax = null;
    target.fgb_select_account_layout = null;
    target.fgb_select_account_image = null;
    target.fgb_select_account = null;
    target.fgb_withdraw_confirm = null;
    target.fgb_withdraw_all = null;

    // Removing the listeners drops their references to the activity held through target.
    selectAccountView.setOnClickListener(null);
    selectAccountView = null;
    confirmWithdrawView.setOnClickListener(null);
    confirmWithdrawView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
  }
}
