/*
 * Wires the rule row's icon, title and description views into FoundingItemAdapter's holder. The
 * constructor looks each id up in the source view and throws if one is missing or of another type.
 * unbind nulls the three fields once and throws on a repeat call.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class FoundingItemAdapter$FoundingItemHolder_ViewBinding implements Unbinder {
  private FoundingItemAdapter.FoundingItemHolder target;

  @UiThread
  public FoundingItemAdapter$FoundingItemHolder_ViewBinding(
      FoundingItemAdapter.FoundingItemHolder target, View source) {
    this.target = target;

    target.fiiImg = Utils.findRequiredViewAsType(source, R.id.fii_img, "field 'fiiImg'", ImageView.class);
    target.fiiTitle = Utils.findRequiredViewAsType(source, R.id.fii_title, "field 'fiiTitle'", TextView.class);
    target.fiiDesc = Utils.findRequiredViewAsType(source, R.id.fii_desc, "field 'fiiDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundingItemAdapter.FoundingItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above catches any second unbind.
    this.target = null;

    target.fiiImg = null;
    target.fiiTitle = null;
    target.fiiDesc = null;
  }
}
