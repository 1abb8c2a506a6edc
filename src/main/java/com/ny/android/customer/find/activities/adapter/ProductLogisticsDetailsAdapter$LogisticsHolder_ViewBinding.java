/*
 * Binds the five views of one logistics row to the fields of LogisticsHolder, and unbind clears
 * them again. The constructor finds each view by id in the row's root view, and unbind sets the
 * same fields to null. Each binding can be unbound only once.
 */
package com.ny.android.customer.find.activities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ProductLogisticsDetailsAdapter$LogisticsHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is caught.
   */
  private ProductLogisticsDetailsAdapter.LogisticsHolder target;

  @UiThread
  public ProductLogisticsDetailsAdapter$LogisticsHolder_ViewBinding(ProductLogisticsDetailsAdapter.LogisticsHolder target,
      View source) {
    this.target = target;

    // The two line views stay plain View. The other three are looked up with a type check, so a
    // layout holding the wrong widget fails here rather than at first use.
    target.logisticsItemLineTop = Utils.findRequiredView(source, R.id.logistics_item_line_top, "field 'logisticsItemLineTop'");
    target.logisticsItemLineBottom = Utils.findRequiredView(source, R.id.logistics_item_line_bottom, "field 'logisticsItemLineBottom'");
    target.logisticsItemLocation = Utils.findRequiredViewAsType(source, R.id.logistics_item_location, "field 'logisticsItemLocation'", ImageView.class);
    target.logisticsItemTime = Utils.findRequiredViewAsType(source, R.id.logistics_item_time, "field 'logisticsItemTime'", TextView.class);
    target.logisticsItemContent = Utils.findRequiredViewAsType(source, R.id.logistics_item_content, "field 'logisticsItemContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductLogisticsDetailsAdapter.LogisticsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsItemLineTop = null;
    target.logisticsItemLineBottom = null;
    target.logisticsItemLocation = null;
    target.logisticsItemTime = null;
    target.logisticsItemContent = null;
  }
}
