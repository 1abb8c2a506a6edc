/*
 * Shows a list of rated games as rows with two players side by side, their scores, and a mark
 * beside whoever won. setView fills the holder from one MatchRatingEntity and picks which mark to
 * show by comparing winUserId with each player's id.
 */
package com.ny.android.customer.find.club.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.find.club.entity.MatchRatingEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

public class MatchRatingGameRecordAdapter extends BaseRecyclerAdapter<MatchRatingEntity> {

    @Override
    protected int getContentViewId() {
        return R.layout.item_match_field_area;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new MatchRatingGameRecordHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, MatchRatingEntity data) {
        MatchRatingGameRecordHolder holder = (MatchRatingGameRecordHolder) viewHolder;
        holder.user_name_left.setText(StringUtil.nameOmit(data.name1, 6));
        // Concatenating with an empty string hands setText a String, so a numeric score is
        // displayed instead of being read as a resource id.
        holder.user_score_left.setText(data.score1 + "");
        holder.user_name_right.setText(StringUtil.nameOmit(data.name2, 6));
        holder.user_score_right.setText(data.score2 + "");

        // Marks use INVISIBLE rather than GONE so both sides keep their space. When winUserId
        // matches neither player id, neither branch runs, and the marks keep the visibility they
        // had from the row's previous binding.
        if (NullUtil.isNotNull(data.winUserId)) {
            // userId1 and userId2 must be non-null here, since equals is called on them.
            if (data.userId1.equals(data.winUserId)) {
                holder.user_mark_left.setVisibility(View.VISIBLE);
                holder.user_mark_right.setVisibility(View.INVISIBLE);
            } else if (data.userId2.equals(data.winUserId)) {
                holder.user_mark_left.setVisibility(View.INVISIBLE);
                holder.user_mark_right.setVisibility(View.VISIBLE);
            }
        } else {
            holder.user_mark_left.setVisibility(View.INVISIBLE);
            holder.user_mark_right.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * Protected constructor that passes null to BaseRecyclerAdapter, so instances come from this
     * package or a subclass.
     */
    protected MatchRatingGameRecordAdapter() {
        super(null);
    }

    class MatchRatingGameRecordHolder extends RecyclerViewHolder {
        @BindView(R.id.user_name_left)   TextView user_name_left;
        @BindView(R.id.user_score_left)  TextView user_score_left;
        @BindView(R.id.user_mark_left)   ImageView user_mark_left;
        @BindView(R.id.user_name_right)  TextView user_name_right;
        @BindView(R.id.user_score_right) TextView user_score_right;
        @BindView(R.id.user_mark_right)  ImageView user_mark_right;

        public MatchRatingGameRecordHolder(View itemView) {
            super(itemView);
        }
    }
}
