/*
 * Displays the outcome of a match: a swipeable banner of individual games with scores, winner
 * marks and WeChat share buttons, the user's ranking with an up or down arrow, a gold-goal score
 * list, a group award tip and a group list. initIntentData stores billId and playingMethod from
 * the intent, and initView attaches adapters to the two RecyclerViews. initData then sends five
 * service requests tagged 1 to 5, and every response comes back through success, which routes it
 * by that tag. bannerEntities is shared by the tag-1 response, the banner view holder and
 * shareToWX, so all three index the same list. The banner's autoplay is paused and restarted with
 * the activity lifecycle.
 */
package com.ny.android.customer.fight.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.MatchCompleteGroupAdapter;
import com.ny.android.customer.fight.adapter.ScoreGroupAdapter;
import com.ny.android.customer.fight.entity.GoldGoalEntity;
import com.ny.android.customer.fight.entity.MatchGroupEntity;
import com.ny.android.customer.fight.entity.RankingEntity;
import com.ny.android.customer.fight.entity.RelationGamelistEntity;
import com.ny.android.customer.publics.share.business.ShareUtil;
import com.ny.android.customer.util.NumberFormatUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.viewpager_indicator.MZBannerView;
import com.view.viewpager_indicator.holder.MZHolderCreator;
import com.view.viewpager_indicator.holder.MZViewHolder;

import java.text.MessageFormat;
import java.util.ArrayList;

public class MatchRatingCompletedActivity extends BaseActivity {


    @BindView(R.id.return_home)
    TextView return_home;
    @BindView(R.id.banner_normal)
    MZBannerView mNormalBanner;


    @BindView(R.id.fcmgri_ranking)
    TextView fcmgri_ranking;
    @BindView(R.id.iv_tag_match)
    ImageView iv_tag_match;
    @BindView(R.id.fcmgri_header_1)
    ImageView fcmgri_header_1;
    @BindView(R.id.as_score_recyclerview)
    RecyclerView as_score_recyclerview;
    @BindView(R.id.refresh_recyclerview)
    RecyclerView refresh_recyclerview;
    @BindView(R.id.tv_groups_tips)
    TextView tv_groups_tips;

    /**
     * Holds the score list; the tag-2 response shows or hides it depending on status and on
     * whether a list came back.
     */
    @BindView(R.id.goal_record_or_report_record)
    LinearLayout goal_record_or_report_record;

    /**
     * Created in initView and filled by success case 2, so initView must have run before that
     * response is handled.
     */
    ScoreGroupAdapter mScoreGroupAdapter;

    MatchCompleteGroupAdapter matchCompleteGroupAdapter;

    private String playingMethod;
    private String billId;

    /**
     * Starts empty rather than null. The tag-1 response replaces it with whatever value the
     * payload holds, which may be null, so readers check it with NullUtil first.
     */
    private ArrayList<RelationGamelistEntity> bannerEntities = new ArrayList<>();

