/*
 * Connects each SelectAddressHolder field to its view in a selectable address row, and drops those
 * references on unbind. Five fields are text or image views, and ssai_linea is the row container
 * that receives taps. unbind empties all six fields and the target, and a repeated call throws.
 */
package com.ny.android.customer.my.receivingaddress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class SelectAddressAdapter$SelectAddressHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.SelectAddressHolder target;

  @UiThread
  public SelectAddressAdapter$SelectAddressHolder_ViewBinding(
      SelectAddressAdapter.SelectAddressHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the row layout lacks that id or holds a view
    // of another class.
    target.ssaiName = Utils.findRequiredViewAsType(source, R.id.ssai_name, "field 'ssaiName'", TextView.class);
    target.ssaiPhone = Utils.findRequiredViewAsType(source, R.id.ssai_phone, "field 'ssaiPhone'", TextView.class);
    target.ssaiIsDefault = Utils.findRequiredViewAsType(source, R.id.ssai_is_default, "field 'ssaiIsDefault'", TextView.class);
    target.ssaiDetail = Utils.findRequiredViewAsType(source, R.id.ssai_detail, "field 'ssaiDetail'", TextView.class);
    target.ssaiIsSelected = Utils.findRequiredViewAsType(source, R.id.ssai_is_selected, "field 'ssaiIsSelected'", ImageView.class);
    target.ssai_linea = Utils.findRequiredViewAsType(source, R.id.ssai_linea, "field 'ssai_linea'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.SelectAddressHolder target = this.target;
    // A null target means unbind already ran, so the second call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssaiName = null;
    target.ssaiPhone = null;
    target.ssaiIsDefault = null;
    target.ssaiDetail = null;
    target.ssaiIsSelected = null;
    target.ssai_linea = null;
  }
}
