/*
 * Binds the activity's view fields to the views found in the given layout and wires the cancel
 * view's click to onViewClicked; unbind reverses this. The constructor looks up each required view
 * by id, and the description string names the field in the error raised when a view is missing or
 * of the wrong type.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class RatingOpenTableActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind marks the bindings as
   * cleared.
   */
  private RatingOpenTableActivity target;

  /**
   * Holds the cancel view so unbind can detach its click listener.
   */
  private View view2131755323;

  @UiThread
  public RatingOpenTableActivity_ViewBinding(final RatingOpenTableActivity target, View source) {
    this.target = target;

    View view;
    target.ratTitle = Utils.findRequiredViewAsType(source, R.id.rat_title, "field 'ratTitle'", TextView.class);
    target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", RelativeLayout.class);
    target.ratPlayHeadOne = Utils.findRequiredViewAsType(source, R.id.rat_play_head_one, "field 'ratPlayHeadOne'", ImageView.class);
    target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
    target.ratPlayTitleOne = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'ratPlayTitleOne'", TextView.class);
    target.ratPlayOddsOne = Utils.findRequiredViewAsType(source, R.id.rat_play_odds_one, "field 'ratPlayOddsOne'", TextView.class);
    target.ratCountDown = Utils.findRequiredViewAsType(source, R.id.rat_count_down, "field 'ratCountDown'", TextView.class);
    target.ratPlayHead2 = Utils.findRequiredViewAsType(source, R.id.rat_play_head_second, "field 'ratPlayHead2'", ImageView.class);
    target.ratPlayNameSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_name_second, "field 'ratPlayNameSecond'", TextView.class);
    target.ratPlayTitleSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_title_second, "field 'ratPlayTitleSecond'", TextView.class);
    target.ratPlayOddsSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_odds_second, "field 'ratPlayOddsSecond'", TextView.class);
    // One lookup serves both the rat_cancel field and its click binding.
    view = Utils.findRequiredView(source, R.id.rat_cancel, "field 'rat_cancel' and method 'onViewClicked'");
    target.rat_cancel = Utils.castView(view, R.id.rat_cancel, "field 'rat_cancel'", TextView.class);
    view2131755323 = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not send two
    // cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingOpenTableActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratTitle = null;
    target.player_layout = null;
    target.ratPlayHeadOne = null;
    target.ratPlayNameOne = null;
    target.ratPlayTitleOne = null;
    target.ratPlayOddsOne = null;
    target.ratCountDown = null;
    target.ratPlayHead2 = null;
    target.ratPlayNameSecond = null;
    target.ratPlayTitleSecond = null;
    target.ratPlayOddsSecond = null;
    target.rat_cancel = null;

    // Removing the listener drops the view's reference to the activity along with the field
    // references above.
    view2131755323.setOnClickListener(null);
    view2131755323 = null;
  }
}
