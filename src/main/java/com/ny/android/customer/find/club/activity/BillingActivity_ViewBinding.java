/*
 * Binds the ten view fields of BillingActivity to views in its layout and connects the commit
 * button to onViewClicked. The constructor finds each view by id, and unbind undoes this by
 * setting the fields to null and removing the click listener. The binding keeps its own reference
 * to the commit view, because the listener must be removed from the view itself and not only from
 * the activity field.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;

public class BillingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so a second unbind is caught.
   */
  private BillingActivity target;

  private View bCommitView;

  @UiThread
  public BillingActivity_ViewBinding(final BillingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.bCountDown = Utils.findRequiredViewAsType(source, R.id.b_count_down, "field 'bCountDown'", TextView.class);
    target.bName = Utils.findRequiredViewAsType(source, R.id.b_name, "field 'bName'", TextView.class);
    target.bTableType = Utils.findRequiredViewAsType(source, R.id.b_table_type, "field 'bTableType'", TextView.class);
    target.bTableNumber = Utils.findRequiredViewAsType(source, R.id.b_table_number, "field 'bTableNumber'", TextView.class);
    target.bTableFrr = Utils.findRequiredViewAsType(source, R.id.b_table_frr, "field 'bTableFrr'", TextView.class);
    target.bPriceLv = Utils.findRequiredViewAsType(source, R.id.b_price_lv, "field 'bPriceLv'", SocListView.class);
    target.bPriceLayout = Utils.findRequiredViewAsType(source, R.id.b_price_layout, "field 'bPriceLayout'", LinearLayout.class);
    target.bAccount = Utils.findRequiredViewAsType(source, R.id.b_account, "field 'bAccount'", TextView.class);
    target.bCurrentFrr = Utils.findRequiredViewAsType(source, R.id.b_current_frr, "field 'bCurrentFrr'", TextView.class);
    // The commit view is found once, cast to Button for the field, kept in bCommitView for unbind
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.b_commit, "field 'bCommit' and method 'onViewClicked'");
    target.bCommit = Utils.castView(view, R.id.b_commit, "field 'bCommit'", Button.class);
    bCommitView = view;
    // DebouncingOnClickListener filters clicks that come in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingActivity target = this.target;
    // Calling unbind a second time throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bCountDown = null;
    target.bName = null;
    target.bTableType = null;
    target.bTableNumber = null;
    target.bTableFrr = null;
    target.bPriceLv = null;
    target.bPriceLayout = null;
    target.bAccount = null;
    target.bCurrentFrr = null;
    target.bCommit = null;

    // Removing the listener drops the click closure and its reference to the activity.
    bCommitView.setOnClickListener(null);
    bCommitView = null;
  }
}
