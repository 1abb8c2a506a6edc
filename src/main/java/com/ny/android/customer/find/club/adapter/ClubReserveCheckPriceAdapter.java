/*
 * Shows reservation price slots, one row per ClubReservePriceEntity: the time range on the left,
 * the discounted price in the centre and the original price crossed out on the right. The base
 * adapter inflates club_reserve_check_price_item, builds a holder with getHolder and calls setView
 * for each slot. The padding field is applied to every row's container on every bind.
 */
package com.ny.android.customer.find.club.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.club.entity.ClubReservePriceEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.Locale;

public class ClubReserveCheckPriceAdapter extends BaseDyeAdapter<ClubReservePriceEntity> {
    /**
     * Applied to all four sides of each row's container; an int field, so it starts at 0.
     */
    private int padding;

    protected ClubReserveCheckPriceAdapter() {
        super(null);
    }


    @Override
    public int getContentViewId() {
        return R.layout.club_reserve_check_price_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected ViewHolder getHolder(View v) {
        return new ClubReserveCheckPriceHolder(v);
    }

    @Override
    protected void setView(ViewHolder viewHolder, int position, ClubReservePriceEntity data) {
        ClubReserveCheckPriceHolder holder = (ClubReserveCheckPriceHolder) viewHolder;
        // Set on every bind so a recycled row always carries the current padding.
        holder.club_reserve_check_price_item.setPadding(padding, padding, padding, padding);
        String endTime;
        // A slot ending at midnight is shown as "24:00", so a late slot reads as starting 22:00
        // and ending 24:00 rather than ending at 00:00, which would look earlier than its start.
        if (DateUtil.getHourToMinute(data.endTime).equals("00:00")) {
            endTime = "24:00";
        } else {
            endTime = DateUtil.getHourToMinute(data.endTime);
        }
        // The begin time and end time (both HH:mm) are joined by the minus string resource.
        holder.textLeft.setText(String.format(Locale.getDefault(), "%s%s%s", DateUtil.getHourToMinute(data.beginTime), context.getString(R.string.minus), endTime));
        // The discounted price goes in the centre cell, the regular price on the right, both
        // formatted by formatPriceStr after Double.valueOf.
        holder.textCenter.setText(StringUtil.formatPriceStr(Double.valueOf(data.discountPrice)));
        holder.textRight.setText(StringUtil.formatPriceStr(Double.valueOf(data.price)));
        holder.textRight.getPaint().setAntiAlias(true);
        // setFlags replaces the whole flag set of the paint, leaving anti-aliasing plus
        // strike-through, so the regular price is drawn crossed out.
        holder.textRight.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

    }


    class ClubReserveCheckPriceHolder extends com.ny.android.customer.base.holder.ViewHolder {
        @BindView(R.id.club_reserve_check_price_item)
        LinearLayout club_reserve_check_price_item;
        @BindView(R.id.text_left)
        TextView textLeft;
        @BindView(R.id.text_center)
        TextView textCenter;
        @BindView(R.id.text_right)
        TextView textRight;

        public ClubReserveCheckPriceHolder(View view) {
            super(view);
        }
    }
}
