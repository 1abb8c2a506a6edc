/*
 * Wires the single price text view of the other-pricing row into OtherFoundingAdapter's holder and
 * clears it again in unbind, which throws if called a second time. A missing or mistyped view
 * makes the constructor throw.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class OtherFoundingAdapter$OtherFoundingHolder_ViewBinding implements Unbinder {
  private OtherFoundingAdapter.OtherFoundingHolder target;

  @UiThread
  public OtherFoundingAdapter$OtherFoundingHolder_ViewBinding(
      OtherFoundingAdapter.OtherFoundingHolder target, View source) {
    this.target = target;

    target.ofIPriceTv = Utils.findRequiredViewAsType(source, R.id.ofI_price_tv, "field 'ofIPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFoundingAdapter.OtherFoundingHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ofIPriceTv = null;
  }
}
