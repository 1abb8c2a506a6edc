/*
 * Binds each points record to a row showing its source, a signed score and a date. setView writes
 * data.org into the type view, colours and formats the score by sign, and shortens create_date to
 * its date part. getContentViewId and getHolder supply the row layout and the holder that setView
 * casts back.
 */
package com.ny.android.customer.my.personal.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.main.entity.UserPointEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DateUtil;

import java.util.Locale;

/**
 * 用于显示我的积分记录 Adapter
 */
public class MyPointsGrowthRecordsAdapter extends BaseRecyclerAdapter<UserPointEntity> {
    public MyPointsGrowthRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_integral_growth_record_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new MyGrowthRecordsHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder o, int position, UserPointEntity data) {
        MyGrowthRecordsHolder holder = (MyGrowthRecordsHolder) o;

        holder.migri_type.setText(data.org);

        // Only scores above zero get the orange colour and a leading plus. Zero and negative
        // scores use the hint colour.
        if (data.score > 0) {
            holder.migri_count.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
            // A score of 5 is shown as the plus string followed by 5. A score of -3 goes to the
            // else branch and shows -3, since its minus sign comes from String.valueOf.
            holder.migri_count.setText(String.format(Locale.getDefault(), "%s%d", context.getString(R.string.plus), data.score));
        } else {
            holder.migri_count.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            holder.migri_count.setText(String.valueOf(data.score));
        }

        // create_date is parsed with the pattern yyyy-MM-dd HH:mm and rewritten as yyyy-MM-dd, so
        // the time of day is dropped from the row.
        holder.migri_date.setText(DateUtil.getFormat(DateUtil.getParse(data.create_date, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd"));
    }

    class MyGrowthRecordsHolder extends RecyclerViewHolder {

        @BindView(R.id.migri_type)
        TextView migri_type;
        @BindView(R.id.migri_count)
        TextView migri_count;
        @BindView(R.id.migri_date)
        TextView migri_date;

        public MyGrowthRecordsHolder(View view) {
            super(view);
        }
    }
}
