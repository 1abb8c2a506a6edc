/*
 * Connects MatchRatingDetailActivity's view fields to views found in a source view, and attaches
 * debounced click handlers to four of them. Taps on rat_play_pay, reported_gold_goal and
 * take_a_goal_video pass the tapped view to onViewClicked(View), while rl_back goes to the
 * no-argument overload. The constructor fills every field; unbind sets them back to null and
 * detaches all four listeners. A second unbind throws, so the binding can be released only once.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;
import com.view.slidebutton.SlideButton;

public class MatchRatingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private MatchRatingDetailActivity target;

  /**
   * These four fields hold the clickable views only so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View ratPlayPayView;

  private View reportedGoldGoalView;

  private View takeAGoalVideoView;

  private View rlBackView;

  @UiThread
  public MatchRatingDetailActivity_ViewBinding(final MatchRatingDetailActivity target,
      View source) {
    this.target = target;

    // view is reused for every lookup that needs both a field cast and a listener.
    View view;
    target.rat_play_title = Utils.findRequiredViewAsType(source, R.id.rat_play_title, "field 'rat_play_title'", TextView.class);
    target.rat_play_show_head = Utils.findRequiredViewAsType(source, R.id.rat_play_show_head, "field 'rat_play_show_head'", LinearLayout.class);
    target.match_count_down = Utils.findRequiredViewAsType(source, R.id.match_count_down, "field 'match_count_down'", TextView.class);
    // Field names and ids differ here and in the three lines below: right_name takes
    // user_name_right. Changing an id means editing this line, not the field name.
    target.right_name = Utils.findRequiredViewAsType(source, R.id.user_name_right, "field 'right_name'", TextView.class);
    target.right_score = Utils.findRequiredViewAsType(source, R.id.user_score_right, "field 'right_score'", TextView.class);
    target.left_name = Utils.findRequiredViewAsType(source, R.id.user_name_left, "field 'left_name'", TextView.class);
    target.left_score = Utils.findRequiredViewAsType(source, R.id.user_score_left, "field 'left_score'", TextView.class);
    target.show_name = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'show_name'", TextView.class);
    target.win_tag_layout = Utils.findRequiredViewAsType(source, R.id.win_tag_layout, "field 'win_tag_layout'", RelativeLayout.class);
    target.is_win_img = Utils.findRequiredViewAsType(source, R.id.is_win_img, "field 'is_win_img'", ImageView.class);
    target.user_winer_head = Utils.findRequiredViewAsType(source, R.id.user_winer_head, "field 'user_winer_head'", ImageView.class);
    // Clickable views go through findRequiredView and then castView, so a view of the wrong type
    // fails with an error that names rat_play_pay rather than a bare ClassCastException.
    view = Utils.findRequiredView(source, R.id.rat_play_pay, "field 'rat_play_pay' and method 'onViewClicked'");
    target.rat_play_pay = Utils.castView(view, R.id.rat_play_pay, "field 'rat_play_pay'", TextView.class);
    ratPlayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.field_points_controller = Utils.findRequiredViewAsType(source, R.id.field_points_controller, "field 'field_points_controller'", LinearLayout.class);
    target.field_points_num = Utils.findRequiredViewAsType(source, R.id.field_points_num, "field 'field_points_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reported_gold_goal, "field 'reported_gold_goal' and method 'onViewClicked'");
    target.reported_gold_goal = Utils.castView(view, R.id.reported_gold_goal, "field 'reported_gold_goal'", TextView.class);
    reportedGoldGoalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_a_goal_video, "field 'take_a_goal_video' and method 'onViewClicked'");
    target.take_a_goal_video = Utils.castView(view, R.id.take_a_goal_video, "field 'take_a_goal_video'", TextView.class);
    takeAGoalVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // public_cover_view and v_line_hold are bound as plain View, so no type check is made on them.
    target.public_cover_view = Utils.findRequiredView(source, R.id.public_cover_view, "field 'public_cover_view'");
    target.slidebtn_finish_matchrating = Utils.findRequiredViewAsType(source, R.id.slidebtn_finish_matchrating, "field 'slidebtn_finish_matchrating'", SlideButton.class);
    target.v_line_hold = Utils.findRequiredView(source, R.id.v_line_hold, "field 'v_line_hold'");
    // The field is typed SocListView, so the layout must use that class under this id despite the
    // field's name.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SocListView.class);
    target.nest_scrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nest_scrollview'", NestedScrollView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.rat_play_cancel = Utils.findRequiredViewAsType(source, R.id.rat_play_cancel, "field 'rat_play_cancel'", TextView.class);
    // Back calls the no-argument onViewClicked, unlike the other three buttons, so the activity
    // must keep both overloads.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    // rl_back has no activity field, so rlBackView is the only reference that unbind can use to
    // detach its listener.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Bound after all the listeners, so a missing id here throws when the earlier fields and
    // listeners are already set.
    target.public_tab_layout = Utils.findRequiredViewAsType(source, R.id.public_tab_layout, "field 'public_tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchRatingDetailActivity target = this.target;
    // Calling unbind twice throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rat_play_title = null;
    target.rat_play_show_head = null;
    target.match_count_down = null;
    target.right_name = null;
    target.right_score = null;
    target.left_name = null;
    target.left_score = null;
    target.show_name = null;
    target.win_tag_layout = null;
    target.is_win_img = null;
    target.user_winer_head = null;
    target.rat_play_pay = null;
    target.field_points_controller = null;
    target.field_points_num = null;
    target.reported_gold_goal = null;
    target.take_a_goal_video = null;
    target.public_cover_view = null;
    target.slidebtn_finish_matchrating = null;
    target.v_line_hold = null;
    target.recyclerview = null;
    target.nest_scrollview = null;
    target.rl_toolbar = null;
    target.rat_play_cancel = null;
    target.public_tab_layout = null;

    // Detaching the listeners stops taps on views that outlive the binding from reaching the
    // released activity.
    ratPlayPayView.setOnClickListener(null);
    ratPlayPayView = null;
    reportedGoldGoalView.setOnClickListener(null);
    reportedGoldGoalView = null;
    takeAGoalVideoView.setOnClickListener(null);
    takeAGoalVideoView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
