/*
 * Shows one row per round, and each row lists the reward entries reported for that round. The base
 * adapter inflates score_group_item and getHolder wraps it in a ClubPriceHolder. setView then
 * fills the row title and shows either a nested vertical list of the round's entries or a
 * placeholder text.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.fight.entity.GoldGoalEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class ScoreGroupAdapter extends BaseRecyclerAdapter<ArrayList<GoldGoalEntity>> {

    public ScoreGroupAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.score_group_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new ClubPriceHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder holder, int position, ArrayList<GoldGoalEntity> data) {
        ClubPriceHolder clubPriceHolder = (ClubPriceHolder) holder;
        // Rounds are numbered from one, so position 0 shows 第1场 and position 2 shows 第3场.
        // MessageFormat inserts grouping separators for numbers of four or more digits.
        clubPriceHolder.tv_rount_name.setText(MessageFormat.format("第{0}场", position + 1));

        // A new vertical layout manager is attached on every bind. It replaces whatever was set
        // when this holder last showed another row.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        clubPriceHolder.tv_round_recyclerview.setLayoutManager(manager);

        // A null list and an empty list both take the placeholder branch. After each bind exactly
        // one of the inner list and the placeholder is visible, which matters because a reused
        // holder keeps the visibility left by its previous row.
        if (data != null && data.size() > 0) {
            clubPriceHolder.tv_round_recyclerview.setVisibility(View.VISIBLE);
            clubPriceHolder.not_yet_reported_gold.setVisibility(View.GONE);
            // A new inner adapter is built on every bind over this row's entries.
            innerScoreGroupAdapter innerAdapter = new innerScoreGroupAdapter(context, data);
            clubPriceHolder.tv_round_recyclerview.setAdapter(innerAdapter);
        } else {
            clubPriceHolder.not_yet_reported_gold.setVisibility(View.VISIBLE);
            clubPriceHolder.tv_round_recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * These fields are assigned by ScoreGroupAdapter$ClubPriceHolder_ViewBinding, which sets them
     * by these exact names.
     */
    class ClubPriceHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
        @BindView(R.id.tv_rount_name)
        TextView tv_rount_name;
        @BindView(R.id.not_yet_reported_gold)
        TextView not_yet_reported_gold;
        @BindView(R.id.tv_round_recyclerview)
        RecyclerView tv_round_recyclerview;

        public ClubPriceHolder(View itemView) {
            super(itemView);
        }
    }
}
