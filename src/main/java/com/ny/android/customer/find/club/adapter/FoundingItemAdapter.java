/*
 * Shows the rules of one pricing scheme, one founding_item_item row per ClubRuleEntity.
 * FoundingAdapter creates a new instance for each scheme row and hands it that scheme's rule list.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.find.club.entity.newClub.ClubRuleEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

public class FoundingItemAdapter extends BaseDyeAdapter<ClubRuleEntity> {

    public FoundingItemAdapter(Context context, ArrayList<ClubRuleEntity> datas) {
        super(context, datas);
    }


    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.founding_item_item;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new FoundingItemHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder baseHolder, int position,
                           ClubRuleEntity data) {
        FoundingItemHolder holder = (FoundingItemHolder) baseHolder;
        // The text fields take the entity strings as they are; a null title or subTitle leaves the
        // view showing empty text.
        holder.fiiTitle.setText(data.title);
        holder.fiiDesc.setText(data.subTitle);
        // The icon is loaded into a circular image through GlideUtil, with a colour resource
        // passed as the extra argument.
        GlideUtil.displayCirlce(holder.fiiImg, data.icon, R.color.public_item_bg);
    }


    /**
     * Holder whose three fields are filled by its view binding from the ids in the BindView
     * annotations.
     */
    class FoundingItemHolder extends ViewHolder {

        @BindView(R.id.fii_img)
        ImageView fiiImg;
        @BindView(R.id.fii_title)
        TextView fiiTitle;
        @BindView(R.id.fii_desc)
        TextView fiiDesc;

        public FoundingItemHolder(View view) {
            super(view);
        }
    }
}
