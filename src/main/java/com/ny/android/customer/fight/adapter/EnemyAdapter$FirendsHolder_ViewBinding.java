/*
 * Finds the six views of one enemy-list row inside the given root view and stores each in the
 * matching holder field, then clears those fields again in unbind. The constructor fills the
 * holder at once. unbind may be called only once per instance, because after the first call the
 * stored target is null and a second call throws IllegalStateException.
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

public class EnemyAdapter$FirendsHolder_ViewBinding implements Unbinder {
  private EnemyAdapter.FirendsHolder target;

  @UiThread
  public EnemyAdapter$FirendsHolder_ViewBinding(EnemyAdapter.FirendsHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the message carries the quoted field name, so layout ids and holder field types
    // must agree.
    target.userRankHead = Utils.findRequiredViewAsType(source, R.id.user_rank_head, "field 'userRankHead'", ImageView.class);
    target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
    target.ratPlayLevelOne = Utils.findRequiredViewAsType(source, R.id.rat_play_level_one, "field 'ratPlayLevelOne'", ImageView.class);
    target.ratPlayTagOne = Utils.findRequiredViewAsType(source, R.id.rat_play_tag_one, "field 'ratPlayTagOne'", ImageView.class);
    target.user_rank_record = Utils.findRequiredViewAsType(source, R.id.user_rank_record, "field 'user_rank_record'", TextView.class);
    target.user_rank_inivite = Utils.findRequiredViewAsType(source, R.id.user_rank_inivite, "field 'user_rank_inivite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnemyAdapter.FirendsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRankHead = null;
    target.ratPlayNameOne = null;
    target.ratPlayLevelOne = null;
    target.ratPlayTagOne = null;
    target.user_rank_record = null;
    target.user_rank_inivite = null;
  }
}
