/*
 * Wires the game record row's views into MatchRatingGameRecordAdapter's holder: a name, a score
 * and a winner mark for each of the two sides. The constructor looks up all six ids in the source
 * view and throws if one is missing or of the wrong type. unbind nulls them exactly once and
 * throws on a repeat call.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MatchRatingGameRecordAdapter$MatchRatingGameRecordHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled, kept so unbind can clear it.
   */
  private MatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target;

  @UiThread
  public MatchRatingGameRecordAdapter$MatchRatingGameRecordHolder_ViewBinding(
      MatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target, View source) {
    this.target = target;

    // Left-side views come first, then the right side; each field name matches its id.
    target.user_name_left = Utils.findRequiredViewAsType(source, R.id.user_name_left, "field 'user_name_left'", TextView.class);
    target.user_score_left = Utils.findRequiredViewAsType(source, R.id.user_score_left, "field 'user_score_left'", TextView.class);
    target.user_mark_left = Utils.findRequiredViewAsType(source, R.id.user_mark_left, "field 'user_mark_left'", ImageView.class);
    target.user_name_right = Utils.findRequiredViewAsType(source, R.id.user_name_right, "field 'user_name_right'", TextView.class);
    target.user_score_right = Utils.findRequiredViewAsType(source, R.id.user_score_right, "field 'user_score_right'", TextView.class);
    target.user_mark_right = Utils.findRequiredViewAsType(source, R.id.user_mark_right, "field 'user_mark_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name_left = null;
    target.user_score_left = null;
    target.user_mark_left = null;
    target.user_name_right = null;
    target.user_score_right = null;
    target.user_mark_right = null;
  }
}
