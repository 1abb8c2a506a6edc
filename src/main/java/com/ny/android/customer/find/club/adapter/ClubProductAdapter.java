/*
 * Lists the products of a club order, one row per ClubProductEntity showing name, quantity and
 * price. The base adapter inflates club_product_item, creates a ClubProductHolder through
 * getHolder and calls setView with each entity. The ripple-background hook returns false.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.my.order.entity.ClubProductEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.StringUtil;

public class ClubProductAdapter extends BaseDyeAdapter<ClubProductEntity> {
    public ClubProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.club_product_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new ClubProductHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder viewHolder, int position, ClubProductEntity clubProductEntity) {
        ClubProductHolder holder= (ClubProductHolder) viewHolder;
        holder.cpiName.setText(clubProductEntity.name);
        // The price is converted with Double.valueOf and then formatted by
        // StringUtil.formatPriceStr for display.
        holder.cpiPrice.setText(StringUtil.formatPriceStr(Double.valueOf(clubProductEntity.price)));
        // The quantity is prefixed with a multiplication sign, e.g. count 3 is shown as "×3". The
        // concatenation already yields a String, so String.valueOf leaves it unchanged.
        holder.cpiCount.setText(String.valueOf("×"+clubProductEntity.count));

    }

    class ClubProductHolder extends ViewHolder {
        @BindView(R.id.cpi_name)
        TextView cpiName;
        @BindView(R.id.cpi_count)
        TextView cpiCount;
        @BindView(R.id.cpi_price)
        TextView cpiPrice;

        public ClubProductHolder(View view) {
            super(view);
        }
    }
}
