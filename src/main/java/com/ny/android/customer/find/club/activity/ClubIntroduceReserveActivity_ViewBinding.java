/*
 * Binds no fields. It only attaches debounced listeners to the comment and feedback views, both
 * calling the activity's onClick(View), and removes them in unbind. The clicked view passed in is
 * what tells comment apart from feedback.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for ClubIntroduceReserveActivity. unbind clears what the constructor set.
 */
public class ClubIntroduceReserveActivity_ViewBinding implements Unbinder {
    private ClubIntroduceReserveActivity target;

    /**
     * Kept only for unbind, since the activity has no fields for these views.
     */
    private View cirCommentLineaView;
    private View cirFeedbackLineaView;

    @UiThread
    public ClubIntroduceReserveActivity_ViewBinding(final ClubIntroduceReserveActivity target, View source) {
        this.target = target;

        // Throws if cir_comment_linea is missing from source, so the feedback listener is never
        // set without the comment listener.
        View view = Utils.findRequiredView(source, R.id.cir_comment_linea, "method 'onClick'");
        cirCommentLineaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The feedback view goes to the same onClick, told apart by p0.
        view = Utils.findRequiredView(source, R.id.cir_feedback_linea, "method 'onClick'");
        cirFeedbackLineaView = view;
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
        ClubIntroduceReserveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nothing on target is cleared, because target is read only for the already-cleared check.
        cirCommentLineaView.setOnClickListener(null);
        cirCommentLineaView = null;
        cirFeedbackLineaView.setOnClickListener(null);
        cirFeedbackLineaView = null;
    }
}
