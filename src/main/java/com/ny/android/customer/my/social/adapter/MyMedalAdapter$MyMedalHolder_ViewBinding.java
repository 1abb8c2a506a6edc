/*
 * Wires the three view fields of a medal row holder (image, level and name) to the row's views,
 * and clears them on unbind. unbind nulls the holder reference first, so a repeat call throws.
 */
package com.ny.android.customer.my.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyMedalAdapter$MyMedalHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind.
   */
  private MyMedalAdapter.MyMedalHolder target;

  @UiThread
  public MyMedalAdapter$MyMedalHolder_ViewBinding(MyMedalAdapter.MyMedalHolder target, View source) {
    this.target = target;

    // Required typed lookups: a missing id or a wrong view type fails binding with the quoted
    // field name.
    target.mmiMedalBg = Utils.findRequiredViewAsType(source, R.id.mmi_medal_bg, "field 'mmiMedalBg'", ImageView.class);
    target.mmiLevel = Utils.findRequiredViewAsType(source, R.id.mmi_level, "field 'mmiLevel'", TextView.class);
    target.mmiName = Utils.findRequiredViewAsType(source, R.id.mmi_name, "field 'mmiName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMedalAdapter.MyMedalHolder target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmiMedalBg = null;
    target.mmiLevel = null;
    target.mmiName = null;
  }
}
