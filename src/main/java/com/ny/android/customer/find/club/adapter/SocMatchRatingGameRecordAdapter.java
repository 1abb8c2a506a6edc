/*
 * List adapter for match rating game records, one MatchRatingEntity per row with two names, two
 * scores and two winner icons. setView keeps the stored order when userId1 is the current user and
 * otherwise swaps the players, so the current user, if one of the two, sits on the left. It then
 * shows the left icon when winUserId is the current user, the right icon for any other non-null
 * winUserId, and neither when winUserId is null.
 */
package com.ny.android.customer.find.club.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.club.entity.MatchRatingEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

/**
 * Soc比赛评分比赛记录适配器
 */

public class SocMatchRatingGameRecordAdapter extends BaseDyeAdapter<MatchRatingEntity> {
    @Override
    protected int getContentViewId() {
        return R.layout.table_match_rating_record_item;
    }

    @Override
    protected ViewHolder getHolder(View v) {
        return new MatchRatingGameRecordHolder(v);
    }

    @Override
    protected void setView(ViewHolder holder, int position, MatchRatingEntity item) {
        // The cast holds because getHolder always builds MatchRatingGameRecordHolder, which
        // extends the app's ViewHolder while these methods take the library one.
        final MatchRatingGameRecordHolder matchRatingGameRecordHolder = (MatchRatingGameRecordHolder) holder;
        // A null winUserId means no winner is marked, handled by the last branch.
        if (NullUtil.isNotNull(item.winUserId)) {
            // The winner is the current user; the ordering below puts them on the left, so the
            // left icon is the one shown.
            if (UserUtil.getUserId().equals(item.winUserId)) {
                // Same ordering in all three branches: e.g. userId1 is the current user with
                // score1 5 and score2 3, so 5 shows on the left; otherwise name2 and score2 go
                // left and name1 and score1 right.
                if (UserUtil.getUserId().equals(item.userId1)) {
                    matchRatingGameRecordHolder.marriName1.setText(StringUtil.nameOmit(item.name1, 6));
                    // Appending an empty string turns the score into a String; an int passed
                    // directly would pick TextView's resource id overload.
                    matchRatingGameRecordHolder.marri_score_1.setText(item.score1 + "");
                    matchRatingGameRecordHolder.marriName2.setText(StringUtil.nameOmit(item.name2, 6));
                    matchRatingGameRecordHolder.marri_score_2.setText(item.score2 + "");
                } else {
                    matchRatingGameRecordHolder.marriName1.setText(StringUtil.nameOmit(item.name2, 6));
                    matchRatingGameRecordHolder.marri_score_1.setText(item.score2 + "");
                    matchRatingGameRecordHolder.marriName2.setText(StringUtil.nameOmit(item.name1, 6));
                    matchRatingGameRecordHolder.marri_score_2.setText(item.score1 + "");
                }
                // Both icons are set on every bind because holders are reused for other items, and
                // INVISIBLE keeps the icon's space so the row does not shift.
                matchRatingGameRecordHolder.marriWinImg1.setVisibility(View.VISIBLE);
                matchRatingGameRecordHolder.marriWinImg2.setVisibility(View.INVISIBLE);
            } else {
                // winUserId is set but is not the current user, so the opponent, placed on the
                // right by the ordering, gets the icon; e.g. current user is userId1 and winUserId
                // is userId2, so the right icon shows.
                if (UserUtil.getUserId().equals(item.userId1)) {
                    matchRatingGameRecordHolder.marriName1.setText(StringUtil.nameOmit(item.name1, 6));
                    matchRatingGameRecordHolder.marri_score_1.setText(item.score1 + "");
                    matchRatingGameRecordHolder.marriName2.setText(StringUtil.nameOmit(item.name2, 6));
                    matchRatingGameRecordHolder.marri_score_2.setText(item.score2 + "");
                } else {
                    matchRatingGameRecordHolder.marriName1.setText(StringUtil.nameOmit(item.name2, 6));
                    matchRatingGameRecordHolder.marri_score_1.setText(item.score2 + "");
                    matchRatingGameRecordHolder.marriName2.setText(StringUtil.nameOmit(item.name1, 6));
                    matchRatingGameRecordHolder.marri_score_2.setText(item.score1 + "");
                }
                matchRatingGameRecordHolder.marriWinImg1.setVisibility(View.INVISIBLE);
                matchRatingGameRecordHolder.marriWinImg2.setVisibility(View.VISIBLE);
            }
        } else {
            if (UserUtil.getUserId().equals(item.userId1)) {
                matchRatingGameRecordHolder.marriName1.setText(StringUtil.nameOmit(item.name1, 6));
                matchRatingGameRecordHolder.marri_score_1.setText(item.score1 + "");
                matchRatingGameRecordHolder.marriName2.setText(StringUtil.nameOmit(item.name2, 6));
                matchRatingGameRecordHolder.marri_score_2.setText(item.score2 + "");
            } else {
                matchRatingGameRecordHolder.marriName1.setText(StringUtil.nameOmit(item.name2, 6));
                matchRatingGameRecordHolder.marri_score_1.setText(item.score2 + "");
                matchRatingGameRecordHolder.marriName2.setText(StringUtil.nameOmit(item.name1, 6));
                matchRatingGameRecordHolder.marri_score_2.setText(item.score1 + "");
            }
            // Without a winUserId both icons are hidden, again on every bind so a reused row drops
            // its old icon.
            matchRatingGameRecordHolder.marriWinImg1.setVisibility(View.INVISIBLE);
            matchRatingGameRecordHolder.marriWinImg2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * This no-argument constructor hands null to the base adapter as its context.
     */
    protected SocMatchRatingGameRecordAdapter() {
        super(null);
    }


    /**
     * Row holder for the seven views, filled by MatchRatingGameRecordHolder_ViewBinding.
     */
    class MatchRatingGameRecordHolder extends com.ny.android.customer.base.holder.ViewHolder {

        @BindView(R.id.marri_name_1)
        TextView marriName1;
        @BindView(R.id.marri_score_1)
        TextView marri_score_1;
        @BindView(R.id.marri_win_img_1)
        ImageView marriWinImg1;
        @BindView(R.id.marri_score_2)
        TextView marri_score_2;
        @BindView(R.id.marri_vs)
        TextView marri_vs;
        @BindView(R.id.marri_name_2)
        TextView marriName2;
        @BindView(R.id.marri_win_img_2)
        ImageView marriWinImg2;

        public MatchRatingGameRecordHolder(View itemView) {
            super(itemView);
        }
    }
}
