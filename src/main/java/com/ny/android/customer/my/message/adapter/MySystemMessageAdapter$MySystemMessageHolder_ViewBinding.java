/*
 * Wires a system-message row holder's three text views to the matching views in an inflated row,
 * and clears them again. The constructor assigns each field from the source view, and unbind nulls
 * the same fields; unbind may run only once per binding.
 */
package com.ny.android.customer.my.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.textview.SContentTextView;

public class MySystemMessageAdapter$MySystemMessageHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder's fields; it is set to null by the first unbind.
   */
  private MySystemMessageAdapter.MySystemMessageHolder target;

  @UiThread
  public MySystemMessageAdapter$MySystemMessageHolder_ViewBinding(
      MySystemMessageAdapter.MySystemMessageHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source as a view of the given class, and the
    // quoted text names the field in the error ButterKnife raises otherwise.
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.tv_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tv_news_time'", TextView.class);
    target.tv_news_content = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tv_news_content'", SContentTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySystemMessageAdapter.MySystemMessageHolder target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_news_title = null;
    target.tv_news_time = null;
    target.tv_news_content = null;
  }
}
