/*
 * Connects the seven views of a match record row to a MatchRatingGameRecordHolder. The constructor
 * finds each one by id in source, five as TextView and two as ImageView, and stores them on the
 * holder, while unbind nulls all seven and the kept target. The adapter can read these fields only
 * between the two calls, and a second unbind throws because target is then null.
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

public class SocMatchRatingGameRecordAdapter$MatchRatingGameRecordHolder_ViewBinding implements Unbinder {
  private SocMatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target;

  @UiThread
  public SocMatchRatingGameRecordAdapter$MatchRatingGameRecordHolder_ViewBinding(
      SocMatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target, View source) {
    this.target = target;

    target.marriName1 = Utils.findRequiredViewAsType(source, R.id.marri_name_1, "field 'marriName1'", TextView.class);
    target.marri_score_1 = Utils.findRequiredViewAsType(source, R.id.marri_score_1, "field 'marri_score_1'", TextView.class);
    // The winner icons are looked up as ImageView, so a different view type at this id makes
    // binding fail.
    target.marriWinImg1 = Utils.findRequiredViewAsType(source, R.id.marri_win_img_1, "field 'marriWinImg1'", ImageView.class);
    target.marri_score_2 = Utils.findRequiredViewAsType(source, R.id.marri_score_2, "field 'marri_score_2'", TextView.class);
    // marri_vs is bound and released like the rest, although setView never writes to it.
    target.marri_vs = Utils.findRequiredViewAsType(source, R.id.marri_vs, "field 'marri_vs'", TextView.class);
    target.marriName2 = Utils.findRequiredViewAsType(source, R.id.marri_name_2, "field 'marriName2'", TextView.class);
    target.marriWinImg2 = Utils.findRequiredViewAsType(source, R.id.marri_win_img_2, "field 'marriWinImg2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocMatchRatingGameRecordAdapter.MatchRatingGameRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marriName1 = null;
    target.marri_score_1 = null;
    target.marriWinImg1 = null;
    target.marri_score_2 = null;
    target.marri_vs = null;
    target.marriName2 = null;
    target.marriWinImg2 = null;
  }
}
