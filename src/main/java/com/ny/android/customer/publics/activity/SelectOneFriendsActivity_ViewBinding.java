/*
 * Assigns SelectOneFriendsActivity's list view, quick side bar and side bar tip view from the
 * source view by resource id. unbind sets the same three fields to null. There are no click
 * bindings, so the only state kept here is the target, which unbind clears to show the binding has
 * been used.
 */
package com.ny.android.customer.publics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.ny.android.customer.R;

/**
 * Butter Knife binding for SelectOneFriendsActivity. unbind clears what the constructor set.
 */
public class SelectOneFriendsActivity_ViewBinding implements Unbinder {
    private SelectOneFriendsActivity target;

    @UiThread
    public SelectOneFriendsActivity_ViewBinding(final SelectOneFriendsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all three.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
        target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOneFriendsActivity target = this.target;
        // A second unbind throws here, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.quickSideBarView = null;
        target.quickSideBarTipsView = null;
    }
}
