/*
 * Fills the four view fields of PayInfoListAdapter's row holder from a row view by id, casting
 * each one to its field type. unbind nulls them and works only once; a second call throws.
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

public class PayInfoListAdapter$PreferentialListHolder_ViewBinding implements Unbinder {
    private PayInfoListAdapter.PreferentialListHolder target;

    @UiThread
    public PayInfoListAdapter$PreferentialListHolder_ViewBinding(PayInfoListAdapter.PreferentialListHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type stops binding with an error that names the field.
        target.preferential_parent_layout = Utils.findRequiredViewAsType(source, R.id.preferential_parent_layout, "field 'preferential_parent_layout'", LinearLayout.class);
        target.preferentialTitle = Utils.findRequiredViewAsType(source, R.id.preferential_title, "field 'preferentialTitle'", TextView.class);
        target.preferentialValue = Utils.findRequiredViewAsType(source, R.id.preferential_value, "field 'preferentialValue'", TextView.class);
        target.preferential_arrow = Utils.findRequiredViewAsType(source, R.id.preferential_arrow, "field 'preferential_arrow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayInfoListAdapter.PreferentialListHolder target = this.target;
        // Clearing target before the fields are nulled turns a repeated unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.preferential_parent_layout = null;
        target.preferentialTitle = null;
        target.preferentialValue = null;
        target.preferential_arrow = null;
    }
}
