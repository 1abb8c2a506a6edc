/*
 * Binds the feedback screen's EditText to strFeedBack on construction and drops that reference on
 * unbind; calling unbind a second time throws.
 */
package com.ny.android.customer.my.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class FeedBack17SNKActivity_ViewBinding implements Unbinder {
  private FeedBack17SNKActivity target;

  @UiThread
  public FeedBack17SNKActivity_ViewBinding(FeedBack17SNKActivity target, View source) {
    this.target = target;

    // Fails, naming strFeedBack, if the layout has no edit_feedback_id view of type EditText.
    target.strFeedBack = Utils.findRequiredViewAsType(source, R.id.edit_feedback_id, "field 'strFeedBack'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBack17SNKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strFeedBack = null;
  }
}
