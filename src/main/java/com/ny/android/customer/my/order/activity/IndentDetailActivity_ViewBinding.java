/*
 * Connects the views of IndentDetailActivity's layout to that activity's fields and later
 * disconnects them. The constructor looks up each view under source by resource id, checks its
 * type, and stores it in the matching field of target. Three views, the phone, pay and cancel
 * ones, also get a click listener that forwards to target.onViewClicked. Those three views are
 * held here as well, so unbind can remove their listeners. unbind may run only once per binding:
 * it clears target first, so a second call finds it null and throws.
 */
package com.ny.android.customer.my.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;

public class IndentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings are
   * already cleared.
   */
  private IndentDetailActivity target;

  /**
   * Same object as target.idaPhone, kept here untyped so unbind can still reach it after it has
   * nulled the activity's fields.
   */
  private View idaPhoneView;

  /**
   * Held for the same reason as idaPhoneView: unbind detaches this view's listener after clearing
   * target's fields.
   */
  private View idaComfrimPayView;

  private View idaComfrimCancelView;

  /**
   * Must run on the main thread. source must contain every id below with the stated class. In
   * ButterKnife a missing or wrongly typed view throws at its lookup, which leaves target's
   * earlier fields set and its later ones unset.
   */
  @UiThread
  public IndentDetailActivity_ViewBinding(final IndentDetailActivity target, View source) {
    this.target = target;

    // The quoted text only feeds the error message when the lookup fails; it names the field the
    // view was meant for.
    target.idaIndentStatueImg = Utils.findRequiredViewAsType(source, R.id.ida_indent_statue_img, "field 'idaIndentStatueImg'", ImageView.class);
    target.idaIndentStatueTv = Utils.findRequiredViewAsType(source, R.id.ida_indent_statue_tv, "field 'idaIndentStatueTv'", TextView.class);
    target.idaIndentStatueLayout = Utils.findRequiredViewAsType(source, R.id.ida_indent_statue_layout, "field 'idaIndentStatueLayout'", LinearLayout.class);
    target.idaIndentNum = Utils.findRequiredViewAsType(source, R.id.ida_indent_num, "field 'idaIndentNum'", TextView.class);
    target.idaIndentNumParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_indent_num_parent_layout, "field 'idaIndentNumParentLayout'", LinearLayout.class);
    target.idaIndentDate = Utils.findRequiredViewAsType(source, R.id.ida_indent_date, "field 'idaIndentDate'", TextView.class);
    target.idaIndentDateParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_indent_date_parent_layout, "field 'idaIndentDateParentLayout'", LinearLayout.class);
    target.idaConsumptionType = Utils.findRequiredViewAsType(source, R.id.ida_consumption_type, "field 'idaConsumptionType'", TextView.class);
    target.idaConsumptionTypeParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_consumption_type_parent_layout, "field 'idaConsumptionTypeParentLayout'", LinearLayout.class);
    target.idaConsumptionDate = Utils.findRequiredViewAsType(source, R.id.ida_consumption_date, "field 'idaConsumptionDate'", TextView.class);
    target.idaConsumptionDateParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_consumption_date_parent_layout, "field 'idaConsumptionDateParentLayout'", LinearLayout.class);
    target.idaConsumptionPrice = Utils.findRequiredViewAsType(source, R.id.ida_consumption_price, "field 'idaConsumptionPrice'", TextView.class);
    target.idaConsumptionPriceParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_consumption_price_parent_layout, "field 'idaConsumptionPriceParentLayout'", LinearLayout.class);
    target.idaConsumptionCount = Utils.findRequiredViewAsType(source, R.id.ida_consumption_count, "field 'idaConsumptionCount'", TextView.class);
    target.idaConsumptionCountParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_consumption_count_parent_layout, "field 'idaConsumptionCountParentLayout'", LinearLayout.class);
    target.idaConsumptionLength = Utils.findRequiredViewAsType(source, R.id.ida_consumption_length, "field 'idaConsumptionLength'", TextView.class);
    target.idaConsumptionLengthParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_consumption_length_parent_layout, "field 'idaConsumptionLengthParentLayout'", LinearLayout.class);
    target.idaCopeWith = Utils.findRequiredViewAsType(source, R.id.ida_cope_with, "field 'idaCopeWith'", TextView.class);
    target.idaCopeWithParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_cope_with_parent_layout, "field 'idaCopeWithParentLayout'", LinearLayout.class);
    target.idaIndentInfoParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_indent_info_parent_layout, "field 'idaIndentInfoParentLayout'", LinearLayout.class);
    // Fields are assigned by their exact declared names, snake_case ones included, so renaming a
    // field in IndentDetailActivity means changing it here too.
    target.ida_drink_consumption_parent_layout = Utils.findRequiredViewAsType(source, R.id.ida_drink_consumption_parent_layout, "field 'ida_drink_consumption_parent_layout'", LinearLayout.class);
    target.ida_consumption_drink = Utils.findRequiredViewAsType(source, R.id.ida_consumption_drink, "field 'ida_consumption_drink'", TextView.class);
    target.ida_table_consumption_parent_layout = Utils.findRequiredViewAsType(source, R.id.ida_table_consumption_parent_layout, "field 'ida_table_consumption_parent_layout'", LinearLayout.class);
    target.ida_consumption_table = Utils.findRequiredViewAsType(source, R.id.ida_consumption_table, "field 'ida_consumption_table'", TextView.class);
    // Both list views must be SocListView in the layout, or the typed lookup fails.
    target.preferential_list = Utils.findRequiredViewAsType(source, R.id.preferential_list, "field 'preferential_list'", SocListView.class);
    target.idaDiscountsInfoParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_discounts_info_parent_layout, "field 'idaDiscountsInfoParentLayout'", LinearLayout.class);
    target.ida_pay_info_list = Utils.findRequiredViewAsType(source, R.id.ida_pay_info_list, "field 'ida_pay_info_list'", SocListView.class);
    target.idaPayInfoParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_pay_info_parent_layout, "field 'idaPayInfoParentLayout'", LinearLayout.class);
    target.idaAmountRealPay = Utils.findRequiredViewAsType(source, R.id.ida_amount_real_pay, "field 'idaAmountRealPay'", TextView.class);
    target.idaAmountRealPayParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_amount_real_pay_parent_layout, "field 'idaAmountRealPayParentLayout'", LinearLayout.class);
    // The untyped lookup comes first because the same View is needed three ways: cast into the
    // field, given a listener, and kept for unbind. The description names both the field and the
    // click method, since a failure here affects both.
    View view = Utils.findRequiredView(source, R.id.ida_phone, "field 'idaPhone' and method 'onViewClicked'");
    target.idaPhone = Utils.castView(view, R.id.ida_phone, "field 'idaPhone'", TextView.class);
    idaPhoneView = view;
    // The listener passes the clicked view on, so onViewClicked can tell the phone, pay and cancel
    // views apart by id. ButterKnife's debouncing ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This parent is a RelativeLayout, unlike the LinearLayout parents above; the layout must use
    // that class.
    target.idaPhoneParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_phone_parent_layout, "field 'idaPhoneParentLayout'", RelativeLayout.class);
    target.idaTotlePrice = Utils.findRequiredViewAsType(source, R.id.ida_totle_price, "field 'idaTotlePrice'", TextView.class);
    // The local view is reused for each clickable view. Each listener captures target, not view,
    // so the reuse does not change which handler runs.
    view = Utils.findRequiredView(source, R.id.ida_comfrim_pay, "field 'idaComfrimPay' and method 'onViewClicked'");
    target.idaComfrimPay = Utils.castView(view, R.id.ida_comfrim_pay, "field 'idaComfrimPay'", TextView.class);
    idaComfrimPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ida_comfrim_cancel, "field 'idaComfrimCancel' and method 'onViewClicked'");
    target.idaComfrimCancel = Utils.castView(view, R.id.ida_comfrim_cancel, "field 'idaComfrimCancel'", TextView.class);
    idaComfrimCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idaComfrimParentLayout = Utils.findRequiredViewAsType(source, R.id.ida_comfrim_parent_layout, "field 'idaComfrimParentLayout'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it. It nulls every view field the constructor set, so
   * the activity no longer holds its views, then removes the three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndentDetailActivity target = this.target;
    // Example: a first unbind sets this.target to null, so a second call stops here with the
    // exception before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idaIndentStatueImg = null;
    target.idaIndentStatueTv = null;
    target.idaIndentStatueLayout = null;
    target.idaIndentNum = null;
    target.idaIndentNumParentLayout = null;
    target.idaIndentDate = null;
    target.idaIndentDateParentLayout = null;
    target.idaConsumptionType = null;
    target.idaConsumptionTypeParentLayout = null;
    target.idaConsumptionDate = null;
    target.idaConsumptionDateParentLayout = null;
    target.idaConsumptionPrice = null;
    target.idaConsumptionPriceParentLayout = null;
    target.idaConsumptionCount = null;
    target.idaConsumptionCountParentLayout = null;
    target.idaConsumptionLength = null;
    target.idaConsumptionLengthParentLayout = null;
    target.idaCopeWith = null;
    target.idaCopeWithParentLayout = null;
    target.idaIndentInfoParentLayout = null;
    target.ida_drink_consumption_parent_layout = null;
    target.ida_consumption_drink = null;
    target.ida_table_consumption_parent_layout = null;
    target.ida_consumption_table = null;
    target.preferential_list = null;
    target.idaDiscountsInfoParentLayout = null;
    target.ida_pay_info_list = null;
    target.idaPayInfoParentLayout = null;
    target.idaAmountRealPay = null;
    target.idaAmountRealPayParentLayout = null;
    target.idaPhone = null;
    target.idaPhoneParentLayout = null;
    target.idaTotlePrice = null;
    target.idaComfrimPay = null;
    target.idaComfrimCancel = null;
    target.idaComfrimParentLayout = null;

    // Each anonymous listener holds target, so leaving it on the view would keep the activity
    // reachable from the view; the held views are dropped afterwards.
    idaPhoneView.setOnClickListener(null);
    idaPhoneView = null;
    idaComfrimPayView.setOnClickListener(null);
    idaComfrimPayView = null;
    idaComfrimCancelView.setOnClickListener(null);
    idaComfrimCancelView = null;
  }
}
