/*
 * Lists MyExclusiveCardRecordEntity consumption records in my_exclusive_consume_records_item rows.
 * getHolder creates a MyExclusiveCardConsumeRecordsHolder per row view. setView copies remark and
 * the ready-made createDateDesc text into it, then colours and fills the amount from value.
 */
package com.ny.android.customer.my.account.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.account.entity.MyExclusiveCardRecordEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.StringUtil;

/**
 * <pre>
 *     desc   : 专访卡消费记录适配器
 * </pre>
 */

public class MyExclusiveCardConsumeRecordsAdapter extends BaseRecyclerAdapter<MyExclusiveCardRecordEntity> {

    public MyExclusiveCardConsumeRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_exclusive_consume_records_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new MyExclusiveCardConsumeRecordsHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int position, MyExclusiveCardRecordEntity entity) {
        // The cast relies on holder having been created by getHolder; otherwise it throws
        // ClassCastException.
        MyExclusiveCardConsumeRecordsHolder viewHolder = (MyExclusiveCardConsumeRecordsHolder) holder;
        viewHolder.meceiRemark.setText(entity.remark);
        viewHolder.meceiTime.setText(entity.createDateDesc);
        // Only negative values take the hint colour, and zero and positive values are text_orange.
        // So value 0 is orange here, whereas the balance-details adapters show 0 in the hint
        // colour.
        if (entity.value < 0) {
            viewHolder.meceiAmount.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
        } else {
            viewHolder.meceiAmount.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
        }
        // No sign is added here, so the text is exactly what formatPriceStrNoSymbol returns for
        // value, including any minus it produces.
        viewHolder.meceiAmount.setText(StringUtil.formatPriceStrNoSymbol(entity.value));
    }

    class MyExclusiveCardConsumeRecordsHolder extends RecyclerViewHolder {
        @BindView(R.id.mecei_remark)
        TextView meceiRemark;
        @BindView(R.id.mecei_amount)
        TextView meceiAmount;
        @BindView(R.id.mecei_time)
        TextView meceiTime;

        MyExclusiveCardConsumeRecordsHolder(View view) {
            super(view);
        }
    }

}
