/*
 * Binds the views of CompleteInfoActivity from a layout root and wires up their clicks. The
 * constructor looks up each required view by id, assigns it to the activity's fields, and attaches
 * debounced listeners that call confirm or sexSelected. unbind reverses all of this, clearing the
 * fields and listeners, and may be called only once.
 */
package com.ny.android.customer.my.userinfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.edittext.ContainsEmojiEditText;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private CompleteInfoActivity target;

  private View confirmView;

  private View maleLayoutView;

  private View femaleLayoutView;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target, View source) {
    this.target = target;

    target.regist_third_header_img = Utils.findRequiredViewAsType(source, R.id.regist_third_header_img, "field 'regist_third_header_img'", ImageView.class);
    target.inputNickName = Utils.findRequiredViewAsType(source, R.id.register_first_nick_name, "field 'inputNickName'", ContainsEmojiEditText.class);
    // This one view fills the confirmBtn field and also carries the confirm handler, so it is kept
    // in confirmView for unbind to detach.
    View view = Utils.findRequiredView(source, R.id.register_confirm, "field 'confirmBtn' and method 'confirm'");
    target.confirmBtn = Utils.castView(view, R.id.register_confirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.regist_third_male = Utils.findRequiredViewAsType(source, R.id.regist_third_male, "field 'regist_third_male'", CheckBox.class);
    target.regist_third_female = Utils.findRequiredViewAsType(source, R.id.regist_third_female, "field 'regist_third_female'", CheckBox.class);
    // The male and female layouts share sexSelected, which is passed the clicked layout view so
    // one handler can serve both.
    view = Utils.findRequiredView(source, R.id.regist_third_male_layout, "method 'sexSelected'");
    maleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_third_female_layout, "method 'sexSelected'");
    femaleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sexSelected(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regist_third_header_img = null;
    target.inputNickName = null;
    target.confirmBtn = null;
    target.regist_third_male = null;
    target.regist_third_female = null;

    // Listeners are removed so the views stop holding handlers that reference the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    maleLayoutView.setOnClickListener(null);
    maleLayoutView = null;
    femaleLayoutView.setOnClickListener(null);
    femaleLayoutView = null;
  }
}
