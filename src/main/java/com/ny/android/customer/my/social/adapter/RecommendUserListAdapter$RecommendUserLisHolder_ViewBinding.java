/*
 * Binds the seven view fields of RecommendUserListAdapter.RecommendUserLisHolder to views looked
 * up by id in a row view, and sets them all back to null on unbind. The target field also shows
 * whether unbind has run: it is non-null only between construction and the first unbind.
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

public class RecommendUserListAdapter$RecommendUserLisHolder_ViewBinding implements Unbinder {
  private RecommendUserListAdapter.RecommendUserLisHolder target;

  @UiThread
  public RecommendUserListAdapter$RecommendUserLisHolder_ViewBinding(
      RecommendUserListAdapter.RecommendUserLisHolder target, View source) {
    this.target = target;

    // Every id must exist in the inflated row with the stated widget type. A missing or mismatched
    // view makes the lookup throw, and the field name in quotes appears in the message.
    target.friendInfo = Utils.findRequiredViewAsType(source, R.id.friendInfo, "field 'friendInfo'", TextView.class);
    target.ifii_header = Utils.findRequiredViewAsType(source, R.id.ifii_header, "field 'ifii_header'", ImageView.class);
    target.friendAttention = Utils.findRequiredViewAsType(source, R.id.friendAttention, "field 'friendAttention'", ImageView.class);
    target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
    target.ratPlayLevelOne = Utils.findRequiredViewAsType(source, R.id.rat_play_level_one, "field 'ratPlayLevelOne'", ImageView.class);
    target.ratPlayTagOne = Utils.findRequiredViewAsType(source, R.id.rat_play_tag_one, "field 'ratPlayTagOne'", ImageView.class);
    target.ratPlayTitleOne = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'ratPlayTitleOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUserListAdapter.RecommendUserLisHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendInfo = null;
    target.ifii_header = null;
    target.friendAttention = null;
    target.ratPlayNameOne = null;
    target.ratPlayLevelOne = null;
    target.ratPlayTagOne = null;
    target.ratPlayTitleOne = null;
  }
}
