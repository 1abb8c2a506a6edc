/*
 * Finds the seven views of a duel row (two avatars, two names, the date and match-name labels, and
 * a video label) and stores them in a FriendWarListHolder's fields. unbind clears those fields,
 * and a second unbind throws because the stored target is already null.
 */
package com.ny.android.customer.fight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyDuelAdapter$FriendWarListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null to mark the binding as cleared.
   */
  private MyDuelAdapter.FriendWarListHolder target;

  /**
   * Each findRequiredViewAsType call fails when the id is absent from source or the view has a
   * different class.
   */
  @UiThread
  public MyDuelAdapter$FriendWarListHolder_ViewBinding(
      MyDuelAdapter.FriendWarListHolder target, View source) {
    this.target = target;

    target.fwliUser1Head = Utils.findRequiredViewAsType(source, R.id.fwli_user1_head, "field 'fwliUser1Head'", ImageView.class);
    target.fwliUser1Name = Utils.findRequiredViewAsType(source, R.id.fwli_user1_name, "field 'fwliUser1Name'", TextView.class);
    target.fwliDate = Utils.findRequiredViewAsType(source, R.id.fwli_date, "field 'fwliDate'", TextView.class);
    target.fwliMatchName = Utils.findRequiredViewAsType(source, R.id.fwli_match_name, "field 'fwliMatchName'", TextView.class);
    target.fwliUser2Head = Utils.findRequiredViewAsType(source, R.id.fwli_user2_head, "field 'fwliUser2Head'", ImageView.class);
    target.fwliUser2Name = Utils.findRequiredViewAsType(source, R.id.fwli_user2_name, "field 'fwliUser2Name'", TextView.class);
    target.tv_video_view = Utils.findRequiredViewAsType(source, R.id.tv_video_view, "field 'tv_video_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDuelAdapter.FriendWarListHolder target = this.target;
    // Reached on a repeated unbind, which throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fwliUser1Head = null;
    target.fwliUser1Name = null;
    target.fwliDate = null;
    target.fwliMatchName = null;
    target.fwliUser2Head = null;
    target.fwliUser2Name = null;
    target.tv_video_view = null;
  }
}
