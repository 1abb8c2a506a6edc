/*
 * Shows MatchUserEntity rows in the item_firends layout with the same content as the enemy list,
 * plus one action text whose label, visibility and tap behavior depend on two settings made at
 * construction. The type constructor picks challenge, PK record or hidden mode. The invite
 * constructor keeps type 0 and instead sets isFromInvite and the callback that receives the tapped
 * row position. setView reads both fields on every bind, and the tap listener reads type again
 * when clicked.
 */
package com.ny.android.customer.fight.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.message.activity.PkRecordActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.util.glide.GlideUtil;

public class FirendsAdapter extends BaseRecyclerAdapter<MatchUserEntity> {
    /**
     * Stays 0 unless the first constructor sets it; see that constructor's parameter note for the
     * meanings.
     */
    private int type = 0;
    private SCallBack<Integer> sCallBack;
    /**
     * Set only by the invite constructor; when true, the type 0 action is visible.
     */
    private boolean isFromInvite;

    /**
     * @param type 0 shows the challenge button, 1 shows the PK record button, 2 hides the button
     */
    public FirendsAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Leaves type at 0, so rows carry the challenge label and tapping it passes the row position
     * to sCallBack.
     */
    public FirendsAdapter(Context context, boolean isFromInvite, SCallBack<Integer> sCallBack) {
        super(context);
        this.isFromInvite = isFromInvite;
        this.sCallBack = sCallBack;
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_firends;
    }


    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new FirendsHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, final int position, final MatchUserEntity data) {
        FirendsHolder holder = (FirendsHolder) viewHolder;
        GlideUtil.displayCirlce(holder.userRankHead, data.avatar, R.drawable.user_defaute_head);
        holder.ratPlayNameOne.setText(data.nickname);
        ShowUtil.setTextAddRough(holder.ratPlayNameOne);
        ShowUtil.displayUserSexImg(data.gender, holder.ratPlayLevelOne);
        ShowUtil.displayUserMenberShipImg(data.isVip, holder.ratPlayTagOne);
        // Zero wins, losses and ties show a dash; otherwise 5, 2 and 1 become 5胜2负1平.
        if (data.winCount == 0 && data.loseCount == 0 && data.tieCount == 0) {
            holder.user_rank_record.setText("-");
        } else {
            holder.user_rank_record.setText(String.format("%s胜%s负%s平", data.winCount, data.loseCount, data.tieCount));
        }
        // For types 1 and 2 the switch below overrides this visibility, so the flag matters only
        // in type 0.
        if (isFromInvite) {
            holder.user_rank_inivite.setVisibility(View.VISIBLE);
        } else {
            holder.user_rank_inivite.setVisibility(View.INVISIBLE);
        }
        holder.userRankHead.setOnClickListener(v -> ActivityUtil.startHomePageActivity(context, data.userId, data.nickname));
        switch (type) {
            case 0:
                holder.user_rank_inivite.setText("发起挑战");
                // Disabling the avatar stops its home page listener from firing in type 0.
                holder.userRankHead.setEnabled(false);
                break;
            case 1:
                holder.user_rank_inivite.setText("PK记录");
                holder.user_rank_inivite.setVisibility(View.VISIBLE);
                holder.userRankHead.setEnabled(true);
                break;
            case 2:
                holder.user_rank_inivite.setVisibility(View.INVISIBLE);
                holder.userRankHead.setEnabled(true);
                break;
        }

        // The position passed to the callback is the one captured at this bind; in type 2 a tap
        // does nothing.
        holder.user_rank_inivite.setOnClickListener(v -> {
            switch (type) {
                case 0:
                    sCallBack.onCallBack(position);
                    break;
                case 1:
                    ActivityUtil.startActivity(context, PkRecordActivity.class, "rivalUserId", data.userId);
                    break;
            }
        });
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    /**
     * Fields are assigned by FirendsAdapter$FirendsHolder_ViewBinding from the ids in the
     * annotations.
     */
    class FirendsHolder extends RecyclerViewHolder {
        @BindView(R.id.user_rank_head)
        ImageView userRankHead;
        @BindView(R.id.rat_play_name_one)
        TextView ratPlayNameOne;
        @BindView(R.id.rat_play_level_one)
        ImageView ratPlayLevelOne;
        @BindView(R.id.rat_play_tag_one)
        ImageView ratPlayTagOne;
        @BindView(R.id.user_rank_record)
        TextView user_rank_record;
        @BindView(R.id.user_rank_inivite)
        TextView user_rank_inivite;

        public FirendsHolder(View itemView) {
            super(itemView);
        }
    }
}
