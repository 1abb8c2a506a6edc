/*
 * Links a MyExclusiveCardConsumeRecordsHolder to its remark, amount and time TextViews. The
 * constructor looks each up by id in source and stores it on the holder, and unbind, allowed a
 * single time, sets all three back to null.
 */
package com.ny.android.customer.my.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyExclusiveCardConsumeRecordsAdapter$MyExclusiveCardConsumeRecordsHolder_ViewBinding implements Unbinder {
  private MyExclusiveCardConsumeRecordsAdapter.MyExclusiveCardConsumeRecordsHolder target;

  @UiThread
  public MyExclusiveCardConsumeRecordsAdapter$MyExclusiveCardConsumeRecordsHolder_ViewBinding(MyExclusiveCardConsumeRecordsAdapter.MyExclusiveCardConsumeRecordsHolder target,
      View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, makes this lookup throw with meceiRemark
    // named in the message.
    target.meceiRemark = Utils.findRequiredViewAsType(source, R.id.mecei_remark, "field 'meceiRemark'", TextView.class);
    target.meceiAmount = Utils.findRequiredViewAsType(source, R.id.mecei_amount, "field 'meceiAmount'", TextView.class);
    target.meceiTime = Utils.findRequiredViewAsType(source, R.id.mecei_time, "field 'meceiTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExclusiveCardConsumeRecordsAdapter.MyExclusiveCardConsumeRecordsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled before the fields, calling unbind again throws IllegalStateException
    // instead of re-clearing.
    this.target = null;

    target.meceiRemark = null;
    target.meceiAmount = null;
    target.meceiTime = null;
  }
}
