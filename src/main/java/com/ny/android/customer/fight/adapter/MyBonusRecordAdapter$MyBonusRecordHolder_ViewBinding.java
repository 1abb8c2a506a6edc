/*
 * Finds the category, date, money and status text views of one bonus-record row and stores them in
 * the holder's fields. unbind clears them again and throws if the binding was already cleared.
 */
package com.ny.android.customer.fight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyBonusRecordAdapter$MyBonusRecordHolder_ViewBinding implements Unbinder {
  private MyBonusRecordAdapter.MyBonusRecordHolder target;

  @UiThread
  public MyBonusRecordAdapter$MyBonusRecordHolder_ViewBinding(
      MyBonusRecordAdapter.MyBonusRecordHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view is not a TextView. The
    // quoted name only appears in that error.
    target.myWardCategory = Utils.findRequiredViewAsType(source, R.id.my_ward_category, "field 'myWardCategory'", TextView.class);
    target.myWardDate = Utils.findRequiredViewAsType(source, R.id.my_ward_date, "field 'myWardDate'", TextView.class);
    target.myWardMoney = Utils.findRequiredViewAsType(source, R.id.my_ward_money, "field 'myWardMoney'", TextView.class);
    target.myWardStatue = Utils.findRequiredViewAsType(source, R.id.my_ward_statue, "field 'myWardStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBonusRecordAdapter.MyBonusRecordHolder target = this.target;
    // A second unbind call reaches this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWardCategory = null;
    target.myWardDate = null;
    target.myWardMoney = null;
    target.myWardStatue = null;
  }
}
