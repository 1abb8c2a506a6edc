/*
 * Binds the recyler_layout LinearLayout from the given view into MyMessageSystemActivity and
 * clears it again on unbind; findRequiredViewAsType throws if the id is absent or the view has
 * another type.
 */
package com.ny.android.customer.my.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyMessageSystemActivity_ViewBinding implements Unbinder {
  private MyMessageSystemActivity target;

  @UiThread
  public MyMessageSystemActivity_ViewBinding(MyMessageSystemActivity target, View source) {
    this.target = target;

    target.recyler_layout = Utils.findRequiredViewAsType(source, R.id.recyler_layout, "field 'recyler_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageSystemActivity target = this.target;
    // A second unbind throws, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyler_layout = null;
  }
}
