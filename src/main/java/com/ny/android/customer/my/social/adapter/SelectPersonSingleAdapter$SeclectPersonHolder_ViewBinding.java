/*
 * Binds the seven view fields of SelectPersonSingleAdapter.SeclectPersonHolder, including the head
 * LinearLayout, to views found by id in a row view, and nulls them again on unbind. The target
 * reference lives only from construction until the first unbind, and its null value afterwards
 * blocks a repeat.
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

public class SelectPersonSingleAdapter$SeclectPersonHolder_ViewBinding implements Unbinder {
  private SelectPersonSingleAdapter.SeclectPersonHolder target;

  @UiThread
  public SelectPersonSingleAdapter$SeclectPersonHolder_ViewBinding(
      SelectPersonSingleAdapter.SeclectPersonHolder target, View source) {
    this.target = target;

    // A lookup throws if the row lacks the id or holds a view of another type, and the quoted
    // field name appears in the error.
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
    SelectPersonSingleAdapter.SeclectPersonHolder target = this.target;
    // A repeated unbind throws rather than clearing an already released holder.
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
