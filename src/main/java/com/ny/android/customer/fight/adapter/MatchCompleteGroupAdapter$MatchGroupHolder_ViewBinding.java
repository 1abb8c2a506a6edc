/*
 * Connects a MatchGroupHolder to the views of one row: the constructor finds fifteen views by id
 * inside source, the root layout plus four avatar, nickname and score triples, a ranking and a
 * total. It stores them in the holder's fields, and unbind nulls those fields again. The holder is
 * kept in target so that unbind knows what to clear. The constructor must come first, and unbind
 * succeeds only once.
 */
package com.ny.android.customer.fight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MatchCompleteGroupAdapter$MatchGroupHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, and null afterwards.
   */
  private MatchCompleteGroupAdapter.MatchGroupHolder target;

  @UiThread
  public MatchCompleteGroupAdapter$MatchGroupHolder_ViewBinding(
      MatchCompleteGroupAdapter.MatchGroupHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // not found under source or the view is not of the requested class. A missing or retyped view
    // in match_complete_group_ranking_item therefore fails at bind time. root must be a
    // LinearLayout because setView gives it LinearLayout.LayoutParams.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.fcmgriHeader1 = Utils.findRequiredViewAsType(source, R.id.fcmgri_header_1, "field 'fcmgriHeader1'", ImageView.class);
    target.fcmgriNickname1 = Utils.findRequiredViewAsType(source, R.id.fcmgri_nickname_1, "field 'fcmgriNickname1'", TextView.class);
    target.fcmgriScore1 = Utils.findRequiredViewAsType(source, R.id.fcmgri_score_1, "field 'fcmgriScore1'", TextView.class);
    target.fcmgriHeader2 = Utils.findRequiredViewAsType(source, R.id.fcmgri_header_2, "field 'fcmgriHeader2'", ImageView.class);
    target.fcmgriNickname2 = Utils.findRequiredViewAsType(source, R.id.fcmgri_nickname_2, "field 'fcmgriNickname2'", TextView.class);
    target.fcmgriScore2 = Utils.findRequiredViewAsType(source, R.id.fcmgri_score_2, "field 'fcmgriScore2'", TextView.class);
    target.fcmgriHeader3 = Utils.findRequiredViewAsType(source, R.id.fcmgri_header_3, "field 'fcmgriHeader3'", ImageView.class);
    target.fcmgriNickname3 = Utils.findRequiredViewAsType(source, R.id.fcmgri_nickname_3, "field 'fcmgriNickname3'", TextView.class);
    target.fcmgriScore3 = Utils.findRequiredViewAsType(source, R.id.fcmgri_score_3, "field 'fcmgriScore3'", TextView.class);
    target.fcmgriHeader4 = Utils.findRequiredViewAsType(source, R.id.fcmgri_header_4, "field 'fcmgriHeader4'", ImageView.class);
    target.fcmgriNickname4 = Utils.findRequiredViewAsType(source, R.id.fcmgri_nickname_4, "field 'fcmgriNickname4'", TextView.class);
    target.fcmgriScore4 = Utils.findRequiredViewAsType(source, R.id.fcmgri_score_4, "field 'fcmgriScore4'", TextView.class);
    // The ranking and total cells are bound last. setView writes "-" to them for zero values.
    target.fcmgriRanking = Utils.findRequiredViewAsType(source, R.id.fcmgri_ranking, "field 'fcmgriRanking'", TextView.class);
    target.fcmgriTotalScore = Utils.findRequiredViewAsType(source, R.id.fcmgri_total_score, "field 'fcmgriTotalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets a second unbind detect the cleared
    // state and throw, while this call still clears every field.
    MatchCompleteGroupAdapter.MatchGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor, so each newly bound field needs a matching null here to
    // release its view.
    target.root = null;
    target.fcmgriHeader1 = null;
    target.fcmgriNickname1 = null;
    target.fcmgriScore1 = null;
    target.fcmgriHeader2 = null;
    target.fcmgriNickname2 = null;
    target.fcmgriScore2 = null;
    target.fcmgriHeader3 = null;
    target.fcmgriNickname3 = null;
    target.fcmgriScore3 = null;
    target.fcmgriHeader4 = null;
    target.fcmgriNickname4 = null;
    target.fcmgriScore4 = null;
    target.fcmgriRanking = null;
    target.fcmgriTotalScore = null;
  }
}
