/*
 * Butter Knife binding for the hobby grid holder. The constructor finds the pgitg_text TextView in
 * the item view and stores it on the holder. unbind clears that field and must run at most once
 * per binding.
 */
package com.ny.android.customer.my.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class BilliardStarAndHobbyAdapter$ProfessionHolder_ViewBinding implements Unbinder {
  private BilliardStarAndHobbyAdapter.ProfessionHolder target;

  @UiThread
  public BilliardStarAndHobbyAdapter$ProfessionHolder_ViewBinding(
      BilliardStarAndHobbyAdapter.ProfessionHolder target, View source) {
    this.target = target;

    target.pgitg_text = Utils.findRequiredViewAsType(source, R.id.pgitg_text, "field 'pgitg_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BilliardStarAndHobbyAdapter.ProfessionHolder target = this.target;
    // If unbind is called a second time, target is already null, so the call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pgitg_text = null;
  }
}
