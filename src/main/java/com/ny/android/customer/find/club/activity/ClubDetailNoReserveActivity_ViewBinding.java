/*
 * Binds the club detail screen's title, collect button and title bar, and sends debounced clicks
 * from five views to the activity's single onClick(View). cdh_collect is both a field and a click
 * source, so it is fetched once, cast for the field, and kept raw for the listener. The other four
 * click sources have no field on the activity. unbind nulls the three fields, then removes and
 * drops each listener view, and it throws if run twice.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for ClubDetailNoReserveActivity. unbind clears what the constructor set.
 */
public class ClubDetailNoReserveActivity_ViewBinding implements Unbinder {
    private ClubDetailNoReserveActivity target;

    /**
     * Raw views kept only for unbind. cdhCollectView is the same view as target.cdh_collect.
     */
    private View cdhCollectView;
    private View cdhBackView;
    private View cdhShareView;
    private View clubDetailCommentRelaView;
    private View clubDetailFeedbackRelaView;

    @UiThread
    public ClubDetailNoReserveActivity_ViewBinding(final ClubDetailNoReserveActivity target, View source) {
        this.target = target;

        target.cdh_title = Utils.findRequiredViewAsType(source, R.id.cdh_title, "field 'cdh_title'", TextView.class);
        // The message names both the field and the method, since one lookup serves both.
        View view = Utils.findRequiredView(source, R.id.cdh_collect, "field 'cdh_collect' and method 'onClick'");
        // castView throws if cdh_collect is not an ImageView.
        target.cdh_collect = Utils.castView(view, R.id.cdh_collect, "field 'cdh_collect'", ImageView.class);
        cdhCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looked up as a plain View, so any view type with this id is accepted.
        target.club_detail_title_bar_layout = Utils.findRequiredViewAsType(source, R.id.club_detail_title_bar_layout, "field 'club_detail_title_bar_layout'", View.class);
        // view is reassigned here, but cdhCollectView already holds the collect view, so no handle
        // is lost.
        view = Utils.findRequiredView(source, R.id.cdh_back, "method 'onClick'");
        cdhBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // cdh_share also reaches onClick, told apart by p0.
        view = Utils.findRequiredView(source, R.id.cdh_share, "method 'onClick'");
        cdhShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The comment row is the fourth onClick source.
        view = Utils.findRequiredView(source, R.id.club_detail_comment_rela, "method 'onClick'");
        clubDetailCommentRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The feedback row is the last onClick source, and unbind detaches the listeners in this
        // order.
        view = Utils.findRequiredView(source, R.id.club_detail_feedback_rela, "method 'onClick'");
        clubDetailFeedbackRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets this.target be nulled before the fields are cleared.
        ClubDetailNoReserveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cdh_title = null;
        target.cdh_collect = null;
        target.club_detail_title_bar_layout = null;

        // Listener removal uses the private handles, because target.cdh_collect was already nulled
        // above.
        cdhCollectView.setOnClickListener(null);
        cdhCollectView = null;
        cdhBackView.setOnClickListener(null);
        cdhBackView = null;
        cdhShareView.setOnClickListener(null);
        cdhShareView = null;
        clubDetailCommentRelaView.setOnClickListener(null);
        clubDetailCommentRelaView = null;
        clubDetailFeedbackRelaView.setOnClickListener(null);
        clubDetailFeedbackRelaView = null;
    }
}
