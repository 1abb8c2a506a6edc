/*
 * Shows one row per MatchGroupEntity: up to four player slots, each with an avatar, a nickname and
 * a score, plus the group's ranking and total score. setView walks slots 0 to 3. A slot filled
 * from matchUsers gets a circular avatar and a click that opens that user's home page. An empty
 * slot, or every slot when matchUsers is null, is reset to a placeholder avatar, a waiting text
 * and a dash. Each slot is written in full on every bind, because holders are recycled and would
 * otherwise show the previous row's players.
 */
package com.ny.android.customer.fight.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchGroupEntity;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;

public class MatchGroupAdapter extends BaseRecyclerAdapter<MatchGroupEntity> {
    /**
     * Scratch slot for the user being bound. Each loop pass overwrites it, and the click listeners
     * do not read it, so no value carries from one row to the next.
     */
    private MatchUserEntity matchUserEntity;

    /**
     * Protected, so only this package or subclasses can create it. Unlike the other adapters here,
     * it passes null rather than a Context to the base constructor.
     */
    protected MatchGroupAdapter() {
        super(null);
    }

    @Override
    protected int getContentViewId() {
        // Row layout whose ids MatchGroupHolder binds.
        return R.layout.fight_current_match_group_ranking_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return true;
    }

    /**
     * Each row gets a MatchGroupHolder, which is why setView can cast its holder argument to that
     * type.
     */
    @Override
    protected RecyclerViewHolder getHolder(View v) {
        return new MatchGroupHolder(v);
    }

