/*
 * Connects ProductLogisticsActivity's view fields to views looked up by id in the given root, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type, and the description string names the field in that error. The toolbar, company, order
 * number and list fields are all handled the same way.
 */
package com.ny.android.customer.find.activities.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ProductLogisticsActivity_ViewBinding implements Unbinder {
    private ProductLogisticsActivity target;

    @UiThread
    public ProductLogisticsActivity_ViewBinding(ProductLogisticsActivity target, View source) {
        this.target = target;

        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.logisticsCompany = Utils.findRequiredViewAsType(source, R.id.logistics_company, "field 'logisticsCompany'", TextView.class);
        target.logisticsOrderNo = Utils.findRequiredViewAsType(source, R.id.logistics_order_no, "field 'logisticsOrderNo'", TextView.class);
        target.logisticsListview = Utils.findRequiredViewAsType(source, R.id.logistics_listview, "field 'logisticsListview'", ListView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ProductLogisticsActivity target = this.target;
        // A second unbind throws rather than doing nothing, because the first call sets target to
        // null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the activity's views be collected, and any later use of
        // them fails fast instead of touching a detached view.
        target.toolbarBack = null;
        target.logisticsCompany = null;
        target.logisticsOrderNo = null;
        target.logisticsListview = null;
    }
}
