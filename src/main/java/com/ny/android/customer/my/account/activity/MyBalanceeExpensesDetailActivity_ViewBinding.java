/*
 * Binds nine views of the balance entry detail screen, seven TextViews and two LinearLayouts, to
 * the activity's fields by id, and clears them all in unbind. Each lookup throws if its view is
 * missing or has the wrong type. After binding, initData can use these fields without null checks.
 */
package com.ny.android.customer.my.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyBalanceeExpensesDetailActivity_ViewBinding implements Unbinder {
  private MyBalanceeExpensesDetailActivity target;

  @UiThread
  public MyBalanceeExpensesDetailActivity_ViewBinding(MyBalanceeExpensesDetailActivity target,
      View source) {
    this.target = target;

    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_order_income_money = Utils.findRequiredViewAsType(source, R.id.tv_order_income_money, "field 'tv_order_income_money'", TextView.class);
    target.tv_order_valid = Utils.findRequiredViewAsType(source, R.id.tv_order_valid, "field 'tv_order_valid'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_info = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tv_order_info'", TextView.class);
    target.tv_incomeType = Utils.findRequiredViewAsType(source, R.id.tv_incomeType, "field 'tv_incomeType'", TextView.class);
    // The two layouts are the row containers that initData shows or hides, so their ids must
    // resolve to LinearLayouts in mine_payments_details.
    target.mpd_order_no_layout = Utils.findRequiredViewAsType(source, R.id.mpd_order_no_layout, "field 'mpd_order_no_layout'", LinearLayout.class);
    target.tv_order_valid_layout = Utils.findRequiredViewAsType(source, R.id.tv_order_valid_layout, "field 'tv_order_valid_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceeExpensesDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw; after unbind all nine fields are null and
    // must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;
    target.tv_order_type = null;
    target.tv_order_income_money = null;
    target.tv_order_valid = null;
    target.tv_order_time = null;
    target.tv_order_info = null;
    target.tv_incomeType = null;
    target.mpd_order_no_layout = null;
    target.tv_order_valid_layout = null;
  }
}
