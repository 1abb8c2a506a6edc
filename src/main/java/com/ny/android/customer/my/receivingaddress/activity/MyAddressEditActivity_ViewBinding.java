/*
 * Connects MyAddressEditActivity's view fields to the views in its layout and routes clicks on the
 * area field and the submit button to its submit method. The constructor finds each required view
 * by id and casts it to the field's type. It keeps the two clickable views so unbind can detach
 * their listeners. unbind clears every field, and a second call throws IllegalStateException.
 */
package com.ny.android.customer.my.receivingaddress.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyAddressEditActivity_ViewBinding implements Unbinder {
  private MyAddressEditActivity target;

  private View tbcwaAreaView;

  private View tbcwaSubmitView;

  @UiThread
  public MyAddressEditActivity_ViewBinding(final MyAddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.tbcwa_name = Utils.findRequiredViewAsType(source, R.id.tbcwa_name, "field 'tbcwa_name'", EditText.class);
    target.tbcwa_phone = Utils.findRequiredViewAsType(source, R.id.tbcwa_phone, "field 'tbcwa_phone'", EditText.class);
    // tbcwa_area is both a field and a click source, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tbcwa_area, "field 'tbcwa_area' and method 'submit'");
    target.tbcwa_area = Utils.castView(view, R.id.tbcwa_area, "field 'tbcwa_area'", TextView.class);
    tbcwaAreaView = view;
    // The debouncing listener ignores clicks that come too quickly after one another. It passes
    // the view on, and submit tells the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
    target.tbcwa_address = Utils.findRequiredViewAsType(source, R.id.tbcwa_address, "field 'tbcwa_address'", EditText.class);
    target.is_default = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'is_default'", CheckBox.class);
    // The submit button has only a listener and no field.
    view = Utils.findRequiredView(source, R.id.tbcwa_submit, "method 'submit'");
    tbcwaSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressEditActivity target = this.target;
    // A null target marks the bindings as already cleared, so they are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbcwa_name = null;
    target.tbcwa_phone = null;
    target.tbcwa_area = null;
    target.tbcwa_address = null;
    target.is_default = null;

    tbcwaAreaView.setOnClickListener(null);
    tbcwaAreaView = null;
    tbcwaSubmitView.setOnClickListener(null);
    tbcwaSubmitView = null;
  }
}
