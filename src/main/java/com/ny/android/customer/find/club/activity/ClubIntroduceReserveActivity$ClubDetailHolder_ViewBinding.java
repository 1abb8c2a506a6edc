/*
 * Connects each view field of ClubDetailHolder to the view with the matching id under a given root
 * view, and later releases them. The constructor looks up every field once, and unbind() nulls the
 * same fields along with its own target reference. A binding can therefore be cleared only once; a
 * second unbind() call throws IllegalStateException.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.HorizontalListView;

public class ClubIntroduceReserveActivity$ClubDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind() sets it to null, and that null is how a later
   * unbind() call knows the binding was already cleared.
   */
  private ClubIntroduceReserveActivity.ClubDetailHolder target;

  @UiThread
  public ClubIntroduceReserveActivity$ClubDetailHolder_ViewBinding(ClubIntroduceReserveActivity.ClubDetailHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the exception thrown when the view is missing or has another type,
    // so construction fails at once instead of leaving a null field.
    target.cir_club_name = Utils.findRequiredViewAsType(source, R.id.cir_club_name, "field 'cir_club_name'", TextView.class);
    target.cir_business_hours = Utils.findRequiredViewAsType(source, R.id.cir_business_hours, "field 'cir_business_hours'", TextView.class);
    target.cir_club_address = Utils.findRequiredViewAsType(source, R.id.cir_club_address, "field 'cir_club_address'", TextView.class);
    target.cir_facilities_linea = Utils.findRequiredViewAsType(source, R.id.cir_facilities_linea, "field 'cir_facilities_linea'", LinearLayout.class);
    target.cir_facilities = Utils.findRequiredViewAsType(source, R.id.cir_facilities, "field 'cir_facilities'", HorizontalListView.class);
    target.cir_services_linea = Utils.findRequiredViewAsType(source, R.id.cir_services_linea, "field 'cir_services_linea'", LinearLayout.class);
    target.cir_services = Utils.findRequiredViewAsType(source, R.id.cir_services, "field 'cir_services'", HorizontalListView.class);
    target.cir_introduce_linea = Utils.findRequiredViewAsType(source, R.id.cir_introduce_linea, "field 'cir_introduce_linea'", LinearLayout.class);
    target.cir_introduce = Utils.findRequiredViewAsType(source, R.id.cir_introduce, "field 'cir_introduce'", TextView.class);
    target.cir_traffic_linea = Utils.findRequiredViewAsType(source, R.id.cir_traffic_linea, "field 'cir_traffic_linea'", LinearLayout.class);
    target.cir_traffic = Utils.findRequiredViewAsType(source, R.id.cir_traffic, "field 'cir_traffic'", TextView.class);
    target.club_detail_comment_count = Utils.findRequiredViewAsType(source, R.id.club_detail_comment_count, "field 'club_detail_comment_count'", TextView.class);
    target.club_detail_no_comment = Utils.findRequiredViewAsType(source, R.id.club_detail_no_comment, "field 'club_detail_no_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubIntroduceReserveActivity.ClubDetailHolder target = this.target;
    // A null target means unbind() already ran, so a repeated call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views. This list must match the
    // fields assigned in the constructor, or some views stay referenced.
    target.cir_club_name = null;
    target.cir_business_hours = null;
    target.cir_club_address = null;
    target.cir_facilities_linea = null;
    target.cir_facilities = null;
    target.cir_services_linea = null;
    target.cir_services = null;
    target.cir_introduce_linea = null;
    target.cir_introduce = null;
    target.cir_traffic_linea = null;
    target.cir_traffic = null;
    target.club_detail_comment_count = null;
    target.club_detail_no_comment = null;
  }
}
