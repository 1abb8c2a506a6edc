/*
 * Binds SelectAddressActivity's manage bar field and routes clicks on the manage button to
 * managerAddress. The button view is kept so unbind can remove its listener. unbind nulls the
 * field and the listener and throws if called twice.
 */
package com.ny.android.customer.my.receivingaddress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  private View msasManagerView;

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.msas_manager_rela = Utils.findRequiredViewAsType(source, R.id.msas_manager_rela, "field 'msas_manager_rela'", RelativeLayout.class);
    // The manage button has a click handler and no field, so it is found by id and kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.msas_manager, "method 'managerAddress'");
    msasManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.managerAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msas_manager_rela = null;

    msasManagerView.setOnClickListener(null);
    msasManagerView = null;
  }
}
