/*
 * Connects a MyExclusiveCardsHolder to the image container, card image, club name and balance
 * views of one card row. The constructor resolves all four from source with their exact widget
 * types, and unbind drops them, once only.
 */
package com.ny.android.customer.my.account.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyExclusiveCardsAdapter$MyExclusiveCardsHolder_ViewBinding implements Unbinder {
  private MyExclusiveCardsAdapter.MyExclusiveCardsHolder target;

  @UiThread
  public MyExclusiveCardsAdapter$MyExclusiveCardsHolder_ViewBinding(MyExclusiveCardsAdapter.MyExclusiveCardsHolder target,
      View source) {
    this.target = target;

    // image_layout must be a RelativeLayout and meci_img an ImageView. A view of another type
    // under those ids makes the lookup throw, just as a missing one does.
    target.image_layout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'image_layout'", RelativeLayout.class);
    target.meciImg = Utils.findRequiredViewAsType(source, R.id.meci_img, "field 'meciImg'", ImageView.class);
    target.meciClubName = Utils.findRequiredViewAsType(source, R.id.meci_club_name, "field 'meciClubName'", TextView.class);
    target.meciBalance = Utils.findRequiredViewAsType(source, R.id.meci_balance, "field 'meciBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExclusiveCardsAdapter.MyExclusiveCardsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.image_layout = null;
    target.meciImg = null;
    target.meciClubName = null;
    target.meciBalance = null;
  }
}