    /**
     * Dispatches each response by the tag that initData sent with its request; any other tag is
     * ignored. Each case updates its own views, so the order in which responses arrive does not
     * change the result.
     */
    @Override
    public void success(int what, String result) {
        super.success(what, result);
        switch (what) {
            case 1:
                // Kept in the field rather than a local because onBind and shareToWX index into
                // bannerEntities by banner position.
                bannerEntities = GsonUtil
                        .from(result, new TypeToken<SingleResult<ArrayList<RelationGamelistEntity>>>() {
                        }).value;
                if (NullUtil.isNotNull(bannerEntities)) {
                    mNormalBanner.setPages(bannerEntities, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                    mNormalBanner.start();
                    // Indicator dots appear only with two or more pages. A single game, or a list
                    // that NullUtil rejects, hides them.
                    if (bannerEntities.size() > 1) {
                        mNormalBanner.setIndicatorVisible(true);
                    } else {
                        mNormalBanner.setIndicatorVisible(false);
                    }
                } else {
                    mNormalBanner.setIndicatorVisible(false);
                }
                break;
            case 2:
                // status is read from the raw JSON apart from the typed value, so status 201 can
                // hide the panel whatever the value holds.
                int status = GsonUtil.getInt(result, "status");

                ArrayList<ArrayList<GoldGoalEntity>> goalEntityArrayList = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<ArrayList<GoldGoalEntity>>>>() {

                }).value;

                // Status 0 with a list shows the panel. Status 0 without a list, or status 201,
                // hides it. Any other status leaves the panel's visibility unchanged.
                switch (status) {
                    case 0:
                        if (NullUtil.isNotNull(goalEntityArrayList)) {
                            goal_record_or_report_record.setVisibility(View.VISIBLE);
                            mScoreGroupAdapter.setList(goalEntityArrayList);
                        } else {
                            goal_record_or_report_record.setVisibility(View.GONE);
                        }
                        break;
                    case 201:

                        goal_record_or_report_record.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                break;

            case 3:
                RankingEntity rankingEntity = GsonUtil.from(result, new TypeToken<SingleResult<RankingEntity>>() {
                }).value;
                if (rankingEntity != null) {
                    // The avatar comes from the locally stored user through UserUtil, not from the
                    // response, and falls back to user_defaute_head.
                    GlideUtil.displayCirlce(fcmgri_header_1, UserUtil.getUserHead(), R.drawable.user_defaute_head);
                    // The sign of rankChange picks the tag: 3 shows arrow_up, -2 shows arrow_down,
                    // and 0 hides the tag.
                    if (rankingEntity.rankChange > 0) {
                        iv_tag_match.setVisibility(View.VISIBLE);
                        iv_tag_match.setImageResource(R.drawable.arrow_up);
                    } else if (rankingEntity.rankChange < 0) {
                        iv_tag_match.setVisibility(View.VISIBLE);
                        iv_tag_match.setImageResource(R.drawable.arrow_down);
                    } else {
                        iv_tag_match.setVisibility(View.GONE);
                    }
                    // A ranking of 0 or below is shown as "-". A positive int goes through
                    // MessageFormat, which groups digits, so 1234 would appear as 1,234.
                    fcmgri_ranking.setText(MessageFormat.format("{0}", rankingEntity.ranking > 0 ? rankingEntity.ranking : "-"));
                }
                break;
            case 4:
                SingleStringResult singleStringResult = GsonUtil.from(result, new TypeToken<SingleStringResult>() {
                });

                // Only status 0 updates the tip; otherwise tv_groups_tips keeps whatever text it
                // had.
                if (singleStringResult.status == 0) {
                    tv_groups_tips.setText(singleStringResult.value);
                }
                break;
            case 5:
                ArrayList<MatchGroupEntity> matchGroupArrayList = GsonUtil.from(result, new TypeToken<SingleResult<ArrayList<MatchGroupEntity>>>() {

                }).value;

                // If NullUtil rejects the list, the adapter keeps its previous contents.
                if (NullUtil.isNotNull(matchGroupArrayList)) {
                    matchCompleteGroupAdapter.setList(matchGroupArrayList);
                }

                break;
        }
    }

    @Override
    public void initView() {
        super.initView();

        mNormalBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // Each list gets its own vertical LinearLayoutManager, because RecyclerView does not allow
        // one layout manager to be attached to two lists.
        LinearLayoutManager score_linearLayoutManager = new LinearLayoutManager(context);
        score_linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        as_score_recyclerview.setLayoutManager(score_linearLayoutManager);
        mScoreGroupAdapter = new ScoreGroupAdapter(context);

        as_score_recyclerview.setAdapter(mScoreGroupAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        refresh_recyclerview.setLayoutManager(linearLayoutManager);

        matchCompleteGroupAdapter = new MatchCompleteGroupAdapter(context);

        refresh_recyclerview.setAdapter(matchCompleteGroupAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // All five requests share one callback and differ only in the tag that success switches
        // on. Four are keyed by billId and the award query by playingMethod, so initIntentData
        // must have set both fields first.
        SFactory.getMatchService().getClubMatchRatingRelationGamelist(callback, 1, billId);
        SFactory.getMatchService().queryRelationGold(callback, 2, billId);
        SFactory.getMatchService().queryMatchRatingRelationRank(callback, 3, billId);
        SFactory.getMatchService().queryMatchRatingGroupAward(callback, 4, playingMethod);
        SFactory.getMatchService().queryMatchRatingRelationGroup(callback, 5, billId);
    }

    @OnClick({R.id.return_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_home:
                // Hands SNKMainActivity.class to ActivityStackUtil.popUntilActivity; this is the
                // only view id the click handler reacts to.
                ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                break;
        }
    }


    /**
     * Shares the game at a banner position: type 1 goes to Wechat.NAME and any other value to
     * WechatMoments.NAME. Nothing happens unless the list, the entry, its gameId and its player
     * list all pass NullUtil. The content reads players 0 and 1, so the list must hold at least
     * two. For example, scores 7 and 5 give a message built from the first nickname, 7, 5 and the
     * second nickname, sent with gameId to ShareUtil.shareOdds.
     */
    private void shareToWX(int position, int type) {
        if (NullUtil.isNotNull(bannerEntities)) {
            RelationGamelistEntity relationGamelistEntity = bannerEntities.get(position);

            if (NullUtil.isNotNull(relationGamelistEntity) && NullUtil.isNotNull(relationGamelistEntity.gameId) && NullUtil.isNotNull(relationGamelistEntity.matchUserList)) {

                String title = "K8战绩";

                String content = relationGamelistEntity.matchUserList.get(0).nickname + "以" + relationGamelistEntity.score1 + ":" + relationGamelistEntity.score2 + "完成对" + relationGamelistEntity
                        .matchUserList.get(1).nickname + "的挑战";

                if (type == 1) {

                    String sharePlatom = Wechat.NAME;

                    ShareUtil.shareOdds(context, sharePlatom, title, content, relationGamelistEntity.gameId);
                } else {
                    String sharePlatom = WechatMoments.NAME;
                    ShareUtil.shareOdds(context, sharePlatom, title, content, relationGamelistEntity.gameId);
                }
            }
        }
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);

        // Missing extras leave these fields null, and initData passes them to the service calls
        // unchanged.
        playingMethod = intent.getStringExtra("playingMethod");
        billId = intent.getStringExtra("billId");
    }

    @Override
    public void onPause() {
        // Stops banner autoplay while the screen is hidden. The null check covers the field after
        // the view binding's unbind has cleared it.
        super.onPause();
        if (mNormalBanner != null)
            mNormalBanner.pause();
    }

    @Override
    public void onResume() {
        // Autoplay is started both here and after pages are set in success, so whichever of the
        // two happens later still starts it.
        super.onResume();

        if (mNormalBanner != null)
            mNormalBanner.start();
    }

    @Override
    public int getContentViewId() {
        return R.layout.act_match_complete;
    }


    /**
     * A non-static inner class, so it can read bannerEntities and call shareToWX on the activity.
     * The banner calls createView to inflate the page and cache its child views in these fields,
     * then calls onBind per page, so onBind depends on createView having run on the same holder.
     */
    public class BannerPaddingViewHolder implements MZViewHolder<RelationGamelistEntity> {

        private LinearLayout ll_complete_banner;
        private ImageView user_winer_head_left, user_winer_head_right, is_win_img_left, is_win_img_right;
        private TextView match_vs;
        private ImageView share_wechat_comment;
        private ImageView share_wechat;
        private TextView show_score_left;
        private TextView show_score_right;


        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_match_gallery_area, null);

            user_winer_head_left = (ImageView) view.findViewById(R.id.user_winer_head_left);
            user_winer_head_right = (ImageView) view.findViewById(R.id.user_winer_head_right);
            is_win_img_left = (ImageView) view.findViewById(R.id.is_win_img_left);
            is_win_img_right = (ImageView) view.findViewById(R.id.is_win_img_right);
            match_vs = (TextView) view.findViewById(R.id.match_vs);
            show_score_left = (TextView) view.findViewById(R.id.show_score_left);
            show_score_right = (TextView) view.findViewById(R.id.show_score_right);
            share_wechat = (ImageView) view.findViewById(R.id.share_wechat);
            share_wechat_comment = (ImageView) view.findViewById(R.id.share_wechat_comment);
            ll_complete_banner = (LinearLayout) view.findViewById(R.id.ll_complete_banner);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, RelationGamelistEntity data) {

            // The cast requires ll_complete_banner's parent to give it margin-capable layout
            // params.
            LinearLayout.MarginLayoutParams layoutParams =
                    (LinearLayout.MarginLayoutParams) ll_complete_banner.getLayoutParams();

            // The last page gets no right margin and every other page gets 20px. With 3 games,
            // positions 0 and 1 get (10,0,20,0) and position 2 gets (10,0,0,0).
            if (position + 1 == bannerEntities.size()) {
                layoutParams.setMargins(10, 0, 0, 0);
            } else {
                layoutParams.setMargins(10, 0, 20, 0);
            }
            ll_complete_banner.setLayoutParams(layoutParams);

            // The left avatar is player 0 and the right is player 1, so a list that passes
            // NullUtil must hold at least two entries.
            if (NullUtil.isNotNull(data.matchUserList)) {
                GlideUtil.displayCirlce(user_winer_head_left, data.matchUserList.get(0).avatar, R.drawable.user_defaute_head);
                GlideUtil.displayCirlce(user_winer_head_right, data.matchUserList.get(1).avatar, R.drawable.user_defaute_head);
            }

            // Numbering starts at 1: position 0 is passed to numberToChinese as 1.
            match_vs.setText(MessageFormat.format("{0}", "第" + NumberFormatUtil.numberToChinese(position + 1) + "场"));
            show_score_left.setText(MessageFormat.format("{0}", data.score1));
            show_score_right.setText(MessageFormat.format("{0}", data.score2));
            // A null winUserId means a draw, and both sides show img_drawbg_max. Otherwise, a
            // match with userId1 marks the left side as the winner, and any other id marks the
            // right side.
            if (data.winUserId != null) {
                if (data.winUserId.equals(data.userId1)) {
                    is_win_img_left.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_winnerbg_max));
                    is_win_img_left.setVisibility(View.VISIBLE);
                    is_win_img_right.setVisibility(View.INVISIBLE);
                } else {
                    is_win_img_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_winnerbg_max));
                    is_win_img_left.setVisibility(View.INVISIBLE);
                    is_win_img_right.setVisibility(View.VISIBLE);

                }
            } else {
                //平局
                is_win_img_left.setVisibility(View.VISIBLE);
                is_win_img_right.setVisibility(View.VISIBLE);
                is_win_img_left.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_drawbg_max));
                is_win_img_right.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_drawbg_max));
            }

            // Listeners are set again on every bind and capture the final position, so a tap
            // shares this page's game: the comment icon sends type 2 and share_wechat sends type
            // 1.
            share_wechat_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    shareToWX(position, 2);
                }
            });
            share_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareToWX(position, 1);
                }
            });

        }

    }

}
