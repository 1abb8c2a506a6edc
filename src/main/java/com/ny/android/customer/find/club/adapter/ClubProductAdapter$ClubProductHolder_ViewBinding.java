/*
 * Looks up the name, count and price TextViews of one product row by id and stores them in the
 * holder; unbind nulls them and fails if called a second time.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubProductAdapter$ClubProductHolder_ViewBinding implements Unbinder {
    /**
     * Null after the first unbind; that null is the check for double unbinding.
     */
    private ClubProductAdapter.ClubProductHolder target;

    @UiThread
    public ClubProductAdapter$ClubProductHolder_ViewBinding(ClubProductAdapter.ClubProductHolder target, View source) {
        this.target = target;

        target.cpiName = Utils.findRequiredViewAsType(source, R.id.cpi_name, "field 'cpiName'", TextView.class);
        target.cpiCount = Utils.findRequiredViewAsType(source, R.id.cpi_count, "field 'cpiCount'", TextView.class);
        target.cpiPrice = Utils.findRequiredViewAsType(source, R.id.cpi_price, "field 'cpiPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubProductAdapter.ClubProductHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cpiName = null;
        target.cpiCount = null;
        target.cpiPrice = null;
    }
}
