/*
 * Connects CooperateApplicationActivity to its layout. The constructor finds the status image and
 * six text views by id and stores them in the activity's fields, and it routes taps on
 * tv_back_home to onViewClicked. The tappable view is kept so unbind can detach its listener;
 * unbind clears all seven fields and throws if run twice.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class CooperateApplicationActivity_ViewBinding implements Unbinder {
  private CooperateApplicationActivity target;

  /**
   * Holds the tv_back_home view so unbind can remove its click listener.
   */
  private View view2131755275;

  @UiThread
  public CooperateApplicationActivity_ViewBinding(final CooperateApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mApplicationStatues = Utils.findRequiredViewAsType(source, R.id.application_statues, "field 'mApplicationStatues'", ImageView.class);
    target.mTvAllDesc = Utils.findRequiredViewAsType(source, R.id.tv_all_desc, "field 'mTvAllDesc'", TextView.class);
    target.mTvClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'mTvClubName'", TextView.class);
    target.mTvClubAddress = Utils.findRequiredViewAsType(source, R.id.tv_club_address, "field 'mTvClubAddress'", TextView.class);
    target.mTvClubPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_club_principal, "field 'mTvClubPrincipal'", TextView.class);
    target.mTvClubPhone = Utils.findRequiredViewAsType(source, R.id.tv_club_phone, "field 'mTvClubPhone'", TextView.class);
    // tv_back_home is both a field and a click target, so it is found once as a View and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'mTvBackHome' and method 'onViewClicked'");
    target.mTvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'mTvBackHome'", TextView.class);
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the switch in onViewClicked can match its id.
        target.onViewClicked(p0);
        }
        });
        }

        @Override
        @CallSuper
        public void unbind() {
        CooperateApplicationActivity target = this.target;
        // target is cleared right after this check, so a repeated unbind fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mApplicationStatues = null;
        target.mTvAllDesc = null;
        target.mTvClubName = null;
        target.mTvClubAddress = null;
        target.mTvClubPrincipal = null;
        target.mTvClubPhone = null;
        target.mTvBackHome = null;

        view2131755275.setOnClickListener(null);
        view2131755275 = null;
        }
        }
