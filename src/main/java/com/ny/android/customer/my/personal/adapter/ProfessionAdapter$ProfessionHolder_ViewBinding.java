/*
 * Butter Knife binding for the profession grid holder. It looks up pgitg_text in the item view and
 * assigns it to the holder, and unbind clears the field once.
 */
package com.ny.android.customer.my.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ProfessionAdapter$ProfessionHolder_ViewBinding implements Unbinder {
  private ProfessionAdapter.ProfessionHolder target;

  @UiThread
  public ProfessionAdapter$ProfessionHolder_ViewBinding(ProfessionAdapter.ProfessionHolder target,
      View source) {
    this.target = target;

    target.pgitg_text = Utils.findRequiredViewAsType(source, R.id.pgitg_text, "field 'pgitg_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionAdapter.ProfessionHolder target = this.target;
    // The binding can be released only once. A second call throws because target was nulled the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pgitg_text = null;
  }
}
