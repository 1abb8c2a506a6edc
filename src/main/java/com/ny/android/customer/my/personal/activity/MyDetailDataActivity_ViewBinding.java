/*
 * Binds the views of MyDetailDataActivity's layout into the activity's fields and sends clicks
 * from seven row views to the activity's clickItem method. The constructor looks up every view in
 * source, assigns the ten display views to the target, and keeps each clickable row in its own
 * field after giving it a listener. unbind reverses this by clearing the activity's fields and
 * detaching every row listener, and it may run only once per binding.
 */
package com.ny.android.customer.my.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyDetailDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the binding as already cleared and
   * is what the guard in unbind checks.
   */
  private MyDetailDataActivity target;

  /**
   * Keeps the relative_common_ground row so unbind can detach its listener; each of the other view
   * fields below does the same for one row.
   */
  private View view2131756192;

  private View view2131756195;

  private View view2131756187;

  private View view2131756198;

  private View view2131756201;

  private View view2131756184;

  private View view2131756189;

  @UiThread
  public MyDetailDataActivity_ViewBinding(final MyDetailDataActivity target, View source) {
    this.target = target;

    // One local is reused for all seven rows, so each row is stored in its field before the next
    // lookup overwrites it.
    View view;
    target.tv_common_ground = Utils.findRequiredViewAsType(source, R.id.tv_common_ground, "field 'tv_common_ground'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_professional = Utils.findRequiredViewAsType(source, R.id.tv_professional, "field 'tv_professional'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_veteran = Utils.findRequiredViewAsType(source, R.id.tv_veteran, "field 'tv_veteran'", TextView.class);
    target.tv_skilled = Utils.findRequiredViewAsType(source, R.id.tv_skilled, "field 'tv_skilled'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.mpd_integrity = Utils.findRequiredViewAsType(source, R.id.mpd_integrity, "field 'mpd_integrity'", TextView.class);
    target.mpd_integrity_progress = Utils.findRequiredViewAsType(source, R.id.mpd_integrity_progress, "field 'mpd_integrity_progress'", ProgressBar.class);
    target.mpd_information_finish_pass = Utils.findRequiredViewAsType(source, R.id.mpd_information_finish_pass, "field 'mpd_information_finish_pass'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_common_ground, "method 'clickItem'");
    view2131756192 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap calls clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows share clickItem, so the activity must tell them apart by the clicked
        // view's id.
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_birthday, "method 'clickItem'");
    view2131756195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_skilled, "method 'clickItem'");
    view2131756187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_professional, "method 'clickItem'");
    view2131756198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_hobby, "method 'clickItem'");
    view2131756201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_veteran, "method 'clickItem'");
    view2131756184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_like, "method 'clickItem'");
    view2131756189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
  }

  /**
   * A second call throws, because target was already set to null by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyDetailDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the check above.
    this.target = null;

    // Dropping these references lets the view tree be collected while the activity object itself
    // may still be referenced.
    target.tv_common_ground = null;
    target.tv_birthday = null;
    target.tv_professional = null;
    target.tv_hobby = null;
    target.tv_veteran = null;
    target.tv_skilled = null;
    target.tv_like = null;
    target.mpd_integrity = null;
    target.mpd_integrity_progress = null;
    target.mpd_information_finish_pass = null;

    // Each anonymous listener captures target, so leaving it set would keep the activity reachable
    // from its views.
    view2131756192.setOnClickListener(null);
    view2131756192 = null;
    view2131756195.setOnClickListener(null);
    view2131756195 = null;
    view2131756187.setOnClickListener(null);
    view2131756187 = null;
    view2131756198.setOnClickListener(null);
    view2131756198 = null;
    view2131756201.setOnClickListener(null);
    view2131756201 = null;
    view2131756184.setOnClickListener(null);
    view2131756184 = null;
    view2131756189.setOnClickListener(null);
    view2131756189 = null;
  }
}
