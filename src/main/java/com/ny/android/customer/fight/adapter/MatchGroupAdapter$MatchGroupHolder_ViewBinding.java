/*
 * Finds fourteen views inside a match-group row (four avatar, nickname and score triples, plus the
 * ranking and total-score labels) and stores them in a MatchGroupHolder's fields. unbind later
 * clears those fields. The constructor has to run before unbind. unbind succeeds only once,
 * because a second call finds the stored target already null and throws.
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

public class MatchGroupAdapter$MatchGroupHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose view fields this object fills. unbind sets it to null, and that null is how the
   * binding knows it has been cleared.
   */
  private MatchGroupAdapter.MatchGroupHolder target;

  /**
   * Every lookup uses findRequiredViewAsType, which fails when the id is absent from source or the
   * view is not of the requested class. The quoted field name only goes into that failure message.
   * Marked to run on the UI thread.
   */
  @UiThread
  public MatchGroupAdapter$MatchGroupHolder_ViewBinding(
      MatchGroupAdapter.MatchGroupHolder target, View source) {
    this.target = target;

    // The three views of each player slot are bound one after another, slots 1 to 4, and then the
    // two group-level labels.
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
    target.fcmgriRanking = Utils.findRequiredViewAsType(source, R.id.fcmgri_ranking, "field 'fcmgriRanking'", TextView.class);
    target.fcmgriTotalScore = Utils.findRequiredViewAsType(source, R.id.fcmgri_total_score, "field 'fcmgriTotalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is nulled, so its views can still be
    // cleared below.
    MatchGroupAdapter.MatchGroupHolder target = this.target;
    // A second unbind lands here and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the holder's references into the row layout.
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