    /**
     * Fills all fourteen views from data. The player slots go first, through either the loop or
     * the null-list branch, and then ranking and total score.
     */
    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder holder, final int position, final MatchGroupEntity data) {
        MatchGroupHolder groupHolder = (MatchGroupHolder) holder;
        if (position + 1 >= getList().size()) {
        }

        // Only a null list takes the else branch that resets all four slots. An empty list still
        // enters the loop, and there every slot finds no user and is reset one by one.
        if (data.matchUsers != null) {
            // Always four passes. Slot i takes matchUsers[i] when the list is long enough. With
            // two users, for example, slots 0 and 1 show them and slots 2 and 3 show the waiting
            // placeholder. Users past the fourth are never shown.
            for (int i = 0; i < 4; i++) {
                if (data.matchUsers.size() > i) {
                    matchUserEntity = data.matchUsers.get(i);
                } else {
                    matchUserEntity = null;
                }
                // All four cases run the same logic, each against its own avatar, nickname and
                // score views.
                switch (i) {
                    case 0:
                        if (matchUserEntity != null) {
                            // The avatar loads as a circle, with the default head drawable as
                            // fallback.
                            GlideUtil.displayCirlce(groupHolder.fcmgriHeader1, matchUserEntity.avatar, R.drawable.user_defaute_head);
                            groupHolder.fcmgriNickname1.setText(matchUserEntity.nickname);
                            groupHolder.fcmgriScore1.setText(String.valueOf(matchUserEntity.score));
                            // The slot index is stored as the avatar's tag so the click handler
                            // can tell which user to open.
                            groupHolder.fcmgriHeader1.setTag(i);
                            groupHolder.fcmgriHeader1.setOnClickListener(v -> {
                                // The handler parses the tag back into an index and reads the user
                                // from the data captured at bind time. A tap on slot 2, for
                                // example, opens matchUsers[2].
                                Integer index = Integer.parseInt(v.getTag().toString());
                                ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);
                            });
                        } else {
                            // Empty-slot look: placeholder avatar, the waiting text, and a dash in
                            // place of a score.
                            groupHolder.fcmgriHeader1.setImageResource(R.drawable.unlogin_default_head);
                            groupHolder.fcmgriNickname1.setText("等待中");
                            groupHolder.fcmgriScore1.setText("-");
                            // The no-op listener replaces one left behind by a row this holder
                            // showed before, so tapping an empty slot opens nobody.
                            groupHolder.fcmgriHeader1.setOnClickListener(v -> {
                            });
                        }
                        break;
                    case 1:
                        if (matchUserEntity != null) {
                            GlideUtil.displayCirlce(groupHolder.fcmgriHeader2, matchUserEntity.avatar, R.drawable.user_defaute_head);
                            groupHolder.fcmgriNickname2.setText(matchUserEntity.nickname);
                            groupHolder.fcmgriScore2.setText(String.valueOf(matchUserEntity.score));
                            groupHolder.fcmgriHeader2.setTag(i);
                            groupHolder.fcmgriHeader2.setOnClickListener(v -> {
                                Integer index = Integer.parseInt(v.getTag().toString());
                                ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);
                            });
                        } else {
                            groupHolder.fcmgriHeader2.setImageResource(R.drawable.unlogin_default_head);
                            groupHolder.fcmgriNickname2.setText("等待中");
                            groupHolder.fcmgriScore2.setText("-");
                            groupHolder.fcmgriHeader2.setOnClickListener(v -> {
                            });
                        }
                        break;
                    case 2:
                        if (matchUserEntity != null) {
                            GlideUtil.displayCirlce(groupHolder.fcmgriHeader3, matchUserEntity.avatar, R.drawable.user_defaute_head);
                            groupHolder.fcmgriNickname3.setText(matchUserEntity.nickname);
                            groupHolder.fcmgriScore3.setText(String.valueOf(matchUserEntity.score));
                            groupHolder.fcmgriHeader3.setTag(i);
                            groupHolder.fcmgriHeader3.setOnClickListener(v -> {
                                Integer index = Integer.parseInt(v.getTag().toString());
                                ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);
                            });
                        } else {
                            groupHolder.fcmgriHeader3.setImageResource(R.drawable.unlogin_default_head);
                            groupHolder.fcmgriNickname3.setText("等待中");
                            groupHolder.fcmgriScore3.setText("-");
                            groupHolder.fcmgriHeader3.setOnClickListener(v -> {
                            });
                        }
                        break;
                    case 3:
                        if (matchUserEntity != null) {
                            GlideUtil.displayCirlce(groupHolder.fcmgriHeader4, matchUserEntity.avatar, R.drawable.user_defaute_head);
                            groupHolder.fcmgriNickname4.setText(matchUserEntity.nickname);
                            groupHolder.fcmgriScore4.setText(String.valueOf(matchUserEntity.score));
                            groupHolder.fcmgriHeader4.setTag(i);
                            groupHolder.fcmgriHeader4.setOnClickListener(v -> {
                                Integer index = Integer.parseInt(v.getTag().toString());
                                ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);
                            });
                        } else {
                            groupHolder.fcmgriHeader4.setImageResource(R.drawable.unlogin_default_head);
                            groupHolder.fcmgriNickname4.setText("等待中");
                            groupHolder.fcmgriScore4.setText("-");
                            groupHolder.fcmgriHeader4.setOnClickListener(v -> {
                            });
                        }
                        break;
                }
            }
        } else {
            // Same reset as an empty slot, applied to all four slots because there is no user
            // list.
            groupHolder.fcmgriHeader1.setImageResource(R.drawable.unlogin_default_head);
            groupHolder.fcmgriNickname1.setText("等待中");
            groupHolder.fcmgriScore1.setText("-");
            groupHolder.fcmgriHeader1.setOnClickListener(v -> {
            });

            groupHolder.fcmgriHeader2.setImageResource(R.drawable.unlogin_default_head);
            groupHolder.fcmgriNickname2.setText("等待中");
            groupHolder.fcmgriScore2.setText("-");
            groupHolder.fcmgriHeader2.setOnClickListener(v -> {
            });

            groupHolder.fcmgriHeader3.setImageResource(R.drawable.unlogin_default_head);
            groupHolder.fcmgriNickname3.setText("等待中");
            groupHolder.fcmgriScore3.setText("-");
            groupHolder.fcmgriHeader3.setOnClickListener(v -> {
            });

            groupHolder.fcmgriHeader4.setImageResource(R.drawable.unlogin_default_head);
            groupHolder.fcmgriNickname4.setText("等待中");
            groupHolder.fcmgriScore4.setText("-");
            groupHolder.fcmgriHeader4.setOnClickListener(v -> {
            });
        }

        // Set on every bind, whichever branch the user list took.
        groupHolder.fcmgriRanking.setText(String.valueOf(data.ranking));
        groupHolder.fcmgriTotalScore.setText(String.valueOf(data.score));
    }

    /**
     * Holds the fourteen row views that setView writes. The fields are filled by name through the
     * matching binding class.
     */
    class MatchGroupHolder extends RecyclerViewHolder {
        @BindView(R.id.fcmgri_ranking)
        TextView fcmgriRanking;
        @BindView(R.id.fcmgri_header_1)
        ImageView fcmgriHeader1;
        @BindView(R.id.fcmgri_header_2)
        ImageView fcmgriHeader2;
        @BindView(R.id.fcmgri_header_3)
        ImageView fcmgriHeader3;
        @BindView(R.id.fcmgri_header_4)
        ImageView fcmgriHeader4;
        @BindView(R.id.fcmgri_total_score)
        TextView fcmgriTotalScore;

        @BindView(R.id.fcmgri_nickname_1)
        TextView fcmgriNickname1;
        @BindView(R.id.fcmgri_score_1)
        TextView fcmgriScore1;

        @BindView(R.id.fcmgri_nickname_2)
        TextView fcmgriNickname2;
        @BindView(R.id.fcmgri_score_2)
        TextView fcmgriScore2;

        @BindView(R.id.fcmgri_nickname_3)
        TextView fcmgriNickname3;
        @BindView(R.id.fcmgri_score_3)
        TextView fcmgriScore3;

        @BindView(R.id.fcmgri_nickname_4)
        TextView fcmgriNickname4;
        @BindView(R.id.fcmgri_score_4)
        TextView fcmgriScore4;

        public MatchGroupHolder(View view) {
            super(view);
        }
    }
}
