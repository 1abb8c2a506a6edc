/*
 * Renders a player leaderboard row from a MatchUserEntity, with a rank marker, avatar, name,
 * gender and membership icons, a win/loss/tie record and one value that depends on type. The type
 * string passed to the constructor picks both the value shown and where a tap on rl_level goes.
 * "Level" shows the skill level and opens a level explanation page; "Score" shows totalScore with
 * an arrow and opens the scoring rules screen. Any other string leaves those three views as they
 * were and makes the tap do nothing. A null type throws NullPointerException when setView switches
 * on it.
 */
package com.ny.android.customer.find.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.info.activity.ScoringRules_JsActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

/**
 * 球友排行榜
 */
public class PlaysRankingsAdapter extends BaseRecyclerAdapter<MatchUserEntity> {


    /**
     * Compared by exact string equality in both switches, so the case of "Level" and "Score"
     * matters.
     */
    private String type;

    public PlaysRankingsAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getContentViewId() {
        return R.layout.item_plays_rankings;
    }

    @Override
    protected RecyclerViewHolder getHolder(View view) {
        return new PlaysRankingsHolder(view);
    }

    @Override
    protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder viewHolder, int position, MatchUserEntity data) {
        PlaysRankingsHolder holder = (PlaysRankingsHolder) viewHolder;

        // Rankings 1 to 3 show a medal drawable and hide the number. Any other value, including 0
        // or a negative, shows the number view restyled to 24 sp, the primary text colour and
        // non-bold text. Each case sets both visibilities because the row view is reused.
        switch (data.ranking) {
            case 1:
                holder.user_rank_iv.setVisibility(View.VISIBLE);
                holder.userRankNumber.setVisibility(View.INVISIBLE);
                holder.user_rank_iv.setImageResource(R.drawable.rank_first);
                break;
            case 2:
                holder.user_rank_iv.setVisibility(View.VISIBLE);
                holder.userRankNumber.setVisibility(View.INVISIBLE);
                holder.user_rank_iv.setImageResource(R.drawable.rank_second);
                break;
            case 3:
                holder.user_rank_iv.setVisibility(View.VISIBLE);
                holder.userRankNumber.setVisibility(View.INVISIBLE);
                holder.user_rank_iv.setImageResource(R.drawable.rank_third);
                break;
            default:
                holder.user_rank_iv.setVisibility(View.INVISIBLE);
                holder.userRankNumber.setVisibility(View.VISIBLE);
                holder.userRankNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                holder.userRankNumber.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                holder.userRankNumber.getPaint().setFakeBoldText(false);
                break;
        }
        // Runs for every ranking, so the number view also gets its text on ranks 1 to 3, where it
        // stays invisible.
        ShowUtil.setClubLevelInteger(holder.userRankNumber, data.ranking);

        GlideUtil.displayCirlce(holder.userRankHead, data.avatar, R.drawable.user_defaute_head);
        holder.ratPlayNameOne.setText(StringUtil.nameOmit(data.nickname, 6));
        ShowUtil.displayUserSexImg(data.gender, holder.ratPlayGender);
        //刷新会员信息
        ShowUtil.displayUserMenberShipImg(data.isVip,holder.rat_play_tag);

        //场次记录
        String report = String.format("%s胜%s负%s平", data.winCount, data.loseCount, data.tieCount);
        // Example: winCount 5, loseCount 3 and tieCount 1 give "5胜3负1平", since %s prints each
        // count through its string form.
        holder.user_rank_record.setText(report);
        switch (type) {
            case "Level":
                holder.userRankIntegral.setVisibility(View.INVISIBLE);
                holder.iv_rank_arrow_right.setVisibility(View.INVISIBLE);
                //设置球力值
                holder.user_rank_pl.setVisibility(View.VISIBLE);
                // With a null billiardSkillLevel, this bind does not set the text of user_rank_pl,
                // though it still sets its visibility.
                if (NullUtil.isNotNull(data.billiardSkillLevel)) {
                    ShowUtil.setUserBallLevel(context, holder.user_rank_pl, "" + data.billiardSkillLevel);
                }
                break;
            case "Score":
                holder.userRankIntegral.setVisibility(View.VISIBLE);
                holder.iv_rank_arrow_right.setVisibility(View.VISIBLE);
                holder.user_rank_pl.setVisibility(View.INVISIBLE);
                holder.userRankIntegral.setText(String.valueOf(data.totalScore));
                break;
        }
        //区域单击事件
        holder.rl_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each bind installs a new listener that replaces the previous one, and it reads
                // type when tapped rather than when bound. The level page receives
                // DECLARE_GROWTH_LEVEL and a fixed title string.
                switch (type) {
                    case "Level":
                        ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_GROWTH_LEVEL, "等级说明");
                        break;
                    case "Score":
                        ActivityUtil.startActivity(context, ScoringRules_JsActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public boolean isSetRippleBg() {
        return false;
    }

    class PlaysRankingsHolder extends RecyclerViewHolder {
        @BindView(R.id.user_rank_number)
        TextView userRankNumber;
        @BindView(R.id.user_rank_iv)
        ImageView user_rank_iv;
        @BindView(R.id.user_rank_head)
        ImageView userRankHead;

        //球友姓名
        @BindView(R.id.rat_play_name)
        TextView ratPlayNameOne;
        //性别
        @BindView(R.id.rat_play_gender)
        ImageView ratPlayGender;
        //会员图标
        @BindView(R.id.rat_play_tag)
        ImageView rat_play_tag;

        @BindView(R.id.iv_rank_arrow_right)
        ImageView iv_rank_arrow_right;


        @BindView(R.id.user_rank_record)
        TextView user_rank_record;
        @BindView(R.id.user_rank_integral)
        TextView userRankIntegral;
        @BindView(R.id.user_rank_pl)
        TextView user_rank_pl;


        @BindView(R.id.rl_level)
        RelativeLayout rl_level;

        public PlaysRankingsHolder(View view) {
            super(view);
        }
    }
}
