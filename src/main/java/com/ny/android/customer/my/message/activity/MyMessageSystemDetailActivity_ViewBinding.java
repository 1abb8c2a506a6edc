/*
 * Binds the four text views and the look_at_detail button into MyMessageSystemDetailActivity.
 * Button clicks go to checkDetail through a DebouncingOnClickListener, which drops a click that
 * arrives while a previous one is still being handled. unbind clears all bound fields and detaches
 * the listener.
 */
package com.ny.android.customer.my.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.textview.SContentTextView;

public class MyMessageSystemDetailActivity_ViewBinding implements Unbinder {
  private MyMessageSystemDetailActivity target;

  /**
   * Keeps the button's view after binding so unbind can remove its click listener.
   */
  private View view2131756142;

  @UiThread
  public MyMessageSystemDetailActivity_ViewBinding(final MyMessageSystemDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_title'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", SContentTextView.class);
    // Throws if the layout lacks look_at_detail; the cast below checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.look_at_detail, "field 'look_at_detail' and method 'checkDetail'");
    target.look_at_detail = Utils.castView(view, R.id.look_at_detail, "field 'look_at_detail'", Button.class);
    view2131756142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageSystemDetailActivity target = this.target;
    // A second unbind throws, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_user = null;
    target.tv_time = null;
    target.tv_content = null;
    target.look_at_detail = null;

    view2131756142.setOnClickListener(null);
    view2131756142 = null;
  }
}
