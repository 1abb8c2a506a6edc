/*
 * Wires the five view fields of a video row holder to the views in its row, and clears them on
 * unbind. Each view is found by id and expected type. unbind nulls its own reference first, so it
 * works only once.
 */
package com.ny.android.customer.my.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyPerfectVideoAdapter$MyVideoHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null after unbind, which the guard there relies on.
   */
  private MyPerfectVideoAdapter.MyVideoHolder target;

  @UiThread
  public MyPerfectVideoAdapter$MyVideoHolder_ViewBinding(MyPerfectVideoAdapter.MyVideoHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or an unexpected view type, e.g. mpvi_upload_layout
    // not being a LinearLayout, fails binding with the quoted field name.
    target.mviVideoBg = Utils.findRequiredViewAsType(source, R.id.mvi_video_bg, "field 'mviVideoBg'", ImageView.class);
    target.mviName = Utils.findRequiredViewAsType(source, R.id.mvi_name, "field 'mviName'", TextView.class);
    target.mviType = Utils.findRequiredViewAsType(source, R.id.mvi_type, "field 'mviType'", TextView.class);
    target.mviTime = Utils.findRequiredViewAsType(source, R.id.mvi_time, "field 'mviTime'", TextView.class);
    target.mpvi_upload_layout = Utils.findRequiredViewAsType(source, R.id.mpvi_upload_layout, "field 'mpvi_upload_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPerfectVideoAdapter.MyVideoHolder target = this.target;
    // Repeating unbind on an already cleared binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mviVideoBg = null;
    target.mviName = null;
    target.mviType = null;
    target.mviTime = null;
    target.mpvi_upload_layout = null;
  }
}
