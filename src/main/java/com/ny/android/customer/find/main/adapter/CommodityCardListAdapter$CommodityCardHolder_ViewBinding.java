/*
 * Binds the cover, name, summary and price views of one CommodityCardListAdapter row holder. The
 * constructor assigns all four, and unbind nulls them once.
 */
package com.ny.android.customer.find.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class CommodityCardListAdapter$CommodityCardHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a later unbind call throws.
     */
    private CommodityCardListAdapter.CommodityCardHolder target;

    @UiThread
    public CommodityCardListAdapter$CommodityCardHolder_ViewBinding(CommodityCardListAdapter.CommodityCardHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from commodity_card_item or has the wrong type.
        // A layout change that drops a view fails when the row is bound.
        target.commodity_card_cover = Utils.findRequiredViewAsType(source, R.id.commodity_card_cover, "field 'commodity_card_cover'", ImageView.class);
        target.commodity_card_name = Utils.findRequiredViewAsType(source, R.id.commodity_card_name, "field 'commodity_card_name'", TextView.class);
        target.commodity_card_abstract = Utils.findRequiredViewAsType(source, R.id.commodity_card_abstract, "field 'commodity_card_abstract'", TextView.class);
        target.commodity_card_price = Utils.findRequiredViewAsType(source, R.id.commodity_card_price, "field 'commodity_card_price'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityCardListAdapter.CommodityCardHolder target = this.target;
        // Checking for null first makes a double unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commodity_card_cover = null;
        target.commodity_card_name = null;
        target.commodity_card_abstract = null;
        target.commodity_card_price = null;
    }
}
