/*
 * Binds the seven view fields of SelectPersonAdapter.SeclectPersonHolder, among them a
 * LinearLayout head block, to views found by id in a row view, and sets them back to null on
 * unbind. The binding holds its target only until unbind. From then on, the null target marks it
 * as spent.
 */
package com.ny.android.customer.my.social.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class SelectPersonAdapter$SeclectPersonHolder_ViewBinding implements Unbinder {
  private SelectPersonAdapter.SeclectPersonHolder target;

  @UiThread
  public SelectPersonAdapter$SeclectPersonHolder_ViewBinding(
      SelectPersonAdapter.SeclectPersonHolder target, View source) {
    this.target = target;

    // Each id must be present in the row with the given widget type. Otherwise the lookup throws,
    // and its message names the quoted field.
    target.personPhone = Utils.findRequiredViewAsType(source, R.id.personPhone, "field 'personPhone'", TextView.class);
    target.linear_head = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'linear_head'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
    target.ratPlayLevelOne = Utils.findRequiredViewAsType(source, R.id.rat_play_level_one, "field 'ratPlayLevelOne'", ImageView.class);
    target.ratPlayTagOne = Utils.findRequiredViewAsType(source, R.id.rat_play_tag_one, "field 'ratPlayTagOne'", ImageView.class);
    target.ratPlayTitleOne = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'ratPlayTitleOne'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPersonAdapter.SeclectPersonHolder target = this.target;
    // Calling unbind a second time throws, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personPhone = null;
    target.linear_head = null;
    target.image = null;
    target.ratPlayNameOne = null;
    target.ratPlayLevelOne = null;
    target.ratPlayTagOne = null;
    target.ratPlayTitleOne = null;
  }
}
