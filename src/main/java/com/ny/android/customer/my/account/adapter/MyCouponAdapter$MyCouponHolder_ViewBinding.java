/*
 * Attaches a MyCouponAdapter.MyCouponHolder to one coupon row. The constructor resolves the row's
 * RelativeLayout and five TextViews from source into the holder's fields, and unbind nulls them;
 * it can be called once after construction.
 */
package com.ny.android.customer.my.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyCouponAdapter$MyCouponHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.MyCouponHolder target;

  @UiThread
  public MyCouponAdapter$MyCouponHolder_ViewBinding(MyCouponAdapter.MyCouponHolder target, View source) {
    this.target = target;

    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
    // Resource ids and field names differ here, as cli_name goes to cliName. The quoted string
    // uses the field name, and that is what appears in the error thrown when a view is missing or
    // of the wrong type.
    target.cliName = Utils.findRequiredViewAsType(source, R.id.cli_name, "field 'cliName'", TextView.class);
    target.cliTypeName = Utils.findRequiredViewAsType(source, R.id.cli_type_name, "field 'cliTypeName'", TextView.class);
    target.cliTime = Utils.findRequiredViewAsType(source, R.id.cli_time, "field 'cliTime'", TextView.class);
    target.cli_club_name = Utils.findRequiredViewAsType(source, R.id.cli_club_name, "field 'cli_club_name'", TextView.class);
    target.cli_overdue = Utils.findRequiredViewAsType(source, R.id.cli_overdue, "field 'cli_overdue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponAdapter.MyCouponHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the null check.
    this.target = null;

    target.parent_layout = null;
    target.cliName = null;
    target.cliTypeName = null;
    target.cliTime = null;
    target.cli_club_name = null;
    target.cli_overdue = null;
  }
}
