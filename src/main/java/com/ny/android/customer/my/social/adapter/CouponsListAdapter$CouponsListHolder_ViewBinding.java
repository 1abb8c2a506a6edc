/*
 * Wires each view field of a coupon row holder to its view in the row, and clears those fields
 * again on unbind. The constructor looks up every field by id and expected type. unbind drops the
 * holder reference before clearing the fields, so the same binding cannot be cleared twice.
 */
package com.ny.android.customer.my.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class CouponsListAdapter$CouponsListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null on unbind, which marks the binding as
   * cleared.
   */
  private CouponsListAdapter.CouponsListHolder target;

  @UiThread
  public CouponsListAdapter$CouponsListHolder_ViewBinding(CouponsListAdapter.CouponsListHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row lacks the id or the view has another type, binding fails
    // with an exception naming the quoted field.
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
    target.cliName = Utils.findRequiredViewAsType(source, R.id.cli_name, "field 'cliName'", TextView.class);
    target.cliTypeName = Utils.findRequiredViewAsType(source, R.id.cli_type_name, "field 'cliTypeName'", TextView.class);
    target.cliTime = Utils.findRequiredViewAsType(source, R.id.cli_time, "field 'cliTime'", TextView.class);
    target.cliSelect = Utils.findRequiredViewAsType(source, R.id.cli_select, "field 'cliSelect'", TextView.class);
    target.cli_overdue = Utils.findRequiredViewAsType(source, R.id.cli_overdue, "field 'cli_overdue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsListAdapter.CouponsListHolder target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_layout = null;
    target.cliName = null;
    target.cliTypeName = null;
    target.cliTime = null;
    target.cliSelect = null;
    target.cli_overdue = null;
  }
}
