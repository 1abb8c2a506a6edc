/*
 * ButterKnife binding that looks up the four button views of ShareThisAppActivity and forwards
 * their clicks to the activity's handlers. The constructor wires every listener. unbind must be
 * called only once, and it clears each listener and reference so the views no longer call into the
 * activity.
 */
package com.ny.android.customer.my.userinfo.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ShareThisAppActivity_ViewBinding implements Unbinder {
  private ShareThisAppActivity target;

  /**
   * Each view field is kept only so unbind can detach its listener.
   */
  private View view2131756383;

  private View view2131756381;

  private View view2131756382;

  private View view2131756380;

  @UiThread
  public ShareThisAppActivity_ViewBinding(final ShareThisAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.register_success_moment, "method 'shareToMoment'");
    view2131756383 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToMoment();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_success_qzone, "method 'shareToQzone'");
    view2131756381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToQzone();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_success_sina, "method 'shareToSina'");
    view2131756382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToSina();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_success_skip, "method 'skip'");
    view2131756380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareThisAppActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131756383.setOnClickListener(null);
    view2131756383 = null;
    view2131756381.setOnClickListener(null);
    view2131756381 = null;
    view2131756382.setOnClickListener(null);
    view2131756382 = null;
    view2131756380.setOnClickListener(null);
    view2131756380 = null;
  }
}
