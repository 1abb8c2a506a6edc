/*
 * Looks up the six views of one score row in a MatchFieldAreaAdapter holder and later releases
 * them. The constructor resolves each id inside the given row view and writes it into the holder's
 * fields. unbind nulls the same fields and this binder's own target reference. unbind may run once
 * per binder, since the cleared target makes a second call throw IllegalStateException.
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

public class MatchFieldAreaAdapter$PlaysRankingsHolder_ViewBinding implements Unbinder {
  private MatchFieldAreaAdapter.PlaysRankingsHolder target;

  @UiThread
  public MatchFieldAreaAdapter$PlaysRankingsHolder_ViewBinding(MatchFieldAreaAdapter.PlaysRankingsHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the row layout lacks the id or holds a view of
    // another class. Renaming or retyping a view in item_match_field_area therefore breaks here
    // rather than inside setView.
    target.user_name_left = Utils.findRequiredViewAsType(source, R.id.user_name_left, "field 'user_name_left'", TextView.class);
    target.user_score_left = Utils.findRequiredViewAsType(source, R.id.user_score_left, "field 'user_score_left'", TextView.class);
    target.user_mark_left = Utils.findRequiredViewAsType(source, R.id.user_mark_left, "field 'user_mark_left'", ImageView.class);
    target.user_name_right = Utils.findRequiredViewAsType(source, R.id.user_name_right, "field 'user_name_right'", TextView.class);
    target.user_score_right = Utils.findRequiredViewAsType(source, R.id.user_score_right, "field 'user_score_right'", TextView.class);
    target.user_mark_right = Utils.findRequiredViewAsType(source, R.id.user_mark_right, "field 'user_mark_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchFieldAreaAdapter.PlaysRankingsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name_left = null;
    target.user_score_left = null;
    target.user_mark_left = null;
    target.user_name_right = null;
    target.user_score_right = null;
    target.user_mark_right = null;
  }
}
