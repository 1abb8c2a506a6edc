/*
 * Binds the eleven views of one PlaysRankingsAdapter row: rank number and medal image, avatar,
 * name, gender and membership icons, record text, score text, skill-level text, an arrow and the
 * clickable level container. The constructor finds each id in the row view and stores it in the
 * holder. unbind nulls all eleven fields after clearing its own target, so it works only once.
 */
package com.ny.android.customer.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class PlaysRankingsAdapter$PlaysRankingsHolder_ViewBinding implements Unbinder {
  private PlaysRankingsAdapter.PlaysRankingsHolder target;

  @UiThread
  public PlaysRankingsAdapter$PlaysRankingsHolder_ViewBinding(
      PlaysRankingsAdapter.PlaysRankingsHolder target, View source) {
    this.target = target;

    // Several field names differ from their ids; for example, userRankNumber comes from
    // user_rank_number and ratPlayNameOne from rat_play_name. The quoted field name only describes
    // the field in the error raised when a lookup fails.
    target.userRankNumber = Utils.findRequiredViewAsType(source, R.id.user_rank_number, "field 'userRankNumber'", TextView.class);
    target.user_rank_iv = Utils.findRequiredViewAsType(source, R.id.user_rank_iv, "field 'user_rank_iv'", ImageView.class);
    target.userRankHead = Utils.findRequiredViewAsType(source, R.id.user_rank_head, "field 'userRankHead'", ImageView.class);
    target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name, "field 'ratPlayNameOne'", TextView.class);
    target.ratPlayGender = Utils.findRequiredViewAsType(source, R.id.rat_play_gender, "field 'ratPlayGender'", ImageView.class);
    target.rat_play_tag = Utils.findRequiredViewAsType(source, R.id.rat_play_tag, "field 'rat_play_tag'", ImageView.class);
    target.iv_rank_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_rank_arrow_right, "field 'iv_rank_arrow_right'", ImageView.class);
    target.user_rank_record = Utils.findRequiredViewAsType(source, R.id.user_rank_record, "field 'user_rank_record'", TextView.class);
    target.userRankIntegral = Utils.findRequiredViewAsType(source, R.id.user_rank_integral, "field 'userRankIntegral'", TextView.class);
    target.user_rank_pl = Utils.findRequiredViewAsType(source, R.id.user_rank_pl, "field 'user_rank_pl'", TextView.class);
    target.rl_level = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rl_level'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaysRankingsAdapter.PlaysRankingsHolder target = this.target;
    // A null target means unbind already ran on this binder. The check runs before anything is
    // cleared, so a repeated call changes no fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRankNumber = null;
    target.user_rank_iv = null;
    target.userRankHead = null;
    target.ratPlayNameOne = null;
    target.ratPlayGender = null;
    target.rat_play_tag = null;
    target.iv_rank_arrow_right = null;
    target.user_rank_record = null;
    target.userRankIntegral = null;
    target.user_rank_pl = null;
    target.rl_level = null;
  }
}
