/*
 * Shows a club's facilities and services, each row an image plus a name, from a list supplied at
 * construction. The base adapter inflates club_facilities_services_item, wraps it with getHolder
 * and calls setView per item. The ripple-background hook returns false for these rows.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.club.entity.ClubFacilityServiceEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

public class ClubFacilitiesServicesAdapter extends BaseDyeAdapter<ClubFacilityServiceEntity> {
    /**
     * The list handed in here is the adapter's data source; it is passed straight to the base
     * class.
     */
    public ClubFacilitiesServicesAdapter(Context context, ArrayList<ClubFacilityServiceEntity> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_facilities_services_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected ViewHolder getHolder(View v) {
        return new ClubFacilitiesServicesHolder(v);
    }

    @Override
    protected void setView(ViewHolder viewHolder, int position, ClubFacilityServiceEntity data) {
        ClubFacilitiesServicesHolder holder = (ClubFacilitiesServicesHolder) viewHolder;
        // The image loads at medium size from data.img; the transparent colour is the placeholder,
        // so a row with no image shows a blank area rather than a stock picture.
        GlideUtil.displayMedium(holder.facilityImg, data.img, R.color.transparent);
        holder.facilityText.setText(data.name);
    }

    /**
     * getHolder declares the core ViewHolder as its return type but builds this app-level
     * subclass, so the app ViewHolder must extend the core one for this to compile.
     */
    class ClubFacilitiesServicesHolder extends com.ny.android.customer.base.holder.ViewHolder {
        @BindView(R.id.facility_img)
        ImageView facilityImg;
        @BindView(R.id.facility_text)
        TextView facilityText;

        public ClubFacilitiesServicesHolder(View view) {
            super(view);
        }
    }
}
