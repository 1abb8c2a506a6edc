/*
 * Shows one row per TotalScoreEntity with two players' avatars and nicknames, the match name and a
 * score line. setView takes the players from the entity's match user list, or blanks their views
 * when the list is missing, and then always writes the match name and scores.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.find.club.entity.TotalScoreEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

public class MyDuelAdapter extends BaseRecyclerAdapter<TotalScoreEntity> {

    public MyDuelAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_duel_item;
    }

    /**
     * Returns false, while MatchGroupAdapter returns true for the same hook.
     */
    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        // Each row gets a FriendWarListHolder, so setView can cast its holder argument.
        return new FriendWarListHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder recyclerViewHolder, int position, TotalScoreEntity data) {
        FriendWarListHolder holder = (FriendWarListHolder) recyclerViewHolder;
        // When matchUserList is present it must hold at least two entries. Index 0 fills the user1
        // views and index 1 the user2 views. When the list is absent, those views are reset to defaults.
        if (NullUtil.isNotNull(data.matchUserList)) {
            GlideUtil.displayCirlce(holder.fwliUser1Head, data.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
            GlideUtil.displayCirlce(holder.fwliUser2Head, data.matchUserList.get(1).avatar, R.drawable.user_defaute_head);
            holder.fwliUser1Name.setText(data.matchUserList.get(0).nickname);
            holder.fwliUser2Name.setText(data.matchUserList.get(1).nickname);
        } else {
            // Default heads and empty names are set explicitly so a recycled holder does not keep
            // the previous row's players.
            holder.fwliUser1Head.setImageResource(R.drawable.user_defaute_head);
            holder.fwliUser2Head.setImageResource(R.drawable.user_defaute_head);
            holder.fwliUser1Name.setText("");
            holder.fwliUser2Name.setText("");
        }
        // Written on every bind, whichever player branch ran.
        holder.fwliMatchName.setText(data.matchName);
        // Both scores are joined by a double dash, so score1 3 and score2 5 appear as "3--5". The
        // text goes into the view named fwliDate.
        holder.fwliDate.setText(data.score1 + "--" + data.score2);
    }

    /**
     * Holds the seven duel-row views, bound by name through the matching binding class.
     */
    class FriendWarListHolder extends RecyclerViewHolder {
        @BindView(R.id.fwli_user1_head)
        ImageView fwliUser1Head;
        @BindView(R.id.fwli_user1_name)
        TextView fwliUser1Name;
        @BindView(R.id.fwli_date)
        TextView fwliDate;
        @BindView(R.id.fwli_match_name)
        TextView fwliMatchName;
        @BindView(R.id.fwli_user2_head)
        ImageView fwliUser2Head;
        @BindView(R.id.fwli_user2_name)
        TextView fwliUser2Name;
        @BindView(R.id.tv_video_view)
        TextView tv_video_view;

        public FriendWarListHolder(View view) {
            super(view);
        }
    }
}
