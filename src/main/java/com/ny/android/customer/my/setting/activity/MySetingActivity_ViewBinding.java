/*
 * Binds the settings screen's views into the activity's fields and routes clicks on the exit
 * button and the update row to its clickItem method; unbind later clears those fields and detaches
 * both listeners, and may be called only once.
 */
package com.ny.android.customer.my.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.suke.widget.SwitchButton;

public class MySetingActivity_ViewBinding implements Unbinder {
  private MySetingActivity target;

  /**
   * Kept so unbind can remove the click listener from the exit button.
   */
  private View view2131756209;

  private View view2131756207;

  @UiThread
  public MySetingActivity_ViewBinding(final MySetingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ms_exit_linea, "field 'ms_exit_linea' and method 'clickItem'");
    target.ms_exit_linea = Utils.castView(view, R.id.ms_exit_linea, "field 'ms_exit_linea'", Button.class);
    view2131756209 = view;
    // The debouncing listener drops rapid repeated clicks before calling clickItem with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    target.relative_version_name = Utils.findRequiredViewAsType(source, R.id.relative_version_name, "field 'relative_version_name'", TextView.class);
    target.setting_switch_vibrate = Utils.findRequiredViewAsType(source, R.id.setting_switch_vibrate, "field 'setting_switch_vibrate'", SwitchButton.class);
    target.setting_switch_sound = Utils.findRequiredViewAsType(source, R.id.setting_switch_sound, "field 'setting_switch_sound'", SwitchButton.class);
    target.setting_switch_notification = Utils.findRequiredViewAsType(source, R.id.setting_switch_notification, "field 'setting_switch_notification'", SwitchButton.class);
    // The update row is bound for its click only, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.relative_update, "method 'clickItem'");
    view2131756207 = view;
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
    MySetingActivity target = this.target;
    // A second call finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ms_exit_linea = null;
    target.relative_version_name = null;
    target.setting_switch_vibrate = null;
    target.setting_switch_sound = null;
    target.setting_switch_notification = null;

    view2131756209.setOnClickListener(null);
    view2131756209 = null;
    view2131756207.setOnClickListener(null);
    view2131756207 = null;
  }
}
