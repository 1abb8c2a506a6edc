/*
 * Shows a list of players, each with a round avatar and a ranking badge image. setView first
 * adjusts the item container's margins by position. It then loads the avatar through GlideUtil
 * with a default head drawable, and the badge from rankingImgUrl.
 */
package com.ny.android.customer.find.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

public class MatchPlaysAdapter extends BaseRecyclerAdapter<MatchUserEntity> {

    @Override
    protected int getContentViewId() {
        return R.layout.item_match_plays;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new ModulesHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, MatchUserEntity data) {
        ModulesHolder holder = (ModulesHolder) viewHolder;

        // The existing LayoutParams object is changed in place. Position 0 gets 15 dp on the left
        // and 9 dp on the right; every later position gets 15 dp on both sides. Both branches set
        // all four margins, so a recycled view never keeps the first item's spacing.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.pays_layout.getLayoutParams();
        if (position == 0) {
            params.setMargins(DipUtil.dip2px(context, 15), 0, DipUtil.dip2px(context, 9), 0);
        } else {
            params.setMargins(DipUtil.dip2px(context, 15), 0, DipUtil.dip2px(context, 15), 0);
        }

        GlideUtil.displayCirlce(holder.plays_header, data.avatar, R.drawable.user_defaute_head);
        GlideUtil.displayOriginal(holder.player_rank, data.rankingImgUrl);
    }

    protected MatchPlaysAdapter() {
        super(null);
    }

    class ModulesHolder extends RecyclerViewHolder {
        @BindView(R.id.pays_layout)
        RelativeLayout pays_layout;
        @BindView(R.id.plays_header)
        ImageView plays_header;
        @BindView(R.id.player_rank)
        ImageView player_rank;

        public ModulesHolder(View view) {
            super(view);
        }
    }
}
