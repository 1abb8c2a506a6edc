/*
 * ButterKnife binding that looks up the required list view for FoundingActivity and clears it on
 * unbind.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;

public class FoundingActivity_ViewBinding implements Unbinder {

  private FoundingActivity target;

  @UiThread
  public FoundingActivity_ViewBinding(FoundingActivity target, View source) {
    this.target = target;
    target.fLv = Utils.findRequiredViewAsType(source, R.id.f_lv, "field 'fLv'", SocListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundingActivity target = this.target;
    // A second unbind, or an unbind after clearing, throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fLv = null;
  }
}
