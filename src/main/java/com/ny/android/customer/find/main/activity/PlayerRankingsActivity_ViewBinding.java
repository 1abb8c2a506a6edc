/*
 * Fills the activity's two view fields from the inflated view tree by resource id, and clears them
 * again on unbind. A missing view, or one of the wrong class, makes findRequiredViewAsType fail
 * with an error naming the field. So the layout's ids must match these.
 */
package com.ny.android.customer.find.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;

public class PlayerRankingsActivity_ViewBinding implements Unbinder {
  private PlayerRankingsActivity target;

  @UiThread
  public PlayerRankingsActivity_ViewBinding(PlayerRankingsActivity target, View source) {
    this.target = target;

    target.Segment_tab_layout = Utils.findRequiredViewAsType(source, R.id.Segment_tab_layout, "field 'Segment_tab_layout'", SegmentTabLayout.class);
    target.public_view_page = Utils.findRequiredViewAsType(source, R.id.public_view_page, "field 'public_view_page'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerRankingsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Segment_tab_layout = null;
    target.public_view_page = null;
  }
}
