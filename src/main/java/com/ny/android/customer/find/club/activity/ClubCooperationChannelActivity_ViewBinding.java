/*
 * Binds the six view fields of ClubCooperationChannelActivity and sends clicks on the contact-info
 * field and the confirm view to its onViewClicked, passing the clicked view. The constructor finds
 * each view by id with a type check. unbind sets the fields to null and removes both listeners, so
 * the binding keeps its own references to the two clickable views for that step.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubCooperationChannelActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, so a repeated unbind is caught.
   */
  private ClubCooperationChannelActivity target;

  private View mTvClubContactInfoView;

  private View mTvConfirmApplicationView;

  @UiThread
  public ClubCooperationChannelActivity_ViewBinding(final ClubCooperationChannelActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvAllDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_desc, "field 'mTvAllDesc'", TextView.class);
    target.mTvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'mTvClubName'", EditText.class);
    target.mTvClubAddress = Utils.findRequiredViewAsType(source, R.id.tv_club_address, "field 'mTvClubAddress'", EditText.class);
    target.mTvClubContacts = Utils.findRequiredViewAsType(source, R.id.tv_club_contacts, "field 'mTvClubContacts'", EditText.class);
    // The contact-info view is found, cast to EditText for the field, kept for unbind and given a
    // listener. The confirm view below goes through the same steps as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_club_contact_info, "field 'mTvClubContactInfo' and method 'onViewClicked'");
    target.mTvClubContactInfo = Utils.castView(view, R.id.tv_club_contact_info, "field 'mTvClubContactInfo'", EditText.class);
    mTvClubContactInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the activity tell from its id which view was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_application, "field 'mTvConfirmApplication' and method 'onViewClicked'");
    target.mTvConfirmApplication = Utils.castView(view, R.id.tv_confirm_application, "field 'mTvConfirmApplication'", TextView.class);
    mTvConfirmApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubCooperationChannelActivity target = this.target;
    // unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllDesc = null;
    target.mTvClubName = null;
    target.mTvClubAddress = null;
    target.mTvClubContacts = null;
    target.mTvClubContactInfo = null;
    target.mTvConfirmApplication = null;

    // Listeners are cleared on the kept views, so after unbind they no longer call into the
    // activity.
    mTvClubContactInfoView.setOnClickListener(null);
    mTvClubContactInfoView = null;
    mTvConfirmApplicationView.setOnClickListener(null);
    mTvConfirmApplicationView = null;
  }
}
