/*
 * Butter Knife binding for one points-record row. The constructor looks up the type, count and
 * date TextViews in the row view and stores each on the holder. unbind nulls all three fields and
 * may run only once.
 */
package com.ny.android.customer.my.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyPointsGrowthRecordsAdapter$MyGrowthRecordsHolder_ViewBinding implements Unbinder {
  private MyPointsGrowthRecordsAdapter.MyGrowthRecordsHolder target;

  @UiThread
  public MyPointsGrowthRecordsAdapter$MyGrowthRecordsHolder_ViewBinding(
      MyPointsGrowthRecordsAdapter.MyGrowthRecordsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the row layout lacks this id
    // or the view is not a TextView.
    target.migri_type = Utils.findRequiredViewAsType(source, R.id.migri_type, "field 'migri_type'", TextView.class);
    target.migri_count = Utils.findRequiredViewAsType(source, R.id.migri_count, "field 'migri_count'", TextView.class);
    target.migri_date = Utils.findRequiredViewAsType(source, R.id.migri_date, "field 'migri_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointsGrowthRecordsAdapter.MyGrowthRecordsHolder target = this.target;
    // A repeated unbind finds target already cleared and throws, so the three fields are cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.migri_type = null;
    target.migri_count = null;
    target.migri_date = null;
  }
}
