/*
 * Connects ImagePreviewDeleteActivity's pager and counter fields to views found by id in the given
 * root view, and clears those fields again on unbind.
 */
package com.ny.android.customer.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.viewpager.HackyViewPager;

public class ImagePreviewDeleteActivity_ViewBinding implements Unbinder {
  private ImagePreviewDeleteActivity target;

  @UiThread
  public ImagePreviewDeleteActivity_ViewBinding(ImagePreviewDeleteActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the field in its message.
    target.ipd_vp = Utils.findRequiredViewAsType(source, R.id.ipd_vp, "field 'ipd_vp'", HackyViewPager.class);
    target.ipd_current_index = Utils.findRequiredViewAsType(source, R.id.ipd_current_index, "field 'ipd_current_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewDeleteActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ipd_vp = null;
    target.ipd_current_index = null;
  }
}
