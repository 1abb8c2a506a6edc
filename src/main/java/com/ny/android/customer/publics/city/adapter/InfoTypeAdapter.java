/*
 * Shows a list of strings as orange-framed text cells and highlights one position. It overrides
 * BaseDyeAdapter: getContentViewId names the cell layout, getHolder wraps the view in a
 * HotsCityHolder, and setView styles one cell. For each item, setView stretches the text to fill
 * the cell, applies equal top and bottom padding, and uses a filled orange background with white
 * text for the highlighted index, or an orange frame with primary text colour for every other
 * position.
 */
package com.ny.android.customer.publics.city.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;

public class InfoTypeAdapter extends BaseDyeAdapter<String> {
    /**
     * Position drawn as selected. For example, with a value of 2 only the item at position 2 gets
     * the filled background; a value outside the list highlights nothing.
     */
    private int currentItemIndex;
    /**
     * Top and bottom padding, in pixels, applied to every cell; left and right padding are always
     * 0.
     */
    private int padding;

    @Override
    public int getContentViewId() {
        return R.layout.public_textview_white_frame_orange_15;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new HotsCityHolder(view);
    }

    @Override
    protected void setView(ViewHolder vh, int position, String data) {
        HotsCityHolder holder = (HotsCityHolder) vh;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.text_frame_orange_15.setLayoutParams(params);
        holder.text_frame_orange_15.setPadding(0, padding, 0, padding);
        holder.text_frame_orange_15.setText(data);
        // Each branch sets both the background and the text colour, so whatever style a holder had
        // from an earlier item is always overwritten.
        if (position == currentItemIndex) {
            holder.text_frame_orange_15.setBackgroundResource(R.drawable.bg_fill_orange_xml_2dc);
            holder.text_frame_orange_15.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.text_frame_orange_15.setBackgroundResource(R.drawable.bg_frame_orange_xml_2dc);
            holder.text_frame_orange_15.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        }
    }


    /**
     * Passes null to the base constructor; being protected, it can only be created by subclasses
     * or code in this package.
     */
    protected InfoTypeAdapter() {
        super(null);
    }

    /**
     * Extends the project's own ViewHolder; its TextView is filled in by
     * InfoTypeAdapter$HotsCityHolder_ViewBinding.
     */
    class HotsCityHolder extends com.ny.android.customer.base.holder.ViewHolder {
        @BindView(R.id.text_frame_orange_15)
        TextView text_frame_orange_15;


        public HotsCityHolder(View itemView) {
            super(itemView);
        }
    }
}
