/*
 * Sets the three text fields of an innerScoreGroupAdapter item holder from views under the item
 * root and nulls them in unbind, which works only once.
 */
package com.ny.android.customer.fight.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class innerScoreGroupAdapter$InnerScoreHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that is how a repeated unbind is detected.
     */
    private innerScoreGroupAdapter.InnerScoreHolder target;

    @UiThread
    public innerScoreGroupAdapter$InnerScoreHolder_ViewBinding(innerScoreGroupAdapter.InnerScoreHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the item layout or the view is not a
        // TextView, so no holder field is left null here.
        target.inner_score_description = Utils.findRequiredViewAsType(source, R.id.inner_score_description, "field 'inner_score_description'", TextView.class);
        target.inner_score_time = Utils.findRequiredViewAsType(source, R.id.inner_score_time, "field 'inner_score_time'", TextView.class);
        target.inner_score_bonus = Utils.findRequiredViewAsType(source, R.id.inner_score_bonus, "field 'inner_score_bonus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        innerScoreGroupAdapter.InnerScoreHolder target = this.target;
        // Copying to a local lets the field be nulled first and the holder cleared afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inner_score_description = null;
        target.inner_score_time = null;
        target.inner_score_bonus = null;
    }
}
