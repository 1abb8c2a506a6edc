/*
 * Renders UserAccountDetailEntity records into my_balance_details_item rows, with the same flow as
 * the plain balance-details list. getHolder wraps the row view in this class's
 * MineIncomeStatementHolder, and setView fills it per entity. The only difference in setView is
 * that positive amounts use color_ff6500 rather than text_orange.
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

/**
 * <pre>
 *     desc   : 可换金资金流水
 * </pre>
 */

public class MyBalanceKGoldDetailsAdapter extends BaseRecyclerAdapter<UserAccountDetailEntity> {

    public MyBalanceKGoldDetailsAdapter(Context context) {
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
        // This cast needs the holder produced by getHolder above; a holder of another class would
        // throw ClassCastException.
        MineIncomeStatementHolder viewHolder = (MineIncomeStatementHolder) holder;
        // value > 0 puts a plus sign before formatPriceStrNoSymbol's text, coloured color_ff6500.
        // Zero and negatives show the formatted text alone in textColorHint.
        if (entity.value > 0) {
            viewHolder.mbdi_amount.setText(String.format(Locale.getDefault(), "+%s", StringUtil.formatPriceStrNoSymbol(entity.value)));
            viewHolder.mbdi_amount.setTextColor(ContextCompat.getColor(context, R.color.color_ff6500));
        } else {
            viewHolder.mbdi_amount.setText(String.valueOf(StringUtil.formatPriceStrNoSymbol(entity.value)));
            viewHolder.mbdi_amount.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
        }
        // The frozen hint is VISIBLE only when isFrozen and type are both 1, and GONE in every
        // other case, including either flag being 0.
        if (entity.isFrozen == 1 && entity.type == 1) {
            viewHolder.mbdi_amount_frozen_hint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mbdi_amount_frozen_hint.setVisibility(View.GONE);
        }
        viewHolder.mbdi_remark.setText(entity.remark);
        // Because parsing and formatting use the one pattern yyyy-MM-dd, the shown date comes from
        // the DateUtil round trip, not from createDate directly.
        viewHolder.mbdi_date.setText(DateUtil.getFormat(DateUtil.getParse(entity.createDate, "yyyy-MM-dd"), "yyyy-MM-dd"));
    }

    /**
     * Declares the row's four TextViews, matching the ids looked up by its _ViewBinding class.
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
