/*
 * Looks up the icon and label of one facility/service row by resource id, casts them and stores
 * them in the holder; unbind clears both fields and may run only once.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubFacilitiesServicesAdapter$ClubFacilitiesServicesHolder_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind so that a later call can be detected.
     */
    private ClubFacilitiesServicesAdapter.ClubFacilitiesServicesHolder target;

    @UiThread
    public ClubFacilitiesServicesAdapter$ClubFacilitiesServicesHolder_ViewBinding(ClubFacilitiesServicesAdapter.ClubFacilitiesServicesHolder target, View source) {
        this.target = target;

        target.facilityImg = Utils.findRequiredViewAsType(source, R.id.facility_img, "field 'facilityImg'", ImageView.class);
        target.facilityText = Utils.findRequiredViewAsType(source, R.id.facility_text, "field 'facilityText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubFacilitiesServicesAdapter.ClubFacilitiesServicesHolder target = this.target;
        // Repeated unbind throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.facilityImg = null;
        target.facilityText = null;
    }
}
