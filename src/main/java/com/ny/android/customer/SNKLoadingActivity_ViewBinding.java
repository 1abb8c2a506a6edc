/*
 * Looks up the pager and indicator layout of SNKLoadingActivity by id in the source view and
 * assigns them to the activity's fields, failing if either is missing or of the wrong type. unbind
 * clears those fields and the stored target.
 */
package com.ny.android.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SNKLoadingActivity_ViewBinding implements Unbinder {
  private SNKLoadingActivity target;

  @UiThread
  public SNKLoadingActivity_ViewBinding(SNKLoadingActivity target, View source) {
    this.target = target;

    target.viewPager_loading = Utils.findRequiredViewAsType(source, R.id.viewPager_loading, "field 'viewPager_loading'", ViewPager.class);
    target.index_layout = Utils.findRequiredViewAsType(source, R.id.index_layout, "field 'index_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SNKLoadingActivity target = this.target;
    // Because the target is nulled below, a second unbind call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager_loading = null;
    target.index_layout = null;
  }
}
