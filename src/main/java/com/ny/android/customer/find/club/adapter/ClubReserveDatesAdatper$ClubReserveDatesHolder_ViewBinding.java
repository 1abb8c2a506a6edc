/*
 * Looks up the single date TextView of a reservation-date item by id into the holder; unbind
 * clears it and throws if run twice.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubReserveDatesAdatper$ClubReserveDatesHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which the guard uses to detect double unbinding.
     */
    private ClubReserveDatesAdatper.ClubReserveDatesHolder target;

    @UiThread
    public ClubReserveDatesAdatper$ClubReserveDatesHolder_ViewBinding(ClubReserveDatesAdatper.ClubReserveDatesHolder target, View source) {
        this.target = target;

        target.textWhite15 = Utils.findRequiredViewAsType(source, R.id.textColorPrimary_15, "field 'textWhite15'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubReserveDatesAdatper.ClubReserveDatesHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textWhite15 = null;
    }
}
