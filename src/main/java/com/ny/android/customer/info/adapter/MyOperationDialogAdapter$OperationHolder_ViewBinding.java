/*
 * Butter Knife binding for the operation dialog's row holder. The constructor finds the text view
 * in the row's view and stores it on the holder, and unbind clears both the stored holder and that
 * field.
 */
package com.ny.android.customer.info.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyOperationDialogAdapter$OperationHolder_ViewBinding implements Unbinder {
  private MyOperationDialogAdapter.OperationHolder target;

  @UiThread
  public MyOperationDialogAdapter$OperationHolder_ViewBinding(
      MyOperationDialogAdapter.OperationHolder target, View source) {
    this.target = target;

    // This throws if the row view has no view with this id, so the row layout must contain it.
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOperationDialogAdapter.OperationHolder target = this.target;
    // A second unbind call fails here because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
  }
}
