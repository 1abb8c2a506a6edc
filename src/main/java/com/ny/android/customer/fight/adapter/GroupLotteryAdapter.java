/*
 * Renders a list of match groups as rows with four member slots, a group ranking and a last cell
 * whose content depends on a mode string. setTypeData stores the mode and then passes the list to
 * the base adapter through setList. setView fills a GroupLotteryHolder for each row, looking
 * members up by slot index in data.matchUsers, and tapping the avatar of a filled slot opens that
 * member's home page. The mode must be set through setTypeData before rows are bound, because
 * setView switches on it.
 */
package com.ny.android.customer.fight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.fight.entity.MatchGroupEntity;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseDyeAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

public class GroupLotteryAdapter extends BaseDyeAdapter<MatchGroupEntity> {

    /**
     * Scratch field that setView overwrites on each pass of its slot loop with the member for that
     * slot, or null. Its value has no meaning between calls.
     */
    private MatchUserEntity userEntity;
    private String type; //Rank: 显示总分   PrevRank: 显示开奖状态

    @Override
    protected int getContentViewId() {
        // Layout inflated for every row; it must contain every id bound in GroupLotteryHolder, or
        // the binding throws.
        return R.layout.group_lottery_item;
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    public GroupLotteryAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getHolder(View v) {
        // setView casts its holder back to GroupLotteryHolder, so the holder returned here must
        // stay of that type.
        return new GroupLotteryHolder(v);
    }

    /**
     * The mode is stored before the list is handed to setList, so any binding the new list
     * triggers reads the matching mode.
     */
    public void setTypeData(ArrayList<MatchGroupEntity> data, String type) {
        this.type = type;
        setList(data);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.ViewHolder holder, int position, MatchGroupEntity data) {
        // The cast relies on getHolder having created this holder.
        GroupLotteryHolder h = (GroupLotteryHolder) holder;
        // When matchUsers is null every slot shows the placeholder.
        // There are always exactly four slots. Members past index 3 are never shown, and
        // missing ones get a placeholder. For example, 2 members means slots 3 and 4 show 等待中
        // with score "-".
        for (int i = 0; i < 4; i++) {
            if (NullUtil.isNotNull(data.matchUsers) && data.matchUsers.size() > i) {
                userEntity = data.matchUsers.get(i);
            } else {
                userEntity = null;
            }
            switch (i) {
                case 0:
                    if (userEntity != null) {
                        GlideUtil.displayCirlce(h.gliHeader1, data.matchUsers.get(i).avatar, R.drawable.user_defaute_head);
                        h.gliNickname1.setText(StringUtil.nameOmit(userEntity.nickname, 4));
                        h.gliScore1.setText("" + userEntity.score);
                        // The slot index is kept as the view's tag so the click handler can find
                        // the member again. For example, tag 0 becomes "0" through toString,
                        // parses back to 0 and selects the first entry of data.matchUsers.
                        h.gliHeader1.setTag(i);
                        // The lambda captures data from this bind. On a tap it passes the member's
                        // userId and nickname to ActivityUtil.startHomePageActivity.
                        h.gliHeader1.setOnClickListener(view -> {
                            Integer index = Integer.parseInt(view.getTag().toString());
                            ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);
                        });
                    } else {
                        h.gliHeader1.setImageResource(R.drawable.unlogin_default_head);
                        h.gliNickname1.setText("等待中");
                        h.gliScore1.setText("-");
                        // An empty listener replaces any listener that an earlier bind of this
                        // holder set. Tapping a waiting slot then does nothing, instead of opening
                        // a member shown there before.
                        h.gliHeader1.setOnClickListener(view -> {

                        });
                    }
                    break;
                case 1:
                    if (userEntity != null) {
                        GlideUtil.displayCirlce(h.gliHeader2, data.matchUsers.get(i).avatar, R.drawable.user_defaute_head);
                        h.gliNickname2.setText(StringUtil.nameOmit(userEntity.nickname, 4));
                        // Slots two to four read the score from data.matchUsers.get(i), which is
                        // the same object already held in userEntity.
                        h.gliScore2.setText("" + data.matchUsers.get(i).score);
                        h.gliHeader2.setTag(i);
                        h.gliHeader2.setOnClickListener(view -> {
                            Integer index = Integer.parseInt(view.getTag().toString());
                            ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);
                        });
                    } else {
                        h.gliHeader2.setImageResource(R.drawable.unlogin_default_head);
                        h.gliNickname2.setText("等待中");
                        h.gliScore2.setText("-");
                        h.gliHeader2.setOnClickListener(view -> {

                        });
                    }
                    break;
                case 2:
                    if (userEntity != null) {
                        GlideUtil.displayCirlce(h.gliHeader3, data.matchUsers.get(i).avatar, R.drawable.user_defaute_head);
                        h.gliNickname3.setText(StringUtil.nameOmit(userEntity.nickname, 4));
                        h.gliScore3.setText("" + data.matchUsers.get(i).score);
                        h.gliHeader3.setTag(i);
                        // Same tag-and-index lookup as the first slot, with tag 2 selecting the
                        // third member.
                        h.gliHeader3.setOnClickListener(view -> {
                            Integer index = Integer.parseInt(view.getTag().toString());
                            ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);

                        });
                    } else {
                        h.gliHeader3.setImageResource(R.drawable.unlogin_default_head);
                        h.gliNickname3.setText("等待中");
                        h.gliScore3.setText("-");
                        h.gliHeader3.setOnClickListener(view -> {

                        });
                    }
                    break;
                case 3:
                    if (userEntity != null) {
                        GlideUtil.displayCirlce(h.gliHeader4, data.matchUsers.get(i).avatar, R.drawable.user_defaute_head);
                        h.gliNickname4.setText(StringUtil.nameOmit(userEntity.nickname, 4));
                        h.gliScore4.setText("" + data.matchUsers.get(i).score);
                        h.gliHeader4.setTag(i);
                        h.gliHeader4.setOnClickListener(view -> {
                            Integer index = Integer.parseInt(view.getTag().toString());
                            ActivityUtil.startHomePageActivity(context, data.matchUsers.get(index).userId, data.matchUsers.get(index).nickname);

                        });
                    } else {
                        h.gliHeader4.setImageResource(R.drawable.unlogin_default_head);
                        h.gliNickname4.setText("等待中");
                        h.gliScore4.setText("-");
                        // The fourth slot also gets an empty listener, so no earlier member's page
                        // opens from a waiting slot.
                        h.gliHeader4.setOnClickListener(view -> {

                        });
                    }
                    break;
            }
        }

        // The ranking shows "-" when NullUtil.isNotNull reports it missing, and otherwise its
        // value as text.
        if (!NullUtil.isNotNull(data.ranking)) {
            h.gliRanking.setText("-");
        } else {
            h.gliRanking.setText("" + data.ranking);
        }
        // The mode given to setTypeData picks what gliTotalScore shows: the group total in Rank
        // mode, or the bonus status in PrevRank mode.
        switch (type) {
            case "Rank":
                // In Rank mode the cell shows the group total, with "-" for a zero score.
                if (data.score == 0) {
                    h.gliTotalScore.setText("-");
                } else {
                    h.gliTotalScore.setText("" + data.score);
                }
                break;
            case "PrevRank":
                // A missing bonusStatus shows "-" in the grey #88807a.
                if (!NullUtil.isNotNull(data.bonusStatus)) {
                    h.gliTotalScore.setText("-");
                    h.gliTotalScore.setTextColor(Color.parseColor("#88807a"));
                } else {
                    // Each of the three known status strings selects a string resource and a
                    // colour. Only WinBonus uses the orange #fe7146. Any other status sets neither
                    // text nor colour.
                    switch (data.bonusStatus) {
                        case "NotWinBonus":
                            h.gliTotalScore.setText(R.string.not_winning);
                            h.gliTotalScore.setTextColor(Color.parseColor("#88807a"));
                            break;
                        case "WinBonus":
                            h.gliTotalScore.setText(R.string.win_group);
                            h.gliTotalScore.setTextColor(Color.parseColor("#fe7146"));
                            break;
                        case "NotDraw":
                            h.gliTotalScore.setText(R.string.not_the_lottery);
                            h.gliTotalScore.setTextColor(Color.parseColor("#88807a"));
                            break;
                    }
                }
        }
    }

    /**
     * Holds the views of one row. GroupLotteryAdapter$GroupLotteryHolder_ViewBinding assigns the
     * fields from the ids in the annotations, so the fields must stay package-visible and keep
     * their names.
     */
    class GroupLotteryHolder extends ViewHolder {
        @BindView(R.id.gli_header_1)
        ImageView gliHeader1; //第1位头像
        @BindView(R.id.gli_header_2)
        ImageView gliHeader2; //第2位头像
        @BindView(R.id.gli_header_3)
        ImageView gliHeader3; //第3位头像
        @BindView(R.id.gli_header_4)
        ImageView gliHeader4; //第4位头像
        @BindView(R.id.gli_nickname_1)
        TextView gliNickname1; //第1位昵称
        @BindView(R.id.gli_nickname_2)
        TextView gliNickname2; //第2位昵称
        @BindView(R.id.gli_nickname_3)
        TextView gliNickname3; //第3位昵称
        @BindView(R.id.gli_nickname_4)
        TextView gliNickname4; //第4位昵称
        @BindView(R.id.gli_score_1)
        TextView gliScore1; //第1位得分
        @BindView(R.id.gli_score_2)
        TextView gliScore2; //第2位得分
        @BindView(R.id.gli_score_3)
        TextView gliScore3; //第3位得分
        @BindView(R.id.gli_score_4)
        TextView gliScore4; //第4位得分
        @BindView(R.id.view_vertical_layout)
        View viewVerticalLayout;
        @BindView(R.id.gli_rank_text)
        TextView gliRankText;
        @BindView(R.id.gli_ranking)
        TextView gliRanking;   //排名
        @BindView(R.id.gli_total_score)
        TextView gliTotalScore; //总分或开奖状态


        public GroupLotteryHolder(View itemView) {
            super(itemView);
           
        }
    }
}
