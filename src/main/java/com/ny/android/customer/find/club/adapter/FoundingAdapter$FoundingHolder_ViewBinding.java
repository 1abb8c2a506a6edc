/*
 * Wires the pricing row's views into FoundingAdapter's holder. The constructor looks up six ids in
 * the source view, storing click_view as a plain View and casting the rest to their declared
 * types. unbind nulls all six once and throws if called again.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;

public class FoundingAdapter$FoundingHolder_ViewBinding implements Unbinder {
  /**
   * Holder under binding; null after unbind.
   */
  private FoundingAdapter.FoundingHolder target;

  @UiThread
  public FoundingAdapter$FoundingHolder_ViewBinding(FoundingAdapter.FoundingHolder target,
      View source) {
    this.target = target;

    target.fi_parent_layout = Utils.findRequiredViewAsType(source, R.id.fi_parent_layout, "field 'fi_parent_layout'", RelativeLayout.class);
    // The field is typed as View, so no cast is requested, but a missing id still throws.
    target.click_view = Utils.findRequiredView(source, R.id.click_view, "field 'click_view'");
    target.fiTypeName = Utils.findRequiredViewAsType(source, R.id.fi_type_name, "field 'fiTypeName'", TextView.class);
    target.fiTypePrice = Utils.findRequiredViewAsType(source, R.id.fi_type_price, "field 'fiTypePrice'", TextView.class);
    target.fiLv = Utils.findRequiredViewAsType(source, R.id.fi_lv, "field 'fiLv'", SocListView.class);
    target.fiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'fiArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundingAdapter.FoundingHolder target = this.target;
    // target doubles as the unbound marker: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fi_parent_layout = null;
    target.click_view = null;
    target.fiTypeName = null;
    target.fiTypePrice = null;
    target.fiLv = null;
    target.fiArrow = null;
  }
}
