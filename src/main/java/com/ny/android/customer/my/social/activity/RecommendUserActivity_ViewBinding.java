/*
 * Connects RecommendUserActivity's more button, title text and cover view by id. Clicks on the
 * first two go through debouncing listeners to switchFriendType and onTitleLayoutClick, which take
 * no view argument. Both clickable views are also kept here, so unbind can remove their listeners
 * after clearing the activity's fields. unbind may run only once and throws IllegalStateException
 * on a second call.
 */
package com.ny.android.customer.my.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class RecommendUserActivity_ViewBinding implements Unbinder {
  private RecommendUserActivity target;

  /**
   * Held only so unbind can remove the listener from the more button; view2131755895 does the same
   * for the title.
   */
  private View view2131755896;

  private View view2131755895;

  @UiThread
  public RecommendUserActivity_ViewBinding(final RecommendUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_operate_more, "field 'img_operate_more' and method 'switchFriendType'");
    target.img_operate_more = Utils.castView(view, R.id.img_operate_more, "field 'img_operate_more'", ImageView.class);
    view2131755896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchFriendType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleName, "field 'tv_titleName' and method 'onTitleLayoutClick'");
    target.tv_titleName = Utils.castView(view, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view2131755895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleLayoutClick();
      }
    });
    // Bound as a plain View with no cast and no listener; the activity only changes its alpha.
    target.public_cover_view = Utils.findRequiredView(source, R.id.public_cover_view, "field 'public_cover_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_operate_more = null;
    target.tv_titleName = null;
    target.public_cover_view = null;

    // Each listener captured target, so removing them ends the views' references to the activity.
    view2131755896.setOnClickListener(null);
    view2131755896 = null;
    view2131755895.setOnClickListener(null);
    view2131755895 = null;
  }
}
