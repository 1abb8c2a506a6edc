/*
 * Binds PublicNative_JsActivity's title bar, progress bar and container views from a source view,
 * and routes clicks on the back and more buttons to onViewClick. The two clickable views are kept
 * in fields so that unbind can remove their listeners after clearing the target's fields.
 */
package com.ny.android.customer.info.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class PublicNative_JsActivity_ViewBinding implements Unbinder {
  private PublicNative_JsActivity target;

  private View view2131755444;

  private View view2131756363;

  @UiThread
  public PublicNative_JsActivity_ViewBinding(final PublicNative_JsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, so the layout
    // must contain every id used here.
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.public_web_view_progress, "field 'webViewProgressBar'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onViewClick'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    view2131755444 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_more, "field 'toolbar_more' and method 'onViewClick'");
    target.toolbar_more = Utils.castView(view, R.id.toolbar_more, "field 'toolbar_more'", ImageView.class);
    view2131756363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.info_detail_toolbar_layout = Utils.findRequiredViewAsType(source, R.id.info_detail_toolbar_layout, "field 'info_detail_toolbar_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicNative_JsActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewProgressBar = null;
    target.mLayout = null;
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_more = null;
    target.info_detail_toolbar_layout = null;

    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131756363.setOnClickListener(null);
    view2131756363 = null;
  }
}
