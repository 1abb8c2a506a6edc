/*
 * Binds club list rows for a RecyclerView. BaseRecyclerAdapter inflates club_item, getHolder wraps
 * it in ClubWideCityHolder (whose fields its view binding fills), and setView fills that holder
 * from one ClubNewEntity per position. setView sets the visibility of each optional view in every
 * branch, so a recycled row does not keep state from the club it showed before. Star level and
 * club type are handed to ShowUtil, and the photo to GlideUtil.
 */
package com.ny.android.customer.find.club.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.find.main.entity.clubEntity.ClubNewEntity;
import com.ny.android.customer.find.main.entity.clubEntity.ClubTagEntity;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * <p>Description:球房列表</p>
 */

public class ClubsAdapter extends BaseRecyclerAdapter<ClubNewEntity> {
    /**
     * Image size derived from the screen width in the constructor: width is 49.4% of the screen
     * and height is 71.5% of that width, both truncated. For example, a 1080 px screen gives 533
     * by 381.
     */
    private int imgWidth;
    private int imgHeight;

    public ClubsAdapter(Context context) {
        super(context);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        imgWidth = (int) (screenWidth * 0.494);
        imgHeight = (int) (imgWidth * 0.715);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.club_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new ClubWideCityHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, ClubNewEntity data) {
        ClubWideCityHolder holder = (ClubWideCityHolder) viewHolder;
        GlideUtil.displayOriginalRound(holder.ci_img, data.pic,R.drawable.img_clubdefault,10);
        holder.ci_close_remark.setVisibility(View.GONE);
        holder.ci_name.setText(data.name);
        // The price label appears only when the price string is non-empty; null and empty both
        // hide it.
        if (!TextUtils.isEmpty(data.price)) {
            holder.ciDiscountPriceHint.setVisibility(View.VISIBLE);
            holder.ciDiscountPriceHint.setText(MessageFormat.format("{0}", data.price));
        } else {
            holder.ciDiscountPriceHint.setVisibility(View.GONE);
        }
        /**星级*/
        ShowUtil.setClubLevel(context, holder.tag_Club_star_Type, data.level);
        holder.ci_address.setText(data.address);
        // A distance of exactly 0 hides the label. Any other value is shown with one decimal in
        // the default locale, so 3.456 becomes "3.5 km".
        if (data.distance == 0) {
            holder.ci_distance.setVisibility(View.GONE);
        } else {
            holder.ci_distance.setVisibility(View.VISIBLE);
            holder.ci_distance.setText(String.format(Locale.getDefault(), "%s km", String.format(Locale.getDefault(), "%.1f", data.distance)));
        }
        if (data.tags != null) {
            // Collects the tag type strings first so the presence checks below are simple contains
            // calls.
            ArrayList<String> tags = new ArrayList<>();
            for (ClubTagEntity tag : data.tags) {
                tags.add(tag.type);
            }
            if (tags.contains("Nearest") || tags.contains("LastTime")) {
                holder.club_tips_iv.setVisibility(View.VISIBLE);
                // The image is set from the tags in order, so when both Nearest and LastTime are
                // present, the one that appears later in data.tags wins.
                for (ClubTagEntity tag : data.tags) {
                    switch (tag.type) {
                        case "Nearest":
                            holder.club_tips_iv.setImageResource(R.drawable.tips_closesttome);
                            break;
                        case "LastTime":
                            holder.club_tips_iv.setImageResource(R.drawable.tips_beenthere);
                            break;
                    }
                }
            } else {
                holder.club_tips_iv.setVisibility(View.GONE);
            }
            if (tags.contains("ExclusiveCard")) {
                holder.ci_is_exclusive.setVisibility(View.VISIBLE);
            } else {
                holder.ci_is_exclusive.setVisibility(View.GONE);
            }
        } else {
            holder.ci_is_exclusive.setVisibility(View.GONE);
            holder.club_tips_iv.setVisibility(View.GONE);
        }

        ShowUtil.setClubType(context, holder.tag_topClubType, data.type);
    }


    /**
     * Row holder. Its fields are filled by ClubsAdapter$ClubWideCityHolder_ViewBinding from the
     * club_item ids in the BindView annotations.
     */
    class ClubWideCityHolder extends RecyclerViewHolder {
        @BindView(R.id.ci_rela)
        RelativeLayout ciRela;
        @BindView(R.id.ci_img)
        ImageView ci_img;
        @BindView(R.id.ci_name)
        TextView ci_name;
        @BindView(R.id.ci_discount_price_hint)
        TextView ciDiscountPriceHint;
        @BindView(R.id.ci_address)
        TextView ci_address;
        @BindView(R.id.ci_distance)
        TextView ci_distance;
        @BindView(R.id.ci_close_remark)
        TextView ci_close_remark;
        @BindView(R.id.club_tips_iv)
        ImageView club_tips_iv;
        @BindView(R.id.tag_topClubType)
        TextView tag_topClubType;
        @BindView(R.id.ci_is_exclusive)
        TextView ci_is_exclusive;
        @BindView(R.id.tag_Club_star_Type)
        TextView tag_Club_star_Type;

        public ClubWideCityHolder(View item) {
            super(item);

        }
    }
}
