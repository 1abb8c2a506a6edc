/*
 * Lists payment info as title and value pairs: each BalancesEntity fills one recycled row, bound
 * through PreferentialListHolder, with value1 as the title and value2 as the value. The row layout
 * is shared with the discount list, but here the arrow is always hidden and the value uses the
 * primary text colour.
 */
package com.ny.android.customer.my.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.my.account.entity.BalancesEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;

public class PayInfoListAdapter extends BaseDyeAdapter<BalancesEntity> {

    /**
     * 构造
     * @param context 上下文
     */
    public PayInfoListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.preferential_list_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new PreferentialListHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder viewHolder, int position, BalancesEntity data) {
        PreferentialListHolder holder = (PreferentialListHolder) viewHolder;
        holder.preferential_arrow.setVisibility(View.GONE);
        holder.preferentialValue.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        holder.preferentialTitle.setText(data.value1);
        holder.preferentialValue.setText(data.value2);

    }

    /**
     * It uses the same ids as the discount list row, and
     * PayInfoListAdapter$PreferentialListHolder_ViewBinding fills its fields.
     */
    class PreferentialListHolder extends ViewHolder {
        @BindView(R.id.preferential_title)
        TextView preferentialTitle;
        @BindView(R.id.preferential_value)
        TextView preferentialValue;
        @BindView(R.id.preferential_arrow)
        TextView preferential_arrow;
        @BindView(R.id.preferential_parent_layout)
        LinearLayout preferential_parent_layout;

        public PreferentialListHolder(View view) {
            super(view);
        }
    }
}
