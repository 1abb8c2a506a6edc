/*
 * Fills each club comment row from a ClubCommentEntity. The base adapter inflates
 * club_comments_item (getContentViewId), wraps it in a ClubCommentsHolder (getHolder) and calls
 * setView for each position. setView shows the avatar as a circle with a default head fallback,
 * the nickname, a display-only star rating, the formatted content and the time text. It also arms
 * the avatar so a logged-in user can open that commenter's profile.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.find.club.entity.ClubCommentEntity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.publics.spannable.SpannableStringUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.ratingbar.MyRatingBar;

/**
 * 俱乐部评论
 */
public class ClubCommentsAdapter extends BaseRecyclerAdapter<ClubCommentEntity> {

    public ClubCommentsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_comments_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new ClubCommentsHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, ClubCommentEntity data) {
        // The cast relies on getHolder creating only ClubCommentsHolder instances for this
        // adapter.
        ClubCommentsHolder holder = (ClubCommentsHolder) viewHolder;
        GlideUtil.displayCirlce(holder.image, data.avatar, R.drawable.user_defaute_head);
        holder.Tv_UserName.setText(data.nickname);
        // starLevel is widened to float for the rating bar. Indicator mode makes the bar
        // display-only, so a tap in the list cannot change a shown rating.
        holder.rating_comment.setRating((float) data.starLevel);
        holder.rating_comment.setIsIndicator(true);
        // TextUtils.isEmpty covers both null and "". The else branch must clear the text because
        // holders are recycled; without it an empty comment would keep the previous row's content.
        if (!TextUtils.isEmpty(data.content)) {
            SpannableStringUtil.formatContent(context, data.content, holder.Tv_CommentsCon);
        } else {
            holder.Tv_CommentsCon.setText("");
        }
        holder.Tv_ReplyTime.setText(data.createDateDesc);

        // A new listener is set on each bind, replacing the old one so it captures this row's
        // data. If the user is not logged in the tap does nothing. userId is passed as a String
        // extra under "userId", with the nickname under "userName".
        holder.image.setOnClickListener(view -> {
            if (UserUtil.isLogin(context)) {
                Intent intent = new Intent(context, HomeCharacterDataActivity.class);
                intent.putExtra("userId", String.valueOf(data.userId));
                intent.putExtra("userName", data.nickname);
                context.startActivity(intent);
            }
        });
    }

    class ClubCommentsHolder extends RecyclerViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_username_id)
        TextView Tv_UserName;
        @BindView(R.id.rating_club)
        MyRatingBar rating_comment;
        @BindView(R.id.tv_reply_id)
        TextView Tv_CommentsCon;
        @BindView(R.id.tv_reply_time_id)
        TextView Tv_ReplyTime;

        public ClubCommentsHolder(View view) {
            super(view);
        }
    }
}
