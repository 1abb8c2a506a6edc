/*
 * Looks up the five views of one club comment row by resource id in the inflated row view, casts
 * each to its widget type and stores it in the matching holder field; unbind later clears them.
 * Construction must come after the row layout is inflated, since ButterKnife throws for any
 * required view that is missing, naming the field in its message.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.ratingbar.MyRatingBar;

public class ClubCommentsAdapter$ClubCommentsHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. Set to null by the first unbind, which is how a repeated
     * unbind is detected.
     */
    private ClubCommentsAdapter.ClubCommentsHolder target;

    @UiThread
    public ClubCommentsAdapter$ClubCommentsHolder_ViewBinding(ClubCommentsAdapter.ClubCommentsHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.Tv_UserName = Utils.findRequiredViewAsType(source, R.id.tv_username_id, "field 'Tv_UserName'", TextView.class);
        target.rating_comment = Utils.findRequiredViewAsType(source, R.id.rating_club, "field 'rating_comment'", MyRatingBar.class);
        target.Tv_CommentsCon = Utils.findRequiredViewAsType(source, R.id.tv_reply_id, "field 'Tv_CommentsCon'", TextView.class);
        target.Tv_ReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time_id, "field 'Tv_ReplyTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubCommentsAdapter.ClubCommentsHolder target = this.target;
        // A second unbind fails here instead of silently nulling fields on a holder that may
        // already be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.Tv_UserName = null;
        target.rating_comment = null;
        target.Tv_CommentsCon = null;
        target.Tv_ReplyTime = null;
    }
}
