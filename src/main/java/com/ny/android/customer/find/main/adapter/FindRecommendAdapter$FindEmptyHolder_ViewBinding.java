/*
 * Binds the empty-state row's icon and text views to the holder's fields by resource id, and
 * clears them on unbind. Each lookup is required, so this binding fits only a row layout that
 * holds both ids.
 */
package com.ny.android.customer.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class FindRecommendAdapter$FindEmptyHolder_ViewBinding implements Unbinder {
  private FindRecommendAdapter.FindEmptyHolder target;

  @UiThread
  public FindRecommendAdapter$FindEmptyHolder_ViewBinding(FindRecommendAdapter.FindEmptyHolder target,
      View source) {
    this.target = target;

    target.img_empty_icon = Utils.findRequiredViewAsType(source, R.id.img_empty_icon, "field 'img_empty_icon'", ImageView.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendAdapter.FindEmptyHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_empty_icon = null;
    target.tv_empty_text = null;
  }
}
