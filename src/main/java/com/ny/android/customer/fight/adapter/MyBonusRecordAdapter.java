/*
 * Shows one row per bonus record: its remark, a shortened creation date, the amount and a status
 * description. setView reads everything from the entity it is handed and uses the adapter's
 * context only to resolve the amount's colour.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchRatingBonusRecordEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.StringUtil;

public class MyBonusRecordAdapter extends BaseRecyclerAdapter<MatchRatingBonusRecordEntity> {
    public MyBonusRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_my_bonus_record;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new MyBonusRecordHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, MatchRatingBonusRecordEntity data) {
        MyBonusRecordHolder holder = (MyBonusRecordHolder) viewHolder;
        holder.myWardCategory.setText(data.remark);
        // Keeps createDate from its sixth character onward, so an eight-character string shows
        // only its last three. A string shorter than five characters makes substring throw, and so
        // does a null createDate.
        holder.myWardDate.setText(data.createDate.substring(5, data.createDate.length()));
        // Only amounts above zero get a leading plus sign, for example "+" followed by the
        // formatted 12. Zero and negative amounts are shown as formatted, with no added sign. Both
        // branches set the same orange colour.
        if (data.amount > 0) {
            holder.myWardMoney.setTextColor(ContextCompat.getColor(context, R.color.orange));
            holder.myWardMoney.setText("+" + StringUtil.formatPriceStrNoSymbol(data.amount));
        } else {
            holder.myWardMoney.setTextColor(ContextCompat.getColor(context, R.color.orange));
            holder.myWardMoney.setText(StringUtil.formatPriceStrNoSymbol(data.amount));
        }
        holder.myWardStatue.setText(data.statusDesc);
    }

    /**
     * Four text views bound by name through the matching binding class.
     */
    class MyBonusRecordHolder extends RecyclerViewHolder {
        @BindView(R.id.my_ward_category)
        TextView myWardCategory;
        @BindView(R.id.my_ward_date)
        TextView myWardDate;
        @BindView(R.id.my_ward_money)
        TextView myWardMoney;
        @BindView(R.id.my_ward_statue)
        TextView myWardStatue;

        public MyBonusRecordHolder(View view) {
            super(view);
        }
    }
}
