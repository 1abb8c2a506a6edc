/*
 * Attaches one click listener to each of the three service rows, and every listener forwards to
 * clickItem on the activity. unbind removes those listeners again. The three view fields exist so
 * that unbind can reach the same views and clear their listeners.
 */
package com.ny.android.customer.my.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyOfficeServeActivity_ViewBinding implements Unbinder {
  private MyOfficeServeActivity target;

  private View view2131756154;

  private View view2131756152;

  private View view2131756155;

  @UiThread
  public MyOfficeServeActivity_ViewBinding(MyOfficeServeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_feedback, "method 'clickItem'");
    view2131756154 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_customer, "method 'clickItem'");
    view2131756152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_about, "method 'clickItem'");
    view2131756155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Here target is checked and cleared directly, without a local copy; a second call still
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener removes the view's hold on the anonymous listener, which captured the
    // activity.
    view2131756154.setOnClickListener(null);
    view2131756154 = null;
    view2131756152.setOnClickListener(null);
    view2131756152 = null;
    view2131756155.setOnClickListener(null);
    view2131756155 = null;
  }
}
