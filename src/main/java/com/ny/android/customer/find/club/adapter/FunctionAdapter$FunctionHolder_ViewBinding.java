/*
 * Binds the icon and name views of one FunctionAdapter row holder. The constructor assigns both
 * fields from the row view, and unbind nulls them once.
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

public class FunctionAdapter$FunctionHolder_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind. After that a further call throws.
     */
    private FunctionAdapter.FunctionHolder target;

    @UiThread
    public FunctionAdapter$FunctionHolder_ViewBinding(FunctionAdapter.FunctionHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks function_icon or if that view is not an ImageView.
        target.function_icon = Utils.findRequiredViewAsType(source, R.id.function_icon, "field 'function_icon'", ImageView.class);
        target.function_name = Utils.findRequiredViewAsType(source, R.id.function_name, "field 'function_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunctionAdapter.FunctionHolder target = this.target;
        // Guards against unbinding the same holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.function_icon = null;
        target.function_name = null;
    }
}
