/*
 * Fills club search result items with a logo, a name and a distance label. The constructor derives
 * an item size from the screen width. setView loads the logo with a large default drawable, sets
 * the name, and hides the distance label when the distance is exactly 0.
 */
package com.ny.android.customer.find.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.base.holder.ViewHolder;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.Locale;

/**
 * 搜索界面
 */
public class SearchRemamedAdapter extends BaseDyeAdapter<ClubEntity> {

    private int moduleWidth, moduleHeight;

    public SearchRemamedAdapter(Context context) {
        super(context);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // Example: on a 1080 px screen where 5 dp is 15 px, (1080 − 15) / 3.5 = 304.28, truncated
        // to 304 px wide. Then 304 × 1.2 = 364.8, truncated to 364 px high.
        moduleWidth = (int) ((screenWidth - DipUtil.dip2px(context, 5)) / 3.5);
        moduleHeight = (int) (moduleWidth * 1.2);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.item_search_recomamed;
    }

    @Override
    protected ViewHolder getHolder(View view) {
        return new ModulesHolder(view);
    }

    @Override
    protected void setView(ViewHolder viewHolder, int position, ClubEntity data) {
        ModulesHolder holder = (ModulesHolder) viewHolder;

        GlideUtil.displayMedium(holder.search_recomaned_img, data.logoUrl, R.drawable.img_default_public_max);
        holder.search_recomaned_name.setText(data.name);


        // A distance of 0 uses GONE, so the label takes no space. The other branch sets VISIBLE
        // again because the item view may be reused from one where the label was hidden.
        if (data.distance == 0) {
            holder.search_recomaned_distance.setVisibility(View.GONE);
        } else {
            holder.search_recomaned_distance.setVisibility(View.VISIBLE);

            double round = data.distance * 1000;

            // distance is in km, as on the other club lists. Above 1000 m it is shown in km with two
            // decimals, for example 1.534 becomes "1.53 km", and 0.8 shows as "800 m". The default
            // locale may use a comma as the decimal separator.
            if (round > 1000) {
                holder.search_recomaned_distance.setText(String.format(Locale.getDefault(), "距离%s km", String.format(Locale.getDefault(), "%.2f", round / 1000)));
            } else {
                // Exactly 1 km gives round 1000, which is not above 1000, so it shows "距离1000 m".
                // Math.round returns a long here, which prints without decimals.
                holder.search_recomaned_distance.setText(String.format(Locale.getDefault(), "距离%s m", Math.round(round)));
            }
        }
    }

    class ModulesHolder extends com.ny.android.customer.base.holder.ViewHolder {
        @BindView(R.id.search_recomaned_img)
        ImageView search_recomaned_img;
        @BindView(R.id.search_recomaned_name)
        TextView search_recomaned_name;
        @BindView(R.id.search_recomaned_distance)
        TextView search_recomaned_distance;

        public ModulesHolder(View view) {
            super(view);
        }
    }
}
