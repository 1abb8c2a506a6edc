/*
 * Resolves the eight views of one challenge-list row from the root view into FriendWarListHolder
 * and releases them in unbind. The eight views are the club name, the status action, both players'
 * avatars and names, the date and the table type. Construction performs all lookups at once.
 * unbind may follow at most once, since it nulls target before clearing the fields and a repeat
 * call throws IllegalStateException.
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

public class FriendWarListAdapter$FriendWarListHolder_ViewBinding implements Unbinder {
  private FriendWarListAdapter.FriendWarListHolder target;

  @UiThread
  public FriendWarListAdapter$FriendWarListHolder_ViewBinding(
      FriendWarListAdapter.FriendWarListHolder target, View source) {
    this.target = target;

    // Every lookup throws when the id is absent from source or the found view has a different
    // class, and the message names the field.
    target.fwliClubName = Utils.findRequiredViewAsType(source, R.id.fwli_club_name, "field 'fwliClubName'", TextView.class);
    target.fwliCancel = Utils.findRequiredViewAsType(source, R.id.fwli_cancel, "field 'fwliCancel'", TextView.class);
    target.fwliUser1Head = Utils.findRequiredViewAsType(source, R.id.fwli_user1_head, "field 'fwliUser1Head'", ImageView.class);
    target.fwliUser1Name = Utils.findRequiredViewAsType(source, R.id.fwli_user1_name, "field 'fwliUser1Name'", TextView.class);
    target.fwliDate = Utils.findRequiredViewAsType(source, R.id.fwli_date, "field 'fwliDate'", TextView.class);
    target.fwliMatchName = Utils.findRequiredViewAsType(source, R.id.fwli_match_name, "field 'fwliMatchName'", TextView.class);
    target.fwliUser2Head = Utils.findRequiredViewAsType(source, R.id.fwli_user2_head, "field 'fwliUser2Head'", ImageView.class);
    target.fwliUser2Name = Utils.findRequiredViewAsType(source, R.id.fwli_user2_name, "field 'fwliUser2Name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendWarListAdapter.FriendWarListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released.
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.fwliClubName = null;
    target.fwliCancel = null;
    target.fwliUser1Head = null;
    target.fwliUser1Name = null;
    target.fwliDate = null;
    target.fwliMatchName = null;
    target.fwliUser2Head = null;
    target.fwliUser2Name = null;
  }
}
