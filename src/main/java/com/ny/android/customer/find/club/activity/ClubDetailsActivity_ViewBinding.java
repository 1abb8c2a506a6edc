/*
 * Connects ClubDetailsActivity's annotated fields and click handler to the views inside a given
 * root view. The constructor finds each view by id and casts it to the field's type. For the five
 * clickable ids it installs a debouncing listener that forwards to onViewClicked, and it keeps
 * those views in fields. unbind must be called only once: it clears the target reference, nulls
 * all fifteen view fields on the activity and removes the five listeners. A second call throws
 * IllegalStateException.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubDetailsActivity_ViewBinding implements Unbinder {


    /**
     * Null after unbind; this null value is also the check that rejects a second unbind.
     */
    private ClubDetailsActivity target;

    /**
     * These five fields hold the clickable views, so unbind can remove their listeners later.
     */
    private View view2131755404;

    private View view2131755406;

    private View view2131755299;

    private View view2131755409;

    private View view2131755414;


    @UiThread
    public ClubDetailsActivity_ViewBinding(final ClubDetailsActivity target, View source) {
        this.target = target;
        // A missing id or a wrong view type makes the lookup fail, and the quoted field name
        // appears in the error.
        target.crAddress= Utils.findRequiredViewAsType(source, R.id.club_address, "field 'crAddress'", TextView.class);
        target.crName = Utils.findRequiredViewAsType(source, R.id.club_name, "field 'crName'", TextView.class);
        target.crPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'crPrice'", TextView.class);
        target.tag_ClubType = Utils.findRequiredViewAsType(source, R.id.tag_ClubType, "field 'tag_ClubType'", TextView.class);
        target.tag_topClubType = Utils.findRequiredViewAsType(source, R.id.tag_topClubType, "field 'tag_topClubType'", TextView.class);
        target.crImgRela = Utils.findRequiredViewAsType(source, R.id.cr_img_rela, "field 'crImgRela'", RelativeLayout.class);
        target.crImg = Utils.findRequiredViewAsType(source, R.id.cr_img, "field 'crImg'", ImageView.class);
        View view;
        // Found without a type first, so the same view both fills the field through castView and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.cr_img_count, "field 'crImgCount' and method 'onViewClicked'");
        target.crImgCount = Utils.castView(view, R.id.cr_img_count, "field 'crImgCount'", TextView.class);
        view2131755404 = view;
        // DebouncingOnClickListener ignores taps that follow too quickly after one already
        // handled, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.club_time = Utils.findRequiredViewAsType(source, R.id.club_time, "field 'club_time'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.table_type_service, "field 'recyclerView'", RecyclerView.class);
        // The field is a plain View, so no cast is needed.
        target.find_title_bar_layout = Utils.findRequiredView(source, R.id.find_title_bar_layout, "field 'find_title_bar_layout'");
        target.cr_title = Utils.findRequiredViewAsType(source, R.id.cr_title, "field 'cr_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_order, "field 'mTvConfirmOrder' and method 'onViewClicked'");
        target.mTvConfirmOrder = Utils.castView(view, R.id.tv_confirm_order, "field 'mTvConfirmOrder'", TextView.class);
        view2131755299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.cr_close_remark = Utils.findRequiredViewAsType(source, R.id.cr_close_remark, "field 'cr_close_remark'", TextView.class);
        // This id has no field, only the click method, so the view is kept only to detach its
        // listener later.
        view = Utils.findRequiredView(source, R.id.rl_nearest_club, "method 'onViewClicked'");
        view2131755406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time_price_club, "method 'onViewClicked'");
        view2131755409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cr_back, "method 'onViewClicked'");
        view2131755414 = view;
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
        ClubDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are nulled, so an unbind that stops partway
        // still cannot run twice.
        this.target = null;

        target.crAddress = null;
        target.crName = null;

        target.crPrice = null;
        target.tag_ClubType = null;
        target.tag_topClubType = null;
        target.crImgRela = null;
        target.crImg = null;
        target.crImgCount = null;
        target.club_time = null;
        target.recyclerView = null;
        target.find_title_bar_layout = null;
        target.cr_title = null;
        target.mTvConfirmOrder = null;
        target.mLlBottom = null;
        target.cr_close_remark = null;

        // Removing the listeners drops their references to the target activity.
        view2131755404.setOnClickListener(null);
        view2131755404 = null;
        view2131755299.setOnClickListener(null);
        view2131755299 = null;
        view2131755406.setOnClickListener(null);
        view2131755406 = null;
        view2131755409.setOnClickListener(null);
        view2131755409 = null;
        view2131755414.setOnClickListener(null);
        view2131755414 = null;

    }


}
