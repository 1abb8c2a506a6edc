/*
 * Finds the logo image, name text and distance text of one SearchRemamedAdapter item and stores
 * them in the holder, then nulls them in unbind. Each lookup stops binding with an exception if
 * the id is absent or the view's class differs. unbind clears the target first, so calling it
 * again throws IllegalStateException.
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

public class SearchRemamedAdapter$ModulesHolder_ViewBinding implements Unbinder {
  private SearchRemamedAdapter.ModulesHolder target;

  @UiThread
  public SearchRemamedAdapter$ModulesHolder_ViewBinding(SearchRemamedAdapter.ModulesHolder target,
      View source) {
    this.target = target;

    target.search_recomaned_img = Utils.findRequiredViewAsType(source, R.id.search_recomaned_img, "field 'search_recomaned_img'", ImageView.class);
    target.search_recomaned_name = Utils.findRequiredViewAsType(source, R.id.search_recomaned_name, "field 'search_recomaned_name'", TextView.class);
    target.search_recomaned_distance = Utils.findRequiredViewAsType(source, R.id.search_recomaned_distance, "field 'search_recomaned_distance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRemamedAdapter.ModulesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_recomaned_img = null;
    target.search_recomaned_name = null;
    target.search_recomaned_distance = null;
  }
}
