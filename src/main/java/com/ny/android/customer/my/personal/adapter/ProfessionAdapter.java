/*
 * Fills a grid of profession labels in equal-sized cells. Each cell is a third of the screen width
 * less 40dp, and its colours show whether the profession is the user's own. getContentViewId and
 * getHolder give the item layout and holder, and setView applies size, style and name for each
 * entity.
 */
package com.ny.android.customer.my.personal.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.my.personal.entity.ProfessionEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ScreenUtil;

public class ProfessionAdapter extends BaseDyeAdapter<ProfessionEntity> {

    private int width, height;

    public ProfessionAdapter(Context context) {
        super(context);
        // With a 720px screen at density 2, the width is (720 - 80) / 3 = 213px. Integer division
        // drops any remainder.
        width = (ScreenUtil.getScreenWidth(context) - DipUtil.dip2px(context, 40)) / 3;
        // The height keeps a 220:60 ratio with the width: 213 * 60 / 220 = 58 after integer
        // division.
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
    protected void setView(ViewHolder o, int position, ProfessionEntity data) {
        ProfessionHolder professionHolder = (ProfessionHolder) o;
        // The size is reapplied on each bind so recycled cells stay uniform. These are
        // RelativeLayout params, which assumes the TextView's parent is a RelativeLayout.
        professionHolder.pgitg_text.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        // Only the value 1 marks the user's profession, drawn in orange with an orange frame.
        // Every other value gets the primary dark text on a grey fill. Setting both styles on
        // every bind prevents a recycled cell from keeping a previous highlight.
        if (data.isUsersProfession == 1) {
            professionHolder.pgitg_text.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
            professionHolder.pgitg_text.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_frame_orange_xml_2dc));
        } else {
            professionHolder.pgitg_text.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryDark));
            professionHolder.pgitg_text.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_fill_color_eeeeee_xml_2dc));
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
