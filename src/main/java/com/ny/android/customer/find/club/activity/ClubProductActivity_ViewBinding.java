/*
 * Wires ClubProductActivity's view fields to the views in its layout and sends confirm-button
 * clicks to onViewClicked; unbind undoes both.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubProductActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ClubProductActivity target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131755461;

  @UiThread
  public ClubProductActivity_ViewBinding(final ClubProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup by id throws if the layout lacks the view or holds another type there, so a
    // layout mismatch shows up when binding.
    target.cpOrderType = Utils.findRequiredViewAsType(source, R.id.cp_order_type, "field 'cpOrderType'", TextView.class);
    target.cpOrderDate = Utils.findRequiredViewAsType(source, R.id.cp_order_date, "field 'cpOrderDate'", TextView.class);
    target.cpProductList = Utils.findRequiredViewAsType(source, R.id.cp_product_list, "field 'cpProductList'", ListView.class);
    target.cpDiscounts = Utils.findRequiredViewAsType(source, R.id.cp_discounts, "field 'cpDiscounts'", TextView.class);
    target.cpNeedPayTv = Utils.findRequiredViewAsType(source, R.id.cp_need_pay_tv, "field 'cpNeedPayTv'", TextView.class);
    target.cpNeedPay = Utils.findRequiredViewAsType(source, R.id.cp_need_pay, "field 'cpNeedPay'", TextView.class);
    // The confirm button is looked up once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.cp_comfrim, "field 'cpComfrim' and method 'onViewClicked'");
    target.cpComfrim = Utils.castView(view, R.id.cp_comfrim, "field 'cpComfrim'", Button.class);
    view2131755461 = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked only once.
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
    ClubProductActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpOrderType = null;
    target.cpOrderDate = null;
    target.cpProductList = null;
    target.cpDiscounts = null;
    target.cpNeedPayTv = null;
    target.cpNeedPay = null;
    target.cpComfrim = null;

    // Detaching the listener stops clicks from reaching the activity after unbind.
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
  }
}
