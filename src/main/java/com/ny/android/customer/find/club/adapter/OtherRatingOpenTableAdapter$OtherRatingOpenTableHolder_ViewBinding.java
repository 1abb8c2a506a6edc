/*
 * Wires the two text views of an OtherRatingOpenTableHolder to the views of an inflated row. The
 * constructor looks each one up by id in source and stores it on the holder, and unbind later
 * clears those fields and the kept target, so unbind can succeed only once after each constructor
 * call.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class OtherRatingOpenTableAdapter$OtherRatingOpenTableHolder_ViewBinding implements Unbinder {
  private OtherRatingOpenTableAdapter.OtherRatingOpenTableHolder target;

  @UiThread
  public OtherRatingOpenTableAdapter$OtherRatingOpenTableHolder_ViewBinding(
      OtherRatingOpenTableAdapter.OtherRatingOpenTableHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or is not a TextView, and the
    // quoted field name appears in that error.
    target.orotEveryTimeTv = Utils.findRequiredViewAsType(source, R.id.orot_every_time_tv, "field 'orotEveryTimeTv'", TextView.class);
    target.orotEveryTime = Utils.findRequiredViewAsType(source, R.id.orot_every_time, "field 'orotEveryTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherRatingOpenTableAdapter.OtherRatingOpenTableHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orotEveryTimeTv = null;
    target.orotEveryTime = null;
  }
}
