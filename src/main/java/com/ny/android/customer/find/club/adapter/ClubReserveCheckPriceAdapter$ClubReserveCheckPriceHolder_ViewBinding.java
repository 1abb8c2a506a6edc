/*
 * Looks up the row container and three text cells of one price-slot row by resource id, casts each
 * and stores it in the holder. unbind sets all four fields back to null. The container is bound as
 * well so the adapter can set its padding on every bind.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubReserveCheckPriceAdapter$ClubReserveCheckPriceHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null state marks bindings as already cleared.
     */
    private ClubReserveCheckPriceAdapter.ClubReserveCheckPriceHolder target;

    @UiThread
    public ClubReserveCheckPriceAdapter$ClubReserveCheckPriceHolder_ViewBinding(ClubReserveCheckPriceAdapter.ClubReserveCheckPriceHolder target, View source) {
        this.target = target;

        target.club_reserve_check_price_item = Utils.findRequiredViewAsType(source, R.id.club_reserve_check_price_item, "field 'club_reserve_check_price_item'", LinearLayout.class);
        target.textLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'textLeft'", TextView.class);
        target.textCenter = Utils.findRequiredViewAsType(source, R.id.text_center, "field 'textCenter'", TextView.class);
        target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubReserveCheckPriceAdapter.ClubReserveCheckPriceHolder target = this.target;
        // A second unbind throws rather than clearing fields on a holder that may have been bound
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.club_reserve_check_price_item = null;
        target.textLeft = null;
        target.textCenter = null;
        target.textRight = null;
    }
}
