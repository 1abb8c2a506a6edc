/*
 * Wires the seven view fields of a found-user row holder to the views in the row, and clears them
 * on unbind. The constructor finds each view by id and expected type. unbind nulls its own holder
 * reference first, so any later call is rejected.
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

public class FindUserListAdapter$FindUserListHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null once unbind has run, which is what the guard in unbind checks.
   */
  private FindUserListAdapter.FindUserListHolder target;

  @UiThread
  public FindUserListAdapter$FindUserListHolder_ViewBinding(FindUserListAdapter.FindUserListHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed, e.g. friendAttention must be an ImageView. A missing id
    // or a wrong type stops binding with an exception naming the quoted field.
    target.friendInfo = Utils.findRequiredViewAsType(source, R.id.friendInfo, "field 'friendInfo'", TextView.class);
    target.ifii_header = Utils.findRequiredViewAsType(source, R.id.ifii_header, "field 'ifii_header'", ImageView.class);
    target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
    target.ratPlayLevelOne = Utils.findRequiredViewAsType(source, R.id.rat_play_level_one, "field 'ratPlayLevelOne'", ImageView.class);
    target.ratPlayTagOne = Utils.findRequiredViewAsType(source, R.id.rat_play_tag_one, "field 'ratPlayTagOne'", ImageView.class);
    target.ratPlayTitleOne = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'ratPlayTitleOne'", TextView.class);
    target.friendAttention = Utils.findRequiredViewAsType(source, R.id.friendAttention, "field 'friendAttention'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindUserListAdapter.FindUserListHolder target = this.target;
    // Calling unbind a second time throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendInfo = null;
    target.ifii_header = null;
    target.ratPlayNameOne = null;
    target.ratPlayLevelOne = null;
    target.ratPlayTagOne = null;
    target.ratPlayTitleOne = null;
    target.friendAttention = null;
  }
}
