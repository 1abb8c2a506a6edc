/*
 * Binds the date text and the records container of a GoldBallAdapter item holder to views under
 * the item root, and clears both in unbind.
 */
package com.ny.android.customer.fight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class GoldBallAdapter$GoldBallHolder_ViewBinding implements Unbinder {
    /**
     * The constructor parameter is not final, because no listener captures it. Clicks are not
     * bound here.
     */
    private GoldBallAdapter.GoldBallHolder target;

    @UiThread
    public GoldBallAdapter$GoldBallHolder_ViewBinding(GoldBallAdapter.GoldBallHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the item layout or has the wrong view type,
        // so both holder fields are set once this constructor returns.
        target.gold_ball_date = Utils.findRequiredViewAsType(source, R.id.gold_ball_date, "field 'gold_ball_date'", TextView.class);
        target.gold_ball_records = Utils.findRequiredViewAsType(source, R.id.gold_ball_records, "field 'gold_ball_records'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldBallAdapter.GoldBallHolder target = this.target;
        // The first unbind nulls target, so a repeated call throws here instead of clearing the
        // holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gold_ball_date = null;
        target.gold_ball_records = null;
    }
}
