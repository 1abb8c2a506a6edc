/*
 * Binds MyVideoActivity's four view fields by id, with a required, type-checked lookup for each,
 * and attaches no click listeners. unbind sets the fields back to null, so the activity no longer
 * holds its layout. A second call to unbind throws IllegalStateException.
 */
package com.ny.android.customer.my.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.viewpager.GalleryViewPager;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target, View source) {
    this.target = target;

    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
    // The refreshLayout field is bound to the refresh id.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", HorizontalRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", GalleryViewPager.class);
    target.my_index = Utils.findRequiredViewAsType(source, R.id.my_index, "field 'my_index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target marks this binding as spent before the fields are cleared.
    this.target = null;

    target.empty_img = null;
    target.refreshLayout = null;
    target.viewpager = null;
    target.my_index = null;
  }
}
