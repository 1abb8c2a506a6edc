/*
 * Resolves the container, avatar and rank-badge views of a MatchPlaysAdapter holder from its row
 * view, and clears them again in unbind. Each lookup fails at once if the id is missing or the
 * view has a different class. After unbind the target is null, so a second unbind throws
 * IllegalStateException.
 */
package com.ny.android.customer.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MatchPlaysAdapter$ModulesHolder_ViewBinding implements Unbinder {
  private MatchPlaysAdapter.ModulesHolder target;

  @UiThread
  public MatchPlaysAdapter$ModulesHolder_ViewBinding(MatchPlaysAdapter.ModulesHolder target,
      View source) {
    this.target = target;

    target.pays_layout = Utils.findRequiredViewAsType(source, R.id.pays_layout, "field 'pays_layout'", RelativeLayout.class);
    target.plays_header = Utils.findRequiredViewAsType(source, R.id.plays_header, "field 'plays_header'", ImageView.class);
    target.player_rank = Utils.findRequiredViewAsType(source, R.id.player_rank, "field 'player_rank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPlaysAdapter.ModulesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pays_layout = null;
    target.plays_header = null;
    target.player_rank = null;
  }
}
