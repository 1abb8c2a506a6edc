/*
 * Binds the three views of a video page holder. The constructor looks each id up in the inflated
 * item view and stores it in the holder's fields, and unbind clears them. findRequiredViewAsType
 * throws if an id is missing or its view has the wrong type, and names the quoted field in its
 * message.
 */
package com.view.viewpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class GalleryViewPager$MyPagerAdapter$MyVideoHolder_ViewBinding implements Unbinder {
  private GalleryViewPager.MyPagerAdapter.MyVideoHolder target;

  @UiThread
  public GalleryViewPager$MyPagerAdapter$MyVideoHolder_ViewBinding(
      GalleryViewPager.MyPagerAdapter.MyVideoHolder target, View source) {
    this.target = target;

    target.mviVideoBg = Utils.findRequiredViewAsType(source, R.id.mvi_video_bg, "field 'mviVideoBg'", ImageView.class);
    // This id comes from the core library's R class rather than the app's.
    target.parent_layout = Utils.findRequiredViewAsType(source, com.zalneto.android.core.R.id.parent_layout, "field 'parent_layout'", RelativeLayout.class);
    target.mviVideoTag = Utils.findRequiredViewAsType(source, R.id.mvi_video_tag, "field 'mviVideoTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryViewPager.MyPagerAdapter.MyVideoHolder target = this.target;
    // target is nulled before the fields are cleared, so any second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mviVideoBg = null;
    target.parent_layout = null;
    target.mviVideoTag = null;
  }
}
