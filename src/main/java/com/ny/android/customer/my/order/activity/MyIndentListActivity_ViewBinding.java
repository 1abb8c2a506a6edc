/*
 * Binds MyIndentListActivity's tab bar and empty image from source by id and type, throwing if
 * either is missing or of another class. unbind nulls both fields; because it clears target first,
 * a second call throws IllegalStateException.
 */
package com.ny.android.customer.my.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;

public class MyIndentListActivity_ViewBinding implements Unbinder {
  private MyIndentListActivity target;

  @UiThread
  public MyIndentListActivity_ViewBinding(MyIndentListActivity target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIndentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.empty_view = null;
  }
}
