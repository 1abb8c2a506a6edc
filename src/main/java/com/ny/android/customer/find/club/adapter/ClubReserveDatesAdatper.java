/*
 * Shows a strip of reservation dates, each item reading the date description, two spaces, then
 * month and day as two digits with 月 and 日. setView and the click listener share selectPosition: a
 * tap stores the tapped position, notifyDataSetChanged rebinds every item so only that one turns
 * orange, and callBack then receives the position. Items get a fixed width of itemWidth and a
 * height of 30dp. The first item's text sits at the bottom start, the last at the bottom end, and
 * the rest at the bottom centre.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.club.entity.ClubReserveDateEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.DipUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ClubReserveDatesAdatper extends BaseDyeAdapter<ClubReserveDateEntity> {
    /**
     * Width in pixels given to every item; an int field, so it starts at 0.
     */
    private int itemWidth;
    /**
     * One Calendar reused by every bind; each bind sets its time before reading month and day, so
     * no state carries between rows.
     */
    private Calendar calendar = Calendar.getInstance();
    private ArrayList<ClubReserveDateEntity> list;
    /**
     * Called with the tapped position on every click with no null check, so it must be set before
     * any item can be tapped.
     */
    private SCallBack<Integer> callBack;
    /**
     * Index of the highlighted date; it starts at 0, so the first date is highlighted until a tap.
     */
    private int selectPosition;

    protected ClubReserveDatesAdatper() {
        super(null);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_textview_white_15;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected ViewHolder getHolder(View v) {
        return new ClubReserveDatesHolder(v);
    }

    @Override
    protected void setView(ViewHolder viewHolder, int position, ClubReserveDateEntity data) {
        ClubReserveDatesHolder holder = (ClubReserveDatesHolder) viewHolder;
        // New layout params on each bind: itemWidth wide and 30dp, converted to pixels, high.
        holder.textWhite15.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, DipUtil.dip2px(context, 30)));
        // The single-argument setTextSize uses scaled pixels, so this is 13sp.
        holder.textWhite15.setTextSize(13);
        if (selectPosition == position) {
            holder.textWhite15.setTextColor(ContextCompat.getColor(context, R.color.orange));
        } else {
            holder.textWhite15.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark));
        }
        // The date string must match yyyy-MM-dd. Calendar.MONTH is zero-based, hence the +1.
        Date parse = DateUtil.getParse(data.date, "yyyy-MM-dd");
        calendar.setTime(parse);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Values below 10 get a leading "0": month 3 and day 5 give "03月05日", while month 11 and
        // day 20 give "11月20日".
        holder.textWhite15.setText(String.format("%s  %s月%s日", data.dateDesc, month >= 10 ? month : ("0" + month), day >= 10 ? day : ("0" + day)));
        // The listener captures the position it was bound with. The order matters: the highlight
        // is stored and all items are redrawn before the callback runs.
        holder.textWhite15.setOnClickListener(v -> {
            selectPosition = position;
            notifyDataSetChanged();
            callBack.onCallBack(position);
        });
        // With only one date, position 0 wins, so that item uses start gravity rather than end.
        if (position == 0) {
            holder.textWhite15.setGravity(Gravity.START | Gravity.BOTTOM);
        } else if (position == getList().size() - 1) {
            holder.textWhite15.setGravity(Gravity.END | Gravity.BOTTOM);
        } else {
            holder.textWhite15.setGravity(Gravity.CENTER | Gravity.BOTTOM);
        }
    }

    /**
     * Holder for the lone TextView of the shared public_textview_white_15 layout, filled by the
     * generated binding.
     */
    class ClubReserveDatesHolder extends com.ny.android.customer.base.holder.ViewHolder {
        @BindView(R.id.textColorPrimary_15)
        TextView textWhite15;

        public ClubReserveDatesHolder(View view) {
            super(view);
        }
    }
}
