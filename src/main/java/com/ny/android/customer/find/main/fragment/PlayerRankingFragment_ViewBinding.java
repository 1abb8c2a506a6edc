/*
 * Binds PlayerRankingFragment's annotated view fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor must run before the fragment touches those fields,
 * and unbind may run only once per binding.
 */
package com.ny.android.customer.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class PlayerRankingFragment_ViewBinding implements Unbinder {
  private PlayerRankingFragment target;

  @UiThread
  public PlayerRankingFragment_ViewBinding(PlayerRankingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class. The quoted field description is used in that error message.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
    target.user_rank_number = Utils.findRequiredViewAsType(source, R.id.user_rank_number, "field 'user_rank_number'", TextView.class);
    target.user_rank_head = Utils.findRequiredViewAsType(source, R.id.user_rank_head, "field 'user_rank_head'", ImageView.class);
    target.user_rank_record = Utils.findRequiredViewAsType(source, R.id.user_rank_record, "field 'user_rank_record'", TextView.class);
    target.rat_play_name = Utils.findRequiredViewAsType(source, R.id.rat_play_name, "field 'rat_play_name'", TextView.class);
    target.rat_play_gender = Utils.findRequiredViewAsType(source, R.id.rat_play_gender, "field 'rat_play_gender'", ImageView.class);
    target.rat_play_tag = Utils.findRequiredViewAsType(source, R.id.rat_play_tag, "field 'rat_play_tag'", ImageView.class);
    target.user_rank_pl = Utils.findRequiredViewAsType(source, R.id.user_rank_pl, "field 'user_rank_pl'", TextView.class);
    target.user_rank_integral = Utils.findRequiredViewAsType(source, R.id.user_rank_integral, "field 'user_rank_integral'", TextView.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    // bottom_divider is declared as a plain View, so it is looked up without a type check.
    target.bottom_divider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottom_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerRankingFragment target = this.target;
    // Clearing this.target before the fields means a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view hierarchy, so fragment
    // code must not use these views after unbinding.
    target.empty_view = null;
    target.user_rank_number = null;
    target.user_rank_head = null;
    target.user_rank_record = null;
    target.rat_play_name = null;
    target.rat_play_gender = null;
    target.rat_play_tag = null;
    target.user_rank_pl = null;
    target.user_rank_integral = null;
    target.ll_desc = null;
    target.bottom_divider = null;
  }
}
