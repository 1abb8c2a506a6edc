/*
 * Wires the three views of a score-group row onto its holder: the constructor looks up each view
 * by id in the row's root view and stores it on the holder, and unbind clears those references.
 * Unbind can run only once for each binding.
 */
package com.ny.android.customer.fight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ScoreGroupAdapter$ClubPriceHolder_ViewBinding implements Unbinder {
  private ScoreGroupAdapter.ClubPriceHolder target;

  @UiThread
  public ScoreGroupAdapter$ClubPriceHolder_ViewBinding(ScoreGroupAdapter.ClubPriceHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there is not of the given
    // class, so the row layout must contain all three ids with these view types.
    target.tv_rount_name = Utils.findRequiredViewAsType(source, R.id.tv_rount_name, "field 'tv_rount_name'", TextView.class);
    target.not_yet_reported_gold = Utils.findRequiredViewAsType(source, R.id.not_yet_reported_gold, "field 'not_yet_reported_gold'", TextView.class);
    target.tv_round_recyclerview = Utils.findRequiredViewAsType(source, R.id.tv_round_recyclerview, "field 'tv_round_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreGroupAdapter.ClubPriceHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second call to unbind ends here
    // with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rount_name = null;
    target.not_yet_reported_gold = null;
    target.tv_round_recyclerview = null;
  }
}
