/*
 * Binds the five view fields of GroupLotteryActivity to the views found by id under the given
 * root, and unbind sets them back to null. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails when the binding is made instead of later.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;

public class GroupLotteryActivity_ViewBinding implements Unbinder {
  private GroupLotteryActivity target;

  @UiThread
  public GroupLotteryActivity_ViewBinding(GroupLotteryActivity target, View source) {
    this.target = target;

    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.glaText = Utils.findRequiredViewAsType(source, R.id.gla_text, "field 'glaText'", TextView.class);
    target.glaCount = Utils.findRequiredViewAsType(source, R.id.gla_count, "field 'glaCount'", TextView.class);
    target.glaLv = Utils.findRequiredViewAsType(source, R.id.gla_lv, "field 'glaLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupLotteryActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.segmentTabLayout = null;
    target.glaText = null;
    target.glaCount = null;
    target.glaLv = null;
  }
}
