/*
 * Shows a list of UserAccountDetailEntity records as balance-detail rows. The base adapter
 * inflates my_balance_details_item, getHolder wraps each inflated view in a
 * MineIncomeStatementHolder, and setView fills that holder from one entity. setView picks the
 * amount's sign and colour from value and the frozen hint from isFrozen and type, then copies
 * remark and createDate into the other two fields.
 */
package com.ny.android.customer.my.account.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.account.entity.UserAccountDetailEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.Locale;

public class MyBalanceDetailsAdapter extends BaseRecyclerAdapter<UserAccountDetailEntity> {

    public MyBalanceDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_balance_details_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MineIncomeStatementHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, final int position, UserAccountDetailEntity entity) {
        // The cast assumes holder came from getHolder; any other holder class throws
        // ClassCastException.
        MineIncomeStatementHolder viewHolder = (MineIncomeStatementHolder) holder;
        // Only strictly positive amounts get a leading plus and text_orange. Zero and negative
        // values fall to the else branch: value 0, for example, shows the formatted zero in the
        // hint colour with no plus.
        if (entity.value > 0) {
            viewHolder.mbdi_amount.setText(String.format(Locale.getDefault(), "+%s", StringUtil.formatPriceStrNoSymbol(entity.value)));
            viewHolder.mbdi_amount.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
        } else {
            viewHolder.mbdi_amount.setText(String.valueOf(StringUtil.formatPriceStrNoSymbol(entity.value)));
            viewHolder.mbdi_amount.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
        }
        // Both flags must equal 1. Each branch sets the visibility explicitly, so a hint shown for
        // an earlier binding of this holder never lingers.
        if (entity.isFrozen == 1 && entity.type == 1) {
            viewHolder.mbdi_amount_frozen_hint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mbdi_amount_frozen_hint.setVisibility(View.GONE);
        }
        viewHolder.mbdi_remark.setText(entity.remark);
        // createDate is parsed and re-formatted with the same yyyy-MM-dd pattern, so the text
        // shown is whatever DateUtil produces from that round trip.
        viewHolder.mbdi_date.setText(DateUtil.getFormat(DateUtil.getParse(entity.createDate, "yyyy-MM-dd"), "yyyy-MM-dd"));
    }

    /**
     * Holds the row's four TextViews; its annotated fields are assigned by the matching
     * _ViewBinding class using these ids.
     */
    class MineIncomeStatementHolder extends RecyclerViewHolder {
        @BindView(R.id.mbdi_remark)
        TextView mbdi_remark;
        @BindView(R.id.mbdi_amount)
        TextView mbdi_amount;
        @BindView(R.id.mbdi_amount_frozen_hint)
        TextView mbdi_amount_frozen_hint;
        @BindView(R.id.mbdi_date)
        TextView mbdi_date;
        public MineIncomeStatementHolder(View view) {
            super(view);
        }
    }

}
