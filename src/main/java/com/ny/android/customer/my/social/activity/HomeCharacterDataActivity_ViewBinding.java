/*
 * Connects a HomeCharacterDataActivity to its layout through ButterKnife. The constructor looks up
 * each view under source, stores typed references in the activity's fields, and attaches
 * debouncing click listeners that pass taps to the activity's onClick or operateButtonClick. Each
 * view that gets a listener is also kept in one of this object's own view fields, so unbind can
 * detach it later. unbind undoes the work: it clears every activity field, removes each listener
 * and drops the held views, and it may run only once per binding.
 */
package com.ny.android.customer.my.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.textview.HtmlVerticalMarqueeView;

public class HomeCharacterDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeCharacterDataActivity target;

  /**
   * Holds the header image so unbind can remove its click listener; the other view fields below do
   * the same for the edit, follow, look-master, talk and back views.
   */
  private View view2131755861;

  private View view2131755886;

  private View view2131755884;

  private View view2131755868;

  private View view2131755885;

  private View view2131755888;

  /**
   * Every lookup here is required: findRequiredView throws IllegalStateException when the id is
   * missing from source, and the cast helpers throw when the view has the wrong class, with the
   * quoted string naming the field or method in the message.
   */
  @UiThread
  public HomeCharacterDataActivity_ViewBinding(final HomeCharacterDataActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not the activity also gets a field
    // for it.
    View view;
    target.homepage_scorll_view = Utils.findRequiredViewAsType(source, R.id.homepage_scorll_view, "field 'homepage_scorll_view'", NestedScrollView.class);
    target.home_page_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.home_page_title_bar_layout, "field 'home_page_title_bar_layout'", RelativeLayout.class);
    // The description names both the field and the method, so a failed lookup points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.homepage_header, "field 'homepageHeader' and method 'onClick'");
    target.homepageHeader = Utils.castView(view, R.id.homepage_header, "field 'homepageHeader'", ImageView.class);
    view2131755861 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the current click has been handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so the listener
        // keeps the activity reachable until unbind removes it.
        target.onClick(p0);
      }
    });
    target.homepage_header_crown = Utils.findRequiredViewAsType(source, R.id.homepage_header_crown, "field 'homepage_header_crown'", ImageView.class);
    // Field names and ids differ here: homepageNickname is bound to rat_play_name_one, homepageSex
    // to rat_play_level_one and homepage_name_title to rat_play_title_one, so renaming either side
    // must keep this pairing.
    target.homepageNickname = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'homepageNickname'", TextView.class);
    target.homepageSex = Utils.findRequiredViewAsType(source, R.id.rat_play_level_one, "field 'homepageSex'", ImageView.class);
    target.homepage_name_title = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'homepage_name_title'", TextView.class);
    target.club_ofern_go_layout = Utils.findRequiredViewAsType(source, R.id.club_ofern_go_layout, "field 'club_ofern_go_layout'", LinearLayout.class);
    // fight_tips_marqueeView is bound to the club_tips_marqueeView id, not to an id of the same
    // name.
    target.fight_tips_marqueeView = Utils.findRequiredViewAsType(source, R.id.club_tips_marqueeView, "field 'fight_tips_marqueeView'", HtmlVerticalMarqueeView.class);
    target.homepage_header_layout = Utils.findRequiredViewAsType(source, R.id.homepage_header_layout, "field 'homepage_header_layout'", RelativeLayout.class);
    target.homepage_news_odds = Utils.findRequiredViewAsType(source, R.id.homepage_news_odds, "field 'homepage_news_odds'", TextView.class);
    target.homepage_news_rating = Utils.findRequiredViewAsType(source, R.id.homepage_news_rating, "field 'homepage_news_rating'", TextView.class);
    target.homepage_news_record = Utils.findRequiredViewAsType(source, R.id.homepage_news_record, "field 'homepage_news_record'", TextView.class);
    target.user_rank_pl = Utils.findRequiredViewAsType(source, R.id.user_rank_pl, "field 'user_rank_pl'", TextView.class);
    target.homepage_news_info_constellations = Utils.findRequiredViewAsType(source, R.id.homepage_news_info_constellations, "field 'homepage_news_info_constellations'", TextView.class);
    target.homepage_news_info_occupation = Utils.findRequiredViewAsType(source, R.id.homepage_news_info_occupation, "field 'homepage_news_info_occupation'", TextView.class);
    target.homepage_news_info_hobby = Utils.findRequiredViewAsType(source, R.id.homepage_news_info_hobby, "field 'homepage_news_info_hobby'", TextView.class);
    target.homepage_news_info_activearea = Utils.findRequiredViewAsType(source, R.id.homepage_news_info_activearea, "field 'homepage_news_info_activearea'", TextView.class);
    target.homepage_news_info_tableyears = Utils.findRequiredViewAsType(source, R.id.homepage_news_info_tableyears, "field 'homepage_news_info_tableyears'", TextView.class);
    target.homepage_news_info_table_type = Utils.findRequiredViewAsType(source, R.id.homepage_news_info_table_type, "field 'homepage_news_info_table_type'", TextView.class);
    target.homepage_news_info_favorite_star = Utils.findRequiredViewAsType(source, R.id.homepage_news_info_favorite_star, "field 'homepage_news_info_favorite_star'", TextView.class);
    target.follow_talk_layout = Utils.findRequiredViewAsType(source, R.id.follow_talk_layout, "field 'follow_talk_layout'", LinearLayout.class);
    // The follow and talk buttons, and the back view below, all call operateButtonClick, so that
    // method has to tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.homepage_follow_operate, "field 'homepageFollowOperate' and method 'operateButtonClick'");
    target.homepageFollowOperate = Utils.castView(view, R.id.homepage_follow_operate, "field 'homepageFollowOperate'", Button.class);
    view2131755884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homepage_talk, "field 'homepage_talk' and method 'operateButtonClick'");
    target.homepage_talk = Utils.castView(view, R.id.homepage_talk, "field 'homepage_talk'", Button.class);
    view2131755885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateButtonClick(p0);
      }
    });
    // The edit text shares onClick with the header image and with hcd_look_master below.
    view = Utils.findRequiredView(source, R.id.homepage_edit, "field 'homepage_edit' and method 'onClick'");
    target.homepage_edit = Utils.castView(view, R.id.homepage_edit, "field 'homepage_edit'", TextView.class);
    view2131755886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // hcd_look_master and home_page_back are bound only for clicks; the activity gets no field for
    // them, so this binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.hcd_look_master, "method 'onClick'");
    view2131755868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_back, "method 'operateButtonClick'");
    view2131755888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCharacterDataActivity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first is what marks this binding as spent.
    this.target = null;

    // Drops the activity's references to the views of its layout.
    target.homepage_scorll_view = null;
    target.home_page_title_bar_layout = null;
    target.homepageHeader = null;
    target.homepage_header_crown = null;
    target.homepageNickname = null;
    target.homepageSex = null;
    target.homepage_name_title = null;
    target.club_ofern_go_layout = null;
    target.fight_tips_marqueeView = null;
    target.homepage_header_layout = null;
    target.homepage_news_odds = null;
    target.homepage_news_rating = null;
    target.homepage_news_record = null;
    target.user_rank_pl = null;
    target.homepage_news_info_constellations = null;
    target.homepage_news_info_occupation = null;
    target.homepage_news_info_hobby = null;
    target.homepage_news_info_activearea = null;
    target.homepage_news_info_tableyears = null;
    target.homepage_news_info_table_type = null;
    target.homepage_news_info_favorite_star = null;
    target.follow_talk_layout = null;
    target.homepageFollowOperate = null;
    target.homepage_talk = null;
    target.homepage_edit = null;

    // Each listener captured target, so removing the listeners also removes the views' path back
    // to the activity.
    view2131755861.setOnClickListener(null);
    view2131755861 = null;
    view2131755884.setOnClickListener(null);
    view2131755884 = null;
    view2131755885.setOnClickListener(null);
    view2131755885 = null;
    view2131755886.setOnClickListener(null);
    view2131755886 = null;
    view2131755868.setOnClickListener(null);
    view2131755868 = null;
    view2131755888.setOnClickListener(null);
    view2131755888 = null;
  }
}
