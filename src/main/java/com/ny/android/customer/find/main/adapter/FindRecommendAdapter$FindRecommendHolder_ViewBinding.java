/*
 * Binds the eleven views of a club row to the matching fields of the recommendation holder, and
 * sets them back to null on unbind. Each lookup is required. A missing id, or a view of another
 * class, raises an error naming the field. So this binding fits the club row layout, not the
 * empty-state one.
 */
package com.ny.android.customer.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class FindRecommendAdapter$FindRecommendHolder_ViewBinding implements Unbinder {
  private FindRecommendAdapter.FindRecommendHolder target;

  @UiThread
  public FindRecommendAdapter$FindRecommendHolder_ViewBinding(
      FindRecommendAdapter.FindRecommendHolder target, View source) {
    this.target = target;

    // The quoted third argument is used only to build the error message when the lookup fails.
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
    FindRecommendAdapter.FindRecommendHolder target = this.target;
    // Guards against a second unbind: target is cleared just after this check, so a repeat call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer references its views after unbinding.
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
