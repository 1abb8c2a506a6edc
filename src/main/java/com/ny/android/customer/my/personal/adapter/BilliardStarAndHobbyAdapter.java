/*
 * Fills a grid of hobby labels. Each cell is one TextView sized to a third of the screen width
 * less 40dp, and its colours mark whether the item is one of the user's hobbies. getContentViewId
 * and getHolder supply the item layout and holder, and setView sizes, colours and labels each cell
 * from its entity.
 */
package com.ny.android.customer.my.personal.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.my.personal.entity.BilliardStarAndHobbyEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ScreenUtil;

public class BilliardStarAndHobbyAdapter extends BaseDyeAdapter<BilliardStarAndHobbyEntity> {

    private int width, height;

    public BilliardStarAndHobbyAdapter(Context context) {
        super(context);
        // The 40dp is subtracted before splitting the width into three columns. For example, a
        // 1080px screen at density 3 gives (1080 - 120) / 3 = 320px.
        width = (ScreenUtil.getScreenWidth(context) - DipUtil.dip2px(context, 40)) / 3;
        // This keeps a 220:60 width-to-height ratio. Multiplying before the integer division keeps
        // precision: 320 * 60 / 220 = 87.
        height = width * 60 / 220;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.public_grid_item_textview_grey;
    }

    @Override
    protected ViewHolder getHolder(View v) {
        return new ProfessionHolder(v);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected void setView(ViewHolder o, int position, BilliardStarAndHobbyEntity data) {
        ProfessionHolder professionHolder = (ProfessionHolder) o;
        // The layout params are reset on every bind, so a recycled view always gets the computed
        // cell size. They are RelativeLayout params, so the TextView must sit in a RelativeLayout
        // parent.
        professionHolder.pgitg_text.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // Only the value 1 counts as a liked hobby. Any other value gets the hint colour and white
        // fill. Both branches set colour and background, so a recycled view never keeps the
        // previous item's style.
        if (data.isLike == 1) {
            professionHolder.pgitg_text.setTextColor(ContextCompat.getColor(context, R.color.color_ff6500));
            professionHolder.pgitg_text.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_frame_orange_xml_2dc));
        } else {
            professionHolder.pgitg_text.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
            professionHolder.pgitg_text.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_white_xml_2dc));
        }

        professionHolder.pgitg_text.setText(data.name);
    }

    class ProfessionHolder extends com.ny.android.customer.base.holder.ViewHolder {

        @BindView(R.id.pgitg_text)
        TextView pgitg_text;

        public ProfessionHolder(View view) {
            super(view);
        }
    }
}
