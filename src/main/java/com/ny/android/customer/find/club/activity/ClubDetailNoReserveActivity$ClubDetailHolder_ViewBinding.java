/*
 * Binds a club detail header holder to its layout. The constructor looks up each required view in
 * the given source view, casts it and stores it in the holder's fields. It also routes taps on the
 * picture count, address and price views to the holder's onClick. unbind may then run only once;
 * it clears those fields and detaches the three click listeners.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.HorizontalListView;
import com.view.ratingbar.MyRatingBar;

public class ClubDetailNoReserveActivity$ClubDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ClubDetailNoReserveActivity.ClubDetailHolder target;

  /**
   * Each of the three view fields keeps one clickable view so unbind can remove its listener after
   * the holder's fields are nulled.
   */
  private View view2131755379;

  private View view2131755381;

  private View view2131755380;

  @UiThread
  public ClubDetailNoReserveActivity$ClubDetailHolder_ViewBinding(final ClubDetailNoReserveActivity.ClubDetailHolder target,
      View source) {
    // The target is stored before any lookup, so unbind clears this same holder.
    this.target = target;

    View view;
    target.club_detail_comment_count = Utils.findRequiredViewAsType(source, R.id.club_detail_comment_count, "field 'club_detail_comment_count'", TextView.class);
    target.club_detail_no_comment = Utils.findRequiredViewAsType(source, R.id.club_detail_no_comment, "field 'club_detail_no_comment'", TextView.class);
    target.club_detail_img_rela = Utils.findRequiredViewAsType(source, R.id.club_detail_img_rela, "field 'club_detail_img_rela'", RelativeLayout.class);
    target.club_detail_img = Utils.findRequiredViewAsType(source, R.id.club_detail_img, "field 'club_detail_img'", ImageView.class);
    target.club_detail_rating = Utils.findRequiredViewAsType(source, R.id.club_detail_rating, "field 'club_detail_rating'", MyRatingBar.class);
    // A plain lookup is used here, not the typed one, because the raw view is needed twice: once
    // cast into the field and once to attach the listener. The description string names both the
    // field and the method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.club_detail_img_count, "field 'club_detail_img_count' and method 'onClick'");
    target.club_detail_img_count = Utils.castView(view, R.id.club_detail_img_count, "field 'club_detail_img_count'", TextView.class);
    // The view is kept so unbind can clear its listener later.
    view2131755379 = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.club_detail_address, "field 'club_detail_address' and method 'onClick'");
    target.club_detail_address = Utils.castView(view, R.id.club_detail_address, "field 'club_detail_address'", TextView.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.club_detail_price, "field 'club_detail_price' and method 'onClick'");
    target.club_detail_price = Utils.castView(view, R.id.club_detail_price, "field 'club_detail_price'", TextView.class);
    view2131755380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cinr_facilities = Utils.findRequiredViewAsType(source, R.id.cinr_facilities, "field 'cinr_facilities'", HorizontalListView.class);
    target.cinr_services = Utils.findRequiredViewAsType(source, R.id.cinr_services, "field 'cinr_services'", HorizontalListView.class);
    target.cinr_business_hours = Utils.findRequiredViewAsType(source, R.id.cinr_business_hours, "field 'cinr_business_hours'", TextView.class);
    target.cinr_traffic_linea = Utils.findRequiredViewAsType(source, R.id.cinr_traffic_linea, "field 'cinr_traffic_linea'", LinearLayout.class);
    target.cinr_traffic = Utils.findRequiredViewAsType(source, R.id.cinr_traffic, "field 'cinr_traffic'", TextView.class);
    target.cinr_introduce_linea = Utils.findRequiredViewAsType(source, R.id.cinr_introduce_linea, "field 'cinr_introduce_linea'", LinearLayout.class);
    target.cinr_introduce = Utils.findRequiredViewAsType(source, R.id.cinr_introduce, "field 'cinr_introduce'", TextView.class);
    target.cinr_facilities_layout = Utils.findRequiredViewAsType(source, R.id.cinr_facilities_layout, "field 'cinr_facilities_layout'", LinearLayout.class);
    target.cinr_services_layout = Utils.findRequiredViewAsType(source, R.id.cinr_services_layout, "field 'cinr_services_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubDetailNoReserveActivity.ClubDetailHolder target = this.target;
    // A second call fails fast instead of silently nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so any later unbind hits the check above.
    this.target = null;

    target.club_detail_comment_count = null;
    target.club_detail_no_comment = null;
    target.club_detail_img_rela = null;
    target.club_detail_img = null;
    target.club_detail_rating = null;
    target.club_detail_img_count = null;
    target.club_detail_address = null;
    target.club_detail_price = null;
    target.cinr_facilities = null;
    target.cinr_services = null;
    target.cinr_business_hours = null;
    target.cinr_traffic_linea = null;
    target.cinr_traffic = null;
    target.cinr_introduce_linea = null;
    target.cinr_introduce = null;
    target.cinr_facilities_layout = null;
    target.cinr_services_layout = null;

    // Listeners are removed because each one captures the holder, and a view that outlived the
    // holder would otherwise keep it reachable.
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
  }
}
