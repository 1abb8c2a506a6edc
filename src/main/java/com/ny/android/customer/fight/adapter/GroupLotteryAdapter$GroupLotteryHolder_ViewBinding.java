/*
 * Connects a GroupLotteryHolder to the views of one row: the constructor looks up sixteen views by
 * id inside source and stores them in the holder's fields, and unbind later clears those same
 * fields. The holder is kept in target so that unbind knows what to clear. The constructor must
 * run first, and unbind may succeed only once per binding.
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

public class GroupLotteryAdapter$GroupLotteryHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, so a null value marks a
   * binding that has already been released.
   */
  private GroupLotteryAdapter.GroupLotteryHolder target;

  @UiThread
  public GroupLotteryAdapter$GroupLotteryHolder_ViewBinding(
      GroupLotteryAdapter.GroupLotteryHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent from source
    // or the view is not of the given class, and its message names the quoted field. A layout that
    // drops or retypes one of these views therefore fails here, not later as a null or cast error
    // inside setView.
    target.gliHeader1 = Utils.findRequiredViewAsType(source, R.id.gli_header_1, "field 'gliHeader1'", ImageView.class);
    target.gliNickname1 = Utils.findRequiredViewAsType(source, R.id.gli_nickname_1, "field 'gliNickname1'", TextView.class);
    target.gliScore1 = Utils.findRequiredViewAsType(source, R.id.gli_score_1, "field 'gliScore1'", TextView.class);
    target.gliHeader2 = Utils.findRequiredViewAsType(source, R.id.gli_header_2, "field 'gliHeader2'", ImageView.class);
    target.gliNickname2 = Utils.findRequiredViewAsType(source, R.id.gli_nickname_2, "field 'gliNickname2'", TextView.class);
    target.gliScore2 = Utils.findRequiredViewAsType(source, R.id.gli_score_2, "field 'gliScore2'", TextView.class);
    target.gliHeader3 = Utils.findRequiredViewAsType(source, R.id.gli_header_3, "field 'gliHeader3'", ImageView.class);
    target.gliNickname3 = Utils.findRequiredViewAsType(source, R.id.gli_nickname_3, "field 'gliNickname3'", TextView.class);
    target.gliScore3 = Utils.findRequiredViewAsType(source, R.id.gli_score_3, "field 'gliScore3'", TextView.class);
    target.gliHeader4 = Utils.findRequiredViewAsType(source, R.id.gli_header_4, "field 'gliHeader4'", ImageView.class);
    target.gliNickname4 = Utils.findRequiredViewAsType(source, R.id.gli_nickname_4, "field 'gliNickname4'", TextView.class);
    target.gliScore4 = Utils.findRequiredViewAsType(source, R.id.gli_score_4, "field 'gliScore4'", TextView.class);
    // viewVerticalLayout is looked up with findRequiredView and no class check, because the field
    // is a plain View.
    target.viewVerticalLayout = Utils.findRequiredView(source, R.id.view_vertical_layout, "field 'viewVerticalLayout'");
    target.gliRankText = Utils.findRequiredViewAsType(source, R.id.gli_rank_text, "field 'gliRankText'", TextView.class);
    target.gliRanking = Utils.findRequiredViewAsType(source, R.id.gli_ranking, "field 'gliRanking'", TextView.class);
    target.gliTotalScore = Utils.findRequiredViewAsType(source, R.id.gli_total_score, "field 'gliTotalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and then nulling the field lets the rest of the method clear the
    // holder, while a second call sees null and throws.
    GroupLotteryAdapter.GroupLotteryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here so the holder stops referencing the row's
    // views; a field added above needs a matching line here.
    target.gliHeader1 = null;
    target.gliNickname1 = null;
    target.gliScore1 = null;
    target.gliHeader2 = null;
    target.gliNickname2 = null;
    target.gliScore2 = null;
    target.gliHeader3 = null;
    target.gliNickname3 = null;
    target.gliScore3 = null;
    target.gliHeader4 = null;
    target.gliNickname4 = null;
    target.gliScore4 = null;
    target.viewVerticalLayout = null;
    target.gliRankText = null;
    target.gliRanking = null;
    target.gliTotalScore = null;
  }
}
