/*
 * Renders groups of a finished match as list rows, each with four member slots, the group ranking
 * and the group total. getHolder wraps each row view in a MatchGroupHolder, and setView fills it
 * for position i. It reads members by slot index from data.matchUsers and sets the row's outer
 * margins from its place in getList. Zero values for the ranking or the total show "-". No click
 * handling is attached to the avatars.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchGroupEntity;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

public class MatchCompleteGroupAdapter extends BaseRecyclerAdapter<MatchGroupEntity> {
    /**
     * Scratch field that setView overwrites on each loop pass with the member for that slot, or
     * null. It holds no meaning between calls.
     */
    private MatchUserEntity matchUserEntity;

    public MatchCompleteGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        // Row layout; it must provide root and every fcmgri id bound in MatchGroupHolder.
        return R.layout.match_complete_group_ranking_item;
    }

    @Override
    protected RecyclerViewHolder getHolder(View v) {
        // setView casts its holder to MatchGroupHolder, so this must keep returning that type.
        return new MatchGroupHolder(v);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, int i, MatchGroupEntity data) {
        MatchGroupHolder h = (MatchGroupHolder) holder;
        // New LayoutParams are built on every bind, so the margins chosen for this position
        // replace those of whatever row the holder showed before. LinearLayout margins are in
        // pixels.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // the last item gets extra bottom margin
        if ((i + 1) >= getList().size()) {
            // For example, with 5 groups, i = 4 gives 4 + 1 >= 5, so the bottom margin is 180.
            // Positions 0 to 3 get a bottom margin of 0.
            layout.setMargins(40, 40, 40, 180);
        } else {
            layout.setMargins(40, 40, 40, 0);
        }
        h.root.setLayoutParams(layout);

        // When matchUsers is null every slot shows as waiting.
        // There are always four slots. Members past index 3 are never shown; missing ones show
        // 等待中 with score "-". For example, 3 members leaves slot 4 waiting.
        for (int j = 0; j < 4; j++) {
            // A plain null check guards matchUsers. Together with the size test, it keeps get(j)
            // within the list.
            if (data.matchUsers != null && data.matchUsers.size() > j) {
                matchUserEntity = data.matchUsers.get(j);
            } else {
                matchUserEntity = null;
            }
            switch (j) {
                case 0:  //第1位用户信息
                    if (matchUserEntity != null) {
                        // The avatar, the nickname shortened by StringUtil.nameOmit with 4, and
                        // the score come from the member found for this slot.
                        GlideUtil.displayCirlce(h.fcmgriHeader1, matchUserEntity.avatar, R.drawable.user_defaute_head);
                        h.fcmgriNickname1.setText(StringUtil.nameOmit(matchUserEntity.nickname, 4));
                        h.fcmgriScore1.setText(String.valueOf(matchUserEntity.score));
                        h.fcmgriHeader1.setTag(j);
                    } else {
                        h.fcmgriHeader1.setImageResource(R.drawable.unlogin_default_head);
                        h.fcmgriNickname1.setText("等待中");
                        h.fcmgriScore1.setText("-");
                    }
                    break;
                case 1:  //第2位用户信息
                    if (matchUserEntity != null) {
                        GlideUtil.displayCirlce(h.fcmgriHeader2, matchUserEntity.avatar, R.drawable.user_defaute_head);
                        h.fcmgriNickname2.setText(StringUtil.nameOmit(matchUserEntity.nickname, 4));
                        h.fcmgriScore2.setText(String.valueOf(matchUserEntity.score));
                        h.fcmgriHeader2.setTag(j);
                    } else {
                        h.fcmgriHeader2.setImageResource(R.drawable.unlogin_default_head);
                        h.fcmgriNickname2.setText("等待中");
                        h.fcmgriScore2.setText("-");
                    }
                    break;
                case 2:   //第3位用户信息
                    if (matchUserEntity != null) {
                        GlideUtil.displayCirlce(h.fcmgriHeader3, matchUserEntity.avatar, R.drawable.user_defaute_head);
                        h.fcmgriNickname3.setText(StringUtil.nameOmit(matchUserEntity.nickname, 4));
                        h.fcmgriScore3.setText(String.valueOf(matchUserEntity.score));
                        h.fcmgriHeader3.setTag(j);
                    } else {
                        h.fcmgriHeader3.setImageResource(R.drawable.unlogin_default_head);
                        h.fcmgriNickname3.setText("等待中");
                        h.fcmgriScore3.setText("-");
                    }
                    break;
                case 3: //第4位用户信息
                    if (matchUserEntity != null) {
                        GlideUtil.displayCirlce(h.fcmgriHeader4, matchUserEntity.avatar, R.drawable.user_defaute_head);
                        h.fcmgriNickname4.setText(StringUtil.nameOmit(matchUserEntity.nickname, 4));
                        h.fcmgriScore4.setText(String.valueOf(matchUserEntity.score));
                        h.fcmgriHeader4.setTag(j);
                    } else {
                        h.fcmgriHeader4.setImageResource(R.drawable.unlogin_default_head);
                        h.fcmgriNickname4.setText("等待中");
                        h.fcmgriScore4.setText("-");
                    }
                    break;
            }
        }


        // For example, a ranking of 3 shows "3". A ranking of 0 is treated as not ranked.
        if (data.ranking == 0) {   //小组排名
            h.fcmgriRanking.setText("-");
        } else {
            h.fcmgriRanking.setText(data.ranking + "");
        }

        // A score of 0 shows "-", so a group whose true total is zero looks the same as one
        // without a score.
        if (data.score == 0) {   //小组总分
            h.fcmgriTotalScore.setText("-");
        } else {
            h.fcmgriTotalScore.setText(data.score + "");
        }

    }


    /**
     * Holds the views of one row. MatchCompleteGroupAdapter$MatchGroupHolder_ViewBinding assigns
     * these package-visible fields by name from the ids in the annotations.
     */
    class MatchGroupHolder extends RecyclerViewHolder {
        @BindView(R.id.fcmgri_header_1)
        ImageView fcmgriHeader1; //第1位头像
        @BindView(R.id.fcmgri_nickname_1)
        TextView fcmgriNickname1;  //第1位昵称
        @BindView(R.id.fcmgri_score_1)
        TextView fcmgriScore1; //第1位得分
        @BindView(R.id.fcmgri_header_2)
        ImageView fcmgriHeader2; //第2位头像
        @BindView(R.id.fcmgri_nickname_2)
        TextView fcmgriNickname2; //第2位昵称
        @BindView(R.id.fcmgri_score_2)
        TextView fcmgriScore2;//第2位得分
        @BindView(R.id.fcmgri_header_3)
        ImageView fcmgriHeader3;//第3位头像
        @BindView(R.id.fcmgri_nickname_3)
        TextView fcmgriNickname3;  //第3位昵称
        @BindView(R.id.fcmgri_score_3)
        TextView fcmgriScore3;  //第3位得分
        @BindView(R.id.fcmgri_header_4)
        ImageView fcmgriHeader4;  //第4位头像
        @BindView(R.id.fcmgri_nickname_4)
        TextView fcmgriNickname4;  //第4位昵称
        @BindView(R.id.fcmgri_score_4)
        TextView fcmgriScore4;  //第4位得分
        @BindView(R.id.fcmgri_ranking)
        TextView fcmgriRanking; //小组排名
        @BindView(R.id.fcmgri_total_score)
        TextView fcmgriTotalScore;  //小组总分
        @BindView(R.id.root)
        LinearLayout root;

        public MatchGroupHolder(View itemView) {
            super(itemView);
        }
    }
}
