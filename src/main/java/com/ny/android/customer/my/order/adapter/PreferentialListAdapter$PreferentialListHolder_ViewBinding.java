/*
 * Fills the four view fields of PreferentialListAdapter's row holder by id, casting each to its
 * field type, so the adapter can style the row and set its click listener. unbind nulls them, and
 * a second call throws.
 */
package com.ny.android.customer.my.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class PreferentialListAdapter$PreferentialListHolder_ViewBinding implements Unbinder {
    private PreferentialListAdapter.PreferentialListHolder target;

    @UiThread
    public PreferentialListAdapter$PreferentialListHolder_ViewBinding(PreferentialListAdapter.PreferentialListHolder target, View source) {
        this.target = target;

        // The parent layout is bound as a LinearLayout because the adapter sets the row's click
        // listener on it.
        target.preferential_parent_layout = Utils.findRequiredViewAsType(source, R.id.preferential_parent_layout, "field 'preferential_parent_layout'", LinearLayout.class);
        target.preferentialTitle = Utils.findRequiredViewAsType(source, R.id.preferential_title, "field 'preferentialTitle'", TextView.class);
        target.preferentialValue = Utils.findRequiredViewAsType(source, R.id.preferential_value, "field 'preferentialValue'", TextView.class);
        target.preferential_arrow = Utils.findRequiredViewAsType(source, R.id.preferential_arrow, "field 'preferential_arrow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferentialListAdapter.PreferentialListHolder target = this.target;
        // target is cleared first, so only the first unbind call does any work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preferential_parent_layout = null;
        target.preferentialTitle = null;
        target.preferentialValue = null;
        target.preferential_arrow = null;
    }
}
