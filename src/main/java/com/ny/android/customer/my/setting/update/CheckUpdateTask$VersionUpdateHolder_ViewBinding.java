/*
 * Generated ButterKnife binder that fills the five view fields of a
 * CheckUpdateTask.VersionUpdateHolder from a root view and clears them again on unbind.
 */
package com.ny.android.customer.my.setting.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.progressbar.UpDateProgressBar;

public class CheckUpdateTask$VersionUpdateHolder_ViewBinding implements Unbinder {
  private CheckUpdateTask.VersionUpdateHolder target;

  @UiThread
  public CheckUpdateTask$VersionUpdateHolder_ViewBinding(CheckUpdateTask.VersionUpdateHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.versionDec = Utils.findRequiredViewAsType(source, R.id.version_dec, "field 'versionDec'", TextView.class);
    target.versionUpdate = Utils.findRequiredViewAsType(source, R.id.version_update, "field 'versionUpdate'", UpDateProgressBar.class);
    target.versionBg = Utils.findRequiredViewAsType(source, R.id.version_bg, "field 'versionBg'", RelativeLayout.class);
    target.versionClose = Utils.findRequiredViewAsType(source, R.id.version_close, "field 'versionClose'", ImageView.class);
    target.versionOutBg = Utils.findRequiredViewAsType(source, R.id.version_out_bg, "field 'versionOutBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckUpdateTask.VersionUpdateHolder target = this.target;
    // A second unbind fails instead of passing silently; the target reference is dropped before
    // the fields are nulled, so this binder no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionDec = null;
    target.versionUpdate = null;
    target.versionBg = null;
    target.versionClose = null;
    target.versionOutBg = null;
  }
}
