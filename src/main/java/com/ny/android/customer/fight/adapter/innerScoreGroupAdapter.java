/*
 * Unlike GoldBallAdapter, this adapter receives its whole list at construction. It binds each
 * GoldGoalEntity straight onto three text views, with no nested rows. The base adapter builds
 * items from inner_score_group_item through getHolder and then fills them in setView.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.fight.entity.GoldGoalEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

/**
 * The reward entries of one round inside ScoreGroupAdapter: what was scored, when it was
 * reported, and the bonus.
 */
public class innerScoreGroupAdapter extends BaseRecyclerAdapter<GoldGoalEntity> {

    /**
     * The list is handed to the base adapter as the data setView is called with.
     */
    public innerScoreGroupAdapter(Context context, ArrayList<GoldGoalEntity> list) {
        super(context, list);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.inner_score_group_item;
    }

    /**
     * Returns false for this nested list, unlike the default the base adapter would otherwise use.
     */
    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new InnerScoreHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder viewHolder, int position, GoldGoalEntity data) {
        // The cast depends on the base adapter passing back the InnerScoreHolder created by
        // getHolder.
        InnerScoreHolder holder = (InnerScoreHolder) viewHolder;
        holder.inner_score_description.setText(data.description);
        holder.inner_score_time.setText(data.reportTimeDesc);
        // The bonus goes through StringUtil.formatPriceStr, the same helper GoldBallAdapter uses
        // for its rows, so amounts read alike in both lists.
        holder.inner_score_bonus.setText(StringUtil.formatPriceStr(data.bonus));
    }

    class InnerScoreHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
        @BindView(R.id.inner_score_description)
        TextView inner_score_description;
        @BindView(R.id.inner_score_time)
        TextView inner_score_time;
        @BindView(R.id.inner_score_bonus)
        TextView inner_score_bonus;

        public InnerScoreHolder(View itemView) {
            super(itemView);
        }
    }
}
