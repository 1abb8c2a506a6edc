/*
 * A RecyclerView adapter over MatchRatingGoldListEntity that inflates gold_ball_item for each
 * entry. On every bind, it refills the entry's records container with freshly inflated rows. The
 * base adapter gets the layout from getContentViewId and the holder from getHolder, then calls
 * setView to fill it. setView depends on receiving the GoldBallHolder made by getHolder, whose two
 * fields GoldBallAdapter$GoldBallHolder_ViewBinding sets.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.fight.entity.MatchRatingGoldListEntity;
import com.ny.android.customer.fight.entity.MatchRatingGoldRecordEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * One item per date: the date, then a row for each gold-ball record of that day.
 */
public class GoldBallAdapter extends BaseRecyclerAdapter<MatchRatingGoldListEntity> {

    public GoldBallAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.gold_ball_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new GoldBallHolder(view);
    }

    @Override
    protected void setView(RecyclerViewHolder viewHolder, int position, MatchRatingGoldListEntity data) {
        // The cast depends on the base adapter passing back the holder created by getHolder.
        GoldBallHolder holder = (GoldBallHolder) viewHolder;
        holder.gold_ball_date.setText(data.date);
        // Rows are rebuilt on every bind, since a recycled item may hold another day's rows.
        holder.gold_ball_records.removeAllViews();
        // With a null record list the item shows only the date, because its old rows were already
        // removed above.
        if (data.goldRecords == null) {
            return;
        }
        for (MatchRatingGoldRecordEntity record : data.goldRecords) {
            // attachToRoot is false, so inflate returns the row itself with layout params taken
            // from the container, and addView below attaches it. For three records, three rows are
            // inflated and added in list order.
            View row = mInflater.inflate(R.layout.gold_ball_record_item, holder.gold_ball_records, false);
            GlideUtil.displayCirlce((ImageView) row.findViewById(R.id.gold_ball_avatar), record.avatar, R.drawable.user_defaute_head);
            ((TextView) row.findViewById(R.id.gold_ball_nickname)).setText(record.nickname);
            ((TextView) row.findViewById(R.id.gold_ball_description)).setText(record.description);
            ((TextView) row.findViewById(R.id.gold_ball_bonus)).setText(StringUtil.formatPriceStr(record.bonus));
            holder.gold_ball_records.addView(row);
        }
    }

    /**
     * This inner class extends the app's own RecyclerViewHolder, not the imported core one, so
     * that class must be a core RecyclerViewHolder for getHolder to compile.
     */
    class GoldBallHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
        @BindView(R.id.gold_ball_date)
        TextView gold_ball_date;
        @BindView(R.id.gold_ball_records)
        LinearLayout gold_ball_records;

        public GoldBallHolder(View itemView) {
            super(itemView);
        }
    }
}
