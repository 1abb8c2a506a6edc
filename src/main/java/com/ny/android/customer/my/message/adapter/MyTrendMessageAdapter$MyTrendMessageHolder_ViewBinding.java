/*
 * Binds the four views of a trend-message row holder and clears them later: an avatar image, a
 * nickname, reply content and a time. The constructor looks up each id in the inflated row and
 * assigns it to the holder. unbind nulls those fields and may run only once.
 */
package com.ny.android.customer.my.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.textview.SContentTextView;

public class MyTrendMessageAdapter$MyTrendMessageHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the holder, and nulled by the first unbind.
   */
  private MyTrendMessageAdapter.MyTrendMessageHolder target;

  @UiThread
  public MyTrendMessageAdapter$MyTrendMessageHolder_ViewBinding(
      MyTrendMessageAdapter.MyTrendMessageHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from source or the view
    // is not of the given class.
    target.mmti_image = Utils.findRequiredViewAsType(source, R.id.mmti_image, "field 'mmti_image'", ImageView.class);
    target.my_msg_nickname = Utils.findRequiredViewAsType(source, R.id.my_msg_nickname, "field 'my_msg_nickname'", TextView.class);
    target.my_msg_reply_content = Utils.findRequiredViewAsType(source, R.id.my_msg_reply_content, "field 'my_msg_reply_content'", SContentTextView.class);
    target.my_msg_time = Utils.findRequiredViewAsType(source, R.id.my_msg_time, "field 'my_msg_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrendMessageAdapter.MyTrendMessageHolder target = this.target;
    // Stops a second unbind, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmti_image = null;
    target.my_msg_nickname = null;
    target.my_msg_reply_content = null;
    target.my_msg_time = null;
  }
}
