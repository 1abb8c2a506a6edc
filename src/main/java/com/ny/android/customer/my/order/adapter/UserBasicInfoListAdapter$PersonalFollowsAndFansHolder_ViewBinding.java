/*
 * Wires a PersonalFollowsAndFansHolder to the views in one row and later releases them. The
 * constructor looks each view up by id inside the row's root view and writes it straight into the
 * holder's fields. unbind clears those fields again, and it can run only once per binding because
 * a second call finds no target.
 */
package com.ny.android.customer.my.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class UserBasicInfoListAdapter$PersonalFollowsAndFansHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private UserBasicInfoListAdapter.PersonalFollowsAndFansHolder target;

  @UiThread
  public UserBasicInfoListAdapter$PersonalFollowsAndFansHolder_ViewBinding(UserBasicInfoListAdapter.PersonalFollowsAndFansHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // field name only describes the field when the view is missing or has another type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
    target.ratPlayLevelOne = Utils.findRequiredViewAsType(source, R.id.rat_play_level_one, "field 'ratPlayLevelOne'", ImageView.class);
    target.ratPlayTagOne = Utils.findRequiredViewAsType(source, R.id.rat_play_tag_one, "field 'ratPlayTagOne'", ImageView.class);
    target.ratPlayTitleOne = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'ratPlayTitleOne'", TextView.class);
    target.tv_alwaysToClub = Utils.findRequiredViewAsType(source, R.id.tv_alwaysToClub, "field 'tv_alwaysToClub'", TextView.class);
    target.btn_ToFollow = Utils.findRequiredViewAsType(source, R.id.btn_ToFollow, "field 'btn_ToFollow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserBasicInfoListAdapter.PersonalFollowsAndFansHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding also drops its own reference to the holder.
    this.target = null;

    target.image = null;
    target.ratPlayNameOne = null;
    target.ratPlayLevelOne = null;
    target.ratPlayTagOne = null;
    target.ratPlayTitleOne = null;
    target.tv_alwaysToClub = null;
    target.btn_ToFollow = null;
  }
}
