/*
 * Renders a club list where each entry is either a full club card or an empty-state placeholder,
 * chosen by the entry's isEmpty flag (0 for a club, 1 for a placeholder). The choice passes
 * between methods through the currentViewType field. getItemViewType stores the type of the
 * position it is asked about, and getContentViewId and getHolder then read that field to pick the
 * layout and the holder. This works only if the base adapter asks getItemViewType about a position
 * just before inflating and creating the holder for it. setView fills club cards with image, name,
 * price, star level, address, distance and tag badges.
 */
package com.ny.android.customer.find.main.adapter;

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
import com.zalneto.android.core.util.glide.GlideUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

public class FindRecommendAdapter extends BaseRecyclerAdapter<ClubNewEntity> {
    /**
     * 最近一次查询的条目类型，决定布局和 ViewHolder
     */
    private int currentViewType;

    public FindRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the list returns 0 without updating currentViewType.
        if (position >= 0 && getList().size() > position) {
            ClubNewEntity findRecommendEntity = getListItem(position);
            currentViewType = findRecommendEntity.isEmpty;
            return currentViewType;
        }
        return 0;
    }

    @Override
    public int getContentViewId() {
        // Any value other than 1, including 0 and unknown values, uses the club row layout.
        int resId = R.layout.club_item;
        switch (currentViewType) {
            case 0:
                break;
            case 1:
                resId = R.layout.find_empty_view;
                break;
            default:
                break;
        }
        return resId;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        RecyclerViewHolder holder = null;
        // 0 gives the club holder and 1 the empty-state holder. The holder must match the layout
        // chosen in getContentViewId, since each holder binds ids from its own layout.
        switch (currentViewType) {
            case 0:
                holder = new FindRecommendHolder(view);
                break;
            case 1:
                holder = new FindEmptyHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder baseHolder, int position, ClubNewEntity data) {
        if (data.isEmpty == 0) {
            FindRecommendHolder findRecommendHolder = (FindRecommendHolder) baseHolder;
              GlideUtil.displayOriginalRound(findRecommendHolder.ci_img,data.pic,R.drawable.img_clubdefault,10);
            // The close remark is always hidden on these rows.
            findRecommendHolder.ci_close_remark.setVisibility(View.GONE);
            findRecommendHolder.ci_name.setText(data.name);
            final String priceHint = data.price;
            // An empty or null price hides the price label. Otherwise the price string is shown as
            // is, since the pattern "{0}" with a single string argument yields that string.
            if (!TextUtils.isEmpty(priceHint)) {
                findRecommendHolder.ciDiscountPriceHint.setVisibility(View.VISIBLE);
                findRecommendHolder.ciDiscountPriceHint.setText(MessageFormat.format("{0}", data.price));
            } else {
                findRecommendHolder.ciDiscountPriceHint.setVisibility(View.GONE);
            }
            ShowUtil.setClubLevel(context,findRecommendHolder.tag_Club_star_Type,data.level);
            findRecommendHolder.ci_address.setText(data.address);
            // A distance of exactly 0.0 hides the distance label.
            if (data.distance == 0.0) {
                findRecommendHolder.ci_distance.setVisibility(View.GONE);
            } else {
                findRecommendHolder.ci_distance.setVisibility(View.VISIBLE);
                // Rounds to one decimal and then appends " km". For example, 3.46 becomes "3.5 km"
                // in a locale that uses a dot as the decimal separator.
                findRecommendHolder.ci_distance.setText(String.format(Locale.getDefault(), "%s km", String.format(Locale.getDefault(),"%.1f", data.distance)));
            }
            if (data.tags != null) {
                // Tag types are gathered once so the contains checks below need no repeated loops.
                ArrayList<String> types = new ArrayList<>();
                for (ClubTagEntity clubTagEntity : data.tags) {
                    types.add(clubTagEntity.type);
                }
                if (types.contains("Nearest") || types.contains("LastTime")){
                    findRecommendHolder.club_tips_iv.setVisibility(View.VISIBLE);
                    // When both "Nearest" and "LastTime" are present, whichever comes later in the
                    // list sets the final icon, since each match overwrites the previous one.
                    for (ClubTagEntity clubTagEntity : data.tags) {
                        switch (clubTagEntity.type){
                            case "Nearest":
                                findRecommendHolder.club_tips_iv.setImageResource(R.drawable.tips_closesttome);
                                break;
                            case "LastTime":
                                findRecommendHolder.club_tips_iv.setImageResource(R.drawable.tips_beenthere);
                                break;
                        }
                    }
                }else {
                    findRecommendHolder.club_tips_iv.setVisibility(View.GONE);
                }
                // The exclusive label appears only when an "ExclusiveCard" tag exists.
                if (types.contains("ExclusiveCard")){
                    findRecommendHolder.ci_is_exclusive.setVisibility(View.VISIBLE);
                }else {
                    findRecommendHolder.ci_is_exclusive.setVisibility(View.GONE);
                }
            }else {
                // Rows are recycled, so without tags both badges are hidden again. This clears
                // anything a reused holder showed for a previous club.
                findRecommendHolder.ci_is_exclusive.setVisibility(View.GONE);
                findRecommendHolder.club_tips_iv.setVisibility(View.GONE);
            }
            ShowUtil.setClubType(context,findRecommendHolder.tag_topClubType,data.type);
        } else {
            // setView binds no data for placeholder rows and leaves the empty holder's views
            // untouched.
            FindEmptyHolder findEmptyHolder = (FindEmptyHolder) baseHolder;
        }

    }

    /**
     * Holder for a club row. Its fields use ids from the club row layout, and getHolder creates it
     * only when the type is 0.
     */
    class FindRecommendHolder extends RecyclerViewHolder {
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

        public FindRecommendHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the placeholder row, created when the type is 1. setView reads none of its
     * fields.
     */
    class FindEmptyHolder extends RecyclerViewHolder {
        @BindView(R.id.img_empty_icon)
        ImageView img_empty_icon;
        @BindView(R.id.tv_empty_text)
        TextView tv_empty_text;

        public FindEmptyHolder(View itemView) {
            super(itemView);
        }
    }

}
