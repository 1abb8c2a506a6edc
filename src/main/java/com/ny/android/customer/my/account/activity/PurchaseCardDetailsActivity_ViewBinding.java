/*
 * Looks up the card-detail screen's views in source, stores them on the activity's fields, and
 * sends taps on three of them (nearest club row, applicable club row, buy button) to the
 * activity's single onViewClicked handler. The constructor does all the wiring, and unbind undoes
 * it: it nulls every field the constructor set, then detaches the three click listeners through
 * the references kept on this object. The binding holds a strong reference to the activity until
 * unbind runs, and unbind may run only once.
 */
package com.ny.android.customer.my.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for PurchaseCardDetailsActivity. unbind clears what the constructor set.
 */
public class PurchaseCardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null here is how a second unbind call is detected.
     */
    private PurchaseCardDetailsActivity target;

    /**
     * These three are kept only so unbind can remove their click listeners. The activity fields
     * hold the same views cast to LinearLayout or TextView.
     */
    private View llNearestClubView;
    private View llApplicabledClubView;
    private View tvBuyView;

    /**
     * Every lookup is required. If the layout lacks one of these ids, or the view has another
     * type, the lookup throws with a message naming the field, so the layout and the fields must
     * change together. All three clickable views call the same onViewClicked, which has to tell
     * them apart by the view it receives.
     */
    @UiThread
    public PurchaseCardDetailsActivity_ViewBinding(final PurchaseCardDetailsActivity target, View source) {
        this.target = target;

        target.mCardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'mCardImg'", ImageView.class);
        target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", TextView.class);
        target.mCardPrivileges = Utils.findRequiredViewAsType(source, R.id.card_privileges, "field 'mCardPrivileges'", TextView.class);
        // Each clickable view is first fetched as a plain View so the same object can be cast for
        // the field, kept for unbind and given a listener. The local variable view is reused for
        // the next two.
        View view = Utils.findRequiredView(source, R.id.ll_nearest_club, "field 'mLlNearestClub' and method 'onViewClicked'");
        target.mLlNearestClub = Utils.castView(view, R.id.ll_nearest_club, "field 'mLlNearestClub'", LinearLayout.class);
        llNearestClubView = view;
        // The debouncing listener collapses taps that arrive in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.mClubName = Utils.findRequiredViewAsType(source, R.id.club_name, "field 'mClubName'", TextView.class);
        target.mClubAddress = Utils.findRequiredViewAsType(source, R.id.club_address, "field 'mClubAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_applicabled_club, "field 'mLlApplicabledClub' and method 'onViewClicked'");
        target.mLlApplicabledClub = Utils.castView(view, R.id.ll_applicabled_club, "field 'mLlApplicabledClub'", LinearLayout.class);
        llApplicabledClubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_applicabled_club_num = Utils.findRequiredViewAsType(source, R.id.tv_applicabled_club_num, "field 'tv_applicabled_club_num'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_member_benefits, "field 'recyclerView'", RecyclerView.class);
        target.ll_card_hide = Utils.findRequiredViewAsType(source, R.id.ll_card_hide, "field 'll_card_hide'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onViewClicked'");
        target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseCardDetailsActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already nulled listener
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardImg = null;
        target.mCardName = null;
        target.mCardPrivileges = null;
        target.mLlNearestClub = null;
        target.tv_tag = null;
        target.mClubName = null;
        target.mClubAddress = null;
        target.mTvDistance = null;
        target.mLlApplicabledClub = null;
        target.tv_applicabled_club_num = null;
        target.recyclerView = null;
        target.ll_card_hide = null;
        target.mLlBottom = null;
        target.mTvTotalPrice = null;
        target.tv_buy = null;

        // The anonymous listeners capture target, so detaching them stops these views from keeping
        // the activity reachable if the views outlive it.
        llNearestClubView.setOnClickListener(null);
        llNearestClubView = null;
        llApplicabledClubView.setOnClickListener(null);
        llApplicabledClubView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
    }
}
