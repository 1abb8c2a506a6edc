/*
 * Binds SearchResultActivity's recycler view field to the view with id refresh_recyclerview in the
 * given root, throwing if that view is absent or of another type. It clears the field again on
 * unbind.
 */
package com.ny.android.customer.find.activities.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ny.android.customer.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        target.mRefreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.refresh_recyclerview, "field 'mRefreshRecyclerview'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshRecyclerview = null;
    }
}
