/*
 * Binds the find-page header holder. The constructor looks up six required views into the holder's
 * fields. It also wires four header entries to the holder's moreClub method and keeps those four
 * views so unbind can detach their listeners. unbind may run only once: it clears target first, so
 * a second call throws.
 */
package com.ny.android.customer.find.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.viewpager_indicator.MZBannerView;

public class FindFragment$FindHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the bound views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FindFragment.FindHeadHolder target;

  /**
   * Kept only so unbind can remove its click listener; the three view fields below serve the same
   * purpose.
   */
  private View reviseTablesView;

  private View buyorderTablesView;

  private View memberView;

  private View treasureView;

  /**
   * Runs on the UI thread; findRequiredView and findRequiredViewAsType throw if an id is absent
   * from source or has another view type, so the layout must contain all ten ids.
   */
  @UiThread
  public FindFragment$FindHeadHolder_ViewBinding(FindFragment.FindHeadHolder target, View source) {
    this.target = target;

    target.view_measure = Utils.findRequiredViewAsType(source, R.id.view_measure, "field 'view_measure'", LinearLayout.class);
    target.rl_banner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rl_banner'", RelativeLayout.class);
    target.mNormalBanner = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mNormalBanner'", MZBannerView.class);
    target.find_header_rcy_master = Utils.findRequiredViewAsType(source, R.id.find_header_rcy_master, "field 'find_header_rcy_master'", RecyclerView.class);
    target.ll_K8club = Utils.findRequiredViewAsType(source, R.id.ll_K8club, "field 'll_K8club'", LinearLayout.class);
    target.ll_recommended_club = Utils.findRequiredViewAsType(source, R.id.ll_recommended_club, "field 'll_recommended_club'", LinearLayout.class);
    View view;
    // The single local is reused for each clickable view, so each view is stored in its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.find_header_revise_tables, "method 'moreClub'");
    reviseTablesView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all four entries call the same
    // moreClub, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_header_buyorder_tables, "method 'moreClub'");
    buyorderTablesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_header_member, "method 'moreClub'");
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClub(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_header_treasure, "method 'moreClub'");
    treasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreClub(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment.FindHeadHolder target = this.target;
    // Reading target and clearing it before anything else makes a later unbind fail at once
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_measure = null;
    target.rl_banner = null;
    target.mNormalBanner = null;
    target.find_header_rcy_master = null;
    target.ll_K8club = null;
    target.ll_recommended_club = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the holder reachable from the view.
    reviseTablesView.setOnClickListener(null);
    reviseTablesView = null;
    buyorderTablesView.setOnClickListener(null);
    buyorderTablesView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    treasureView.setOnClickListener(null);
    treasureView = null;
  }
}
