/*
 * Connects MyPersonalDataActivity to its layout. The constructor finds nine views by id and stores
 * them in the activity's fields. It then attaches a debounced click listener to ten rows, each
 * forwarding the clicked view to modifyUserInfo. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once per instance.
 */
package com.ny.android.customer.my.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyPersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeat call is
   * detected.
   */
  private MyPersonalDataActivity target;

  /**
   * Each View field below holds one clickable row so unbind can remove its listener. Each field is
   * paired with the row assigned to it in the constructor.
   */
  private View view2131756161;

  private View view2131756172;

  private View view2131756163;

  private View view2131756165;

  private View view2131756167;

  private View view2131756173;

  private View view2131756170;

  private View view2131756177;

  private View view2131756175;

  private View view2131756179;

  /**
   * Must run on the UI thread; source is the root view searched for every id.
   */
  @UiThread
  public MyPersonalDataActivity_ViewBinding(MyPersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted name is used in that error message.
    target.mpd_user_header = Utils.findRequiredViewAsType(source, R.id.mpd_user_header, "field 'mpd_user_header'", ImageView.class);
    target.mpd_user_nickname = Utils.findRequiredViewAsType(source, R.id.mpd_user_nickname, "field 'mpd_user_nickname'", TextView.class);
    target.mpd_user_sex = Utils.findRequiredViewAsType(source, R.id.mpd_user_sex, "field 'mpd_user_sex'", TextView.class);
    target.mpd_phone_number = Utils.findRequiredViewAsType(source, R.id.mpd_phone_number, "field 'mpd_phone_number'", TextView.class);
    target.mpd_bind_qq = Utils.findRequiredViewAsType(source, R.id.mpd_bind_qq, "field 'mpd_bind_qq'", TextView.class);
    target.mpd_bind_wechat = Utils.findRequiredViewAsType(source, R.id.mpd_bind_wechat, "field 'mpd_bind_wechat'", TextView.class);
    target.mpd_bind_sina = Utils.findRequiredViewAsType(source, R.id.mpd_bind_sina, "field 'mpd_bind_sina'", TextView.class);
    target.mpd_user_grade = Utils.findRequiredViewAsType(source, R.id.mpd_user_grade, "field 'mpd_user_grade'", ImageView.class);
    target.mpd_info_intergrity = Utils.findRequiredViewAsType(source, R.id.mpd_info_intergrity, "field 'mpd_info_intergrity'", TextView.class);
    // Each row follows the same steps: find it, keep it in its holder field, then set the
    // listener. DebouncingOnClickListener drops a second click that arrives before the first is
    // handled, so one tap gives one modifyUserInfo call.
    view = Utils.findRequiredView(source, R.id.mpd_user_header_rela, "method 'modifyUserInfo'");
    view2131756161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so modifyUserInfo can switch on its id.
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_receiver_address, "method 'modifyUserInfo'");
    view2131756172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_modify_nickname, "method 'modifyUserInfo'");
    view2131756163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_user_sex_rela, "method 'modifyUserInfo'");
    view2131756165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_user_grade_rela, "method 'modifyUserInfo'");
    view2131756167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_modify_phone, "method 'modifyUserInfo'");
    view2131756173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_personal_detail, "method 'modifyUserInfo'");
    view2131756170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_bind_qq_layout, "method 'modifyUserInfo'");
    view2131756177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mpd_bind_wechat_layout, "method 'modifyUserInfo'");
    view2131756175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
    // Last of the ten rows; modifyUserInfo has no case for this id, so its clicks reach the
    // handler and stop there.
    view = Utils.findRequiredView(source, R.id.mpd_bind_sina_layout, "method 'modifyUserInfo'");
    view2131756179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPersonalDataActivity target = this.target;
    // A second call throws instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches every later call.
    this.target = null;

    // After these assignments the activity's view fields are null, so activity code must not touch
    // them after unbinding.
    target.mpd_user_header = null;
    target.mpd_user_nickname = null;
    target.mpd_user_sex = null;
    target.mpd_phone_number = null;
    target.mpd_bind_qq = null;
    target.mpd_bind_wechat = null;
    target.mpd_bind_sina = null;
    target.mpd_user_grade = null;
    target.mpd_info_intergrity = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the holder
    // is then nulled.
    view2131756161.setOnClickListener(null);
    view2131756161 = null;
    view2131756172.setOnClickListener(null);
    view2131756172 = null;
    view2131756163.setOnClickListener(null);
    view2131756163 = null;
    view2131756165.setOnClickListener(null);
    view2131756165 = null;
    view2131756167.setOnClickListener(null);
    view2131756167 = null;
    view2131756173.setOnClickListener(null);
    view2131756173 = null;
    view2131756170.setOnClickListener(null);
    view2131756170 = null;
    view2131756177.setOnClickListener(null);
    view2131756177 = null;
    view2131756175.setOnClickListener(null);
    view2131756175 = null;
    view2131756179.setOnClickListener(null);
    view2131756179 = null;
  }
}
