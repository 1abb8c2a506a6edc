/*
 * Wires the club list row's views into the ClubsAdapter holder and later releases them. The
 * constructor looks up each of the eleven view ids in the given source view and stores the cast
 * result in the holder field of the same name. unbind is called once when the row is done and
 * nulls the holder's reference to every view so they can be collected. A second unbind call
 * throws.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubsAdapter$ClubWideCityHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared by unbind, which uses null to
   * mark bindings as already removed.
   */
  private ClubsAdapter.ClubWideCityHolder target;

  @UiThread
  public ClubsAdapter$ClubWideCityHolder_ViewBinding(ClubsAdapter.ClubWideCityHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has another type, so the layout must contain all of these ids.
    target.ciRela = Utils.findRequiredViewAsType(source, R.id.ci_rela, "field 'ciRela'", RelativeLayout.class);
    target.ci_img = Utils.findRequiredViewAsType(source, R.id.ci_img, "field 'ci_img'", ImageView.class);
    target.ci_name = Utils.findRequiredViewAsType(source, R.id.ci_name, "field 'ci_name'", TextView.class);
    target.ciDiscountPriceHint = Utils.findRequiredViewAsType(source, R.id.ci_discount_price_hint, "field 'ciDiscountPriceHint'", TextView.class);
    target.ci_address = Utils.findRequiredViewAsType(source, R.id.ci_address, "field 'ci_address'", TextView.class);
    target.ci_distance = Utils.findRequiredViewAsType(source, R.id.ci_distance, "field 'ci_distance'", TextView.class);
    target.ci_close_remark = Utils.findRequiredViewAsType(source, R.id.ci_close_remark, "field 'ci_close_remark'", TextView.class);
    target.club_tips_iv = Utils.findRequiredViewAsType(source, R.id.club_tips_iv, "field 'club_tips_iv'", ImageView.class);
    target.tag_topClubType = Utils.findRequiredViewAsType(source, R.id.tag_topClubType, "field 'tag_topClubType'", TextView.class);
    target.ci_is_exclusive = Utils.findRequiredViewAsType(source, R.id.ci_is_exclusive, "field 'ci_is_exclusive'", TextView.class);
    target.tag_Club_star_Type = Utils.findRequiredViewAsType(source, R.id.tag_Club_star_Type, "field 'tag_Club_star_Type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubsAdapter.ClubWideCityHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails at the check above.
    this.target = null;

    target.ciRela = null;
    target.ci_img = null;
    target.ci_name = null;
    target.ciDiscountPriceHint = null;
    target.ci_address = null;
    target.ci_distance = null;
    target.ci_close_remark = null;
    target.club_tips_iv = null;
    target.tag_topClubType = null;
    target.ci_is_exclusive = null;
    target.tag_Club_star_Type = null;
  }
}
