/*
 * Lists price detail lines, one other_founding_item row per PriceNewDetailEntity, showing each
 * entry's priceDesc after a middle dot. The type string given at construction decides the top
 * padding of the text: 16 dp for Founding and 12 dp for anything else.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.find.club.entity.newClub.PriceNewDetailEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.DipUtil;

import java.util.ArrayList;

public class OtherFoundingAdapter extends BaseDyeAdapter<PriceNewDetailEntity> {

    /**
     * Fixed at construction and must be non-null, because setView calls equals on it for every
     * row.
     */
    private String type;

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    public OtherFoundingAdapter(Context context, String type, ArrayList<PriceNewDetailEntity> datas) {
        super(context, datas);
        this.type = type;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.other_founding_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new OtherFoundingHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder baseHolder, int position,
                           PriceNewDetailEntity data) {
        OtherFoundingHolder holder = (OtherFoundingHolder) baseHolder;
        DateUtil.getFormat(DateUtil.getParse(data.beginTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
        DateUtil.getFormat(DateUtil.getParse(data.endTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
        // The match is exact and case-sensitive, so any other value, including a differently cased
        // one, takes the 12 dp branch.
        if (type.equals("Founding")) {
            holder.ofIPriceTv.setPadding(0, DipUtil.dip2px(context, 16), 0, 0);
        } else {
            holder.ofIPriceTv.setPadding(0, DipUtil.dip2px(context, 12), 0, 0);
        }

        holder.ofIPriceTv.setText("·"+data.priceDesc);
    }


    /**
     * Holder whose only field is filled by its view binding.
     */
    class OtherFoundingHolder extends ViewHolder {
        @BindView(R.id.ofI_price_tv)
        TextView ofIPriceTv;

        public OtherFoundingHolder(View view) {
            super(view);
        }
    }
}
