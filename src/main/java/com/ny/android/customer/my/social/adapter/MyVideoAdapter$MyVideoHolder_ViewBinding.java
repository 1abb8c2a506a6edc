/*
 * Binds the four view fields of MyVideoAdapter.MyVideoHolder to views found by id in a row view,
 * and clears them again on unbind. The constructor must run first. unbind may run only once: a
 * second call finds the target already null and throws.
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

public class MyVideoAdapter$MyVideoHolder_ViewBinding implements Unbinder {
  private MyVideoAdapter.MyVideoHolder target;

  @UiThread
  public MyVideoAdapter$MyVideoHolder_ViewBinding(MyVideoAdapter.MyVideoHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so the row
    // layout must contain all four views with these types.
    target.mviVideoBg = Utils.findRequiredViewAsType(source, R.id.mvi_video_bg, "field 'mviVideoBg'", ImageView.class);
    target.mviName = Utils.findRequiredViewAsType(source, R.id.mvi_name, "field 'mviName'", TextView.class);
    target.mviType = Utils.findRequiredViewAsType(source, R.id.mvi_type, "field 'mviType'", TextView.class);
    target.mviTime = Utils.findRequiredViewAsType(source, R.id.mvi_time, "field 'mviTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoAdapter.MyVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mviVideoBg = null;
    target.mviName = null;
    target.mviType = null;
    target.mviTime = null;
  }
}
