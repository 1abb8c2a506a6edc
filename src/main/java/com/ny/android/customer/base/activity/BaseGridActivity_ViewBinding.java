/*
 * The constructor fills target.gridView from the R.id.gridview view under source.
 * findRequiredViewAsType throws if the id is missing or the view is not a GridView, so the field
 * is never left null after construction.
 */
package com.ny.android.customer.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for BaseGridActivity. unbind clears what the constructor set.
 */
public class BaseGridActivity_ViewBinding implements Unbinder {
    private BaseGridActivity target;

    @UiThread
    public BaseGridActivity_ViewBinding(final BaseGridActivity target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseGridActivity target = this.target;
        // Nulling target before clearing fields makes unbind one-shot: a second call finds null
        // here and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
