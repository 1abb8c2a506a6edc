/*
 * Connects each MyAddressHolder field to the view with the matching id inside one address row, and
 * lets those references go on unbind. The constructor fills all six fields at once. unbind clears
 * them together with the stored target, so each binding can be released only once.
 */
package com.ny.android.customer.my.receivingaddress.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyAddressAdapter$MyAddressHolder_ViewBinding implements Unbinder {
  private MyAddressAdapter.MyAddressHolder target;

  @UiThread
  public MyAddressAdapter$MyAddressHolder_ViewBinding(MyAddressAdapter.MyAddressHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view is not of
    // the given class. Its error message names the quoted field, so the layout must contain all
    // six ids.
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_phone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'address_phone'", TextView.class);
    target.address_detailed_address = Utils.findRequiredViewAsType(source, R.id.address_detailed_address, "field 'address_detailed_address'", TextView.class);
    target.msai_is_default = Utils.findRequiredViewAsType(source, R.id.msai_is_default, "field 'msai_is_default'", CheckBox.class);
    target.msai_edit = Utils.findRequiredViewAsType(source, R.id.msai_edit, "field 'msai_edit'", TextView.class);
    target.msai_delete = Utils.findRequiredViewAsType(source, R.id.msai_delete, "field 'msai_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAdapter.MyAddressHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_name = null;
    target.address_phone = null;
    target.address_detailed_address = null;
    target.msai_is_default = null;
    target.msai_edit = null;
    target.msai_delete = null;
  }
}
