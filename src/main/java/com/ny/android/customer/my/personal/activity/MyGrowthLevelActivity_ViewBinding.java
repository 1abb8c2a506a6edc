package com.ny.android.customer.my.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.ny.android.customer.R;

/**
 * Binds eight views of MyGrowthLevelActivity's layout into its fields and sends clicks on two rows
 * to checkInfo; unbind clears all of them once.
 */
public class MyGrowthLevelActivity_ViewBinding implements Unbinder {
  private MyGrowthLevelActivity target;

  /**
   * Keeps the Rela_level row so unbind can detach its listener; the next field does the same for
   * Rela_Growth.
   */
  private View view2131756059;

  private View view2131756062;

  @UiThread
  public MyGrowthLevelActivity_ViewBinding(final MyGrowthLevelActivity target, View source) {
    this.target = target;

    View view;
    target.tv_initial_grade = Utils.findRequiredViewAsType(source, R.id.tv_initial_grade, "field 'tv_initial_grade'", TextView.class);
    target.tv_end_grade = Utils.findRequiredViewAsType(source, R.id.tv_end_grade, "field 'tv_end_grade'", TextView.class);
    target.tv_GrowthNum = Utils.findRequiredViewAsType(source, R.id.tv_GrowthNum, "field 'tv_GrowthNum'", TextView.class);
    target.tv_upgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.ml_progressbar_layout = Utils.findRequiredViewAsType(source, R.id.ml_progressbar_layout, "field 'ml_progressbar_layout'", LinearLayout.class);
    target.ml_current_progress = Utils.findRequiredViewAsType(source, R.id.ml_current_progress, "field 'ml_current_progress'", TextView.class);
    target.ml_progressbar = Utils.findRequiredViewAsType(source, R.id.ml_progressbar, "field 'ml_progressbar'", NumberProgressBar.class);
    view = Utils.findRequiredView(source, R.id.Rela_level, "method 'checkInfo'");
    view2131756059 = view;
    // A debouncing listener ignores extra clicks until the main thread has handled the current
    // one; both rows call the same method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rela_Growth, "method 'checkInfo'");
    view2131756062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGrowthLevelActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_initial_grade = null;
    target.tv_end_grade = null;
    target.tv_GrowthNum = null;
    target.tv_upgrade = null;
    target.tv_level = null;
    target.ml_progressbar_layout = null;
    target.ml_current_progress = null;
    target.ml_progressbar = null;

    // The listeners capture target, so removing them stops the rows from keeping the activity
    // alive.
    view2131756059.setOnClickListener(null);
    view2131756059 = null;
    view2131756062.setOnClickListener(null);
    view2131756062 = null;
  }
}
