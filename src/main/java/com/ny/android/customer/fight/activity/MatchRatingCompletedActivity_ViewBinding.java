/*
 * Connects MatchRatingCompletedActivity's annotated fields to views found in a source view, and
 * routes taps on return_home to onViewClicked through a DebouncingOnClickListener. The constructor
 * needs a view tree that holds every listed id. unbind reverses each field assignment and the
 * listener, and can succeed only once.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.viewpager_indicator.MZBannerView;

public class MatchRatingCompletedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MatchRatingCompletedActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View returnHomeView;

  @UiThread
  public MatchRatingCompletedActivity_ViewBinding(final MatchRatingCompletedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if return_home
    // is missing from the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.return_home, "field 'return_home' and method 'onViewClicked'");
    target.return_home = Utils.castView(view, R.id.return_home, "field 'return_home'", TextView.class);
    returnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNormalBanner = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mNormalBanner'", MZBannerView.class);
    target.fcmgri_ranking = Utils.findRequiredViewAsType(source, R.id.fcmgri_ranking, "field 'fcmgri_ranking'", TextView.class);
    target.iv_tag_match = Utils.findRequiredViewAsType(source, R.id.iv_tag_match, "field 'iv_tag_match'", ImageView.class);
    target.fcmgri_header_1 = Utils.findRequiredViewAsType(source, R.id.fcmgri_header_1, "field 'fcmgri_header_1'", ImageView.class);
    target.as_score_recyclerview = Utils.findRequiredViewAsType(source, R.id.as_score_recyclerview, "field 'as_score_recyclerview'", RecyclerView.class);
    target.refresh_recyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'refresh_recyclerview'", RecyclerView.class);
    target.tv_groups_tips = Utils.findRequiredViewAsType(source, R.id.tv_groups_tips, "field 'tv_groups_tips'", TextView.class);
    target.goal_record_or_report_record = Utils.findRequiredViewAsType(source, R.id.goal_record_or_report_record, "field 'goal_record_or_report_record'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRatingCompletedActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return_home = null;
    target.mNormalBanner = null;
    target.fcmgri_ranking = null;
    target.iv_tag_match = null;
    target.fcmgri_header_1 = null;
    target.as_score_recyclerview = null;
    target.refresh_recyclerview = null;
    target.tv_groups_tips = null;
    target.goal_record_or_report_record = null;

    // Removing the listener stops later taps from reaching the released activity.
    returnHomeView.setOnClickListener(null);
    returnHomeView = null;
  }
}
