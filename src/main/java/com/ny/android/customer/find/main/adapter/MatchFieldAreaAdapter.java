/*
 * Renders one game row in a two-player score list, with a name, a score and a winner mark on each
 * side. Each row's SingleScoresEntity supplies the scores, userId1 and winUserId, while the two
 * nicknames are shared by every row and come in through setList. The type field chooses the layout
 * rule. Type 1 fixes the names and moves the scores and the mark so the signed-in user's values
 * sit on the left. Any other type fixes the scores and swaps the names instead.
 */
package com.ny.android.customer.find.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.club.entity.SingleScoresEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

/**
 * 挑战赛区域
 */
public class MatchFieldAreaAdapter extends BaseDyeAdapter<SingleScoresEntity> {

    /**
     * Set in the constructor and public. Only the value 1 is tested; every other value takes the
     * second layout rule.
     */
    public int type;
    public String nickname1, nickname2;

    public MatchFieldAreaAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_match_field_area;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new PlaysRankingsHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void setView(ViewHolder viewHolder, int position, SingleScoresEntity data) {
        PlaysRankingsHolder holder = (PlaysRankingsHolder) viewHolder;

        if (type == 1) {
            holder.user_name_left.setText(StringUtil.nameOmit(nickname1, 6));
            holder.user_name_right.setText(StringUtil.nameOmit(nickname2, 6));
            // Example: with signed-in user "7", userId1 "7", score1 3 and score2 5, the row shows
            // 3 on the left and 5 on the right. If userId1 is "9" instead, the same row shows 5 on
            // the left and 3 on the right.
            if (UserUtil.getUserId().equals(data.userId1)) {
                holder.user_score_left.setText(data.score1 + "");
                holder.user_score_right.setText(data.score2 + "");
            } else {
                holder.user_score_right.setText(data.score1 + "");
                holder.user_score_left.setText(data.score2 + "");
            }
            // A null winUserId or "0" hides both marks. Every branch sets both visibilities
            // because a recycled row view keeps the state of the row it showed before.
            if (NullUtil.isNotNull(data.winUserId) && !"0".equals(data.winUserId)) {
                if (UserUtil.getUserId().equals(data.winUserId)) {
                    holder.user_mark_left.setVisibility(View.VISIBLE);
                    holder.user_mark_right.setVisibility(View.INVISIBLE);
                } else {
                    holder.user_mark_left.setVisibility(View.INVISIBLE);
                    holder.user_mark_right.setVisibility(View.VISIBLE);
                }
            } else {
                holder.user_mark_left.setVisibility(View.INVISIBLE);
                holder.user_mark_right.setVisibility(View.INVISIBLE);
            }
        } else {
            // Here the left score always belongs to userId1, and the mark below goes left exactly
            // when userId1 is the winner.
            holder.user_score_left.setText(data.score1 + "");
            holder.user_score_right.setText(data.score2 + "");
            if (UserUtil.getUserId().equals(data.userId1)) {
                holder.user_name_left.setText(StringUtil.nameOmit(nickname1, 6));
                holder.user_name_right.setText(StringUtil.nameOmit(nickname2, 6));
            } else {
                holder.user_name_right.setText(StringUtil.nameOmit(nickname1, 6));
                holder.user_name_left.setText(StringUtil.nameOmit(nickname2, 6));
            }
            if (NullUtil.isNotNull(data.winUserId) && !"0".equals(data.winUserId)) {
                if (data.userId1.equals(data.winUserId)) {
                    holder.user_mark_left.setVisibility(View.VISIBLE);
                    holder.user_mark_right.setVisibility(View.INVISIBLE);
                } else {
                    holder.user_mark_left.setVisibility(View.INVISIBLE);
                    holder.user_mark_right.setVisibility(View.VISIBLE);
                }
            } else {
                holder.user_mark_left.setVisibility(View.INVISIBLE);
                holder.user_mark_right.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * The base setList receives the records first, and the nicknames are stored afterwards. Every
     * row passes both names through nameOmit with a limit of 6.
     */
    public void setList(ArrayList<SingleScoresEntity> records, String nickname1, String nickname2) {
        setList(records);
        this.nickname1 = nickname1;
        this.nickname2 = nickname2;
    }

    class PlaysRankingsHolder extends com.ny.android.customer.base.holder.ViewHolder {
        @BindView(R.id.user_score_left)
        TextView user_score_left;
        @BindView(R.id.user_name_left)
        TextView user_name_left;
        @BindView(R.id.user_mark_left)
        ImageView user_mark_left;
        @BindView(R.id.user_score_right)
        TextView user_score_right;
        @BindView(R.id.user_name_right)
        TextView user_name_right;
        @BindView(R.id.user_mark_right)
        ImageView user_mark_right;

        public PlaysRankingsHolder(View view) {
            super(view);
        }
    }
}
