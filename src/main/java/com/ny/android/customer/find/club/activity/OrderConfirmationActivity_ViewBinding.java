/*
 * Binds OrderConfirmationActivity's quantity control, price and discount text views, bottom bar
 * and confirm button. Only tv_confirm_order gets a click listener, which calls onViewClicked with
 * the clicked view. The constructor keeps that view so unbind can remove the listener. unbind
 * nulls every field that the constructor set, and calling it twice throws.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.textview.PublicNumberButton;

/**
 * Butter Knife binding for OrderConfirmationActivity. unbind clears what the constructor set.
 */
public class OrderConfirmationActivity_ViewBinding implements Unbinder {
    private OrderConfirmationActivity target;

    private View tvConfirmOrderView;

    @UiThread
    public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing or has the wrong type, so every
        // field below is non-null until unbind.
        target.mScpiEditProductNum = Utils.findRequiredViewAsType(source, R.id.scpi_edit_product_num, "field 'mScpiEditProductNum'", PublicNumberButton.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mTvMembershipCardName = Utils.findRequiredViewAsType(source, R.id.tv_membership_card_name, "field 'mTvMembershipCardName'", TextView.class);
        target.ll_discount_info = Utils.findRequiredViewAsType(source, R.id.ll_discount_info, "field 'll_discount_info'", LinearLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        // mTvConfirmOrder is both a field and the click source. Its single lookup is cast for the
        // field and used unchanged for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'mTvConfirmOrder' and method 'onViewClicked'");
        target.mTvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'mTvConfirmOrder'", TextView.class);
        // Kept separately because unbind nulls target.mTvConfirmOrder before it detaches the
        // listener.
        tvConfirmOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvOfferDescription = Utils.findRequiredViewAsType(source, R.id.tv_offer_description, "field 'mTvOfferDescription'", TextView.class);
        target.mTvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'mTvDiscountedPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderConfirmationActivity target = this.target;
        // A second call finds target already null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the views be collected while the activity object may still be alive.
        target.mScpiEditProductNum = null;
        target.mTvTotalPrice = null;
        target.mTvMembershipCardName = null;
        target.ll_discount_info = null;
        target.mTvPrice = null;
        target.mTvConfirmOrder = null;
        target.mLlBottom = null;
        target.mTvOfferDescription = null;
        target.mTvDiscountedPrice = null;

        // Without this, the listener would keep a reference to the activity through the view.
        tvConfirmOrderView.setOnClickListener(null);
        tvConfirmOrderView = null;
    }
}
