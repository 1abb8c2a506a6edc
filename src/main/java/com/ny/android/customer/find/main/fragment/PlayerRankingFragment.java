/*
 * Shows a paged ranking of match players by either level or score. For logged-in users it also
 * shows a header with the user's own entry. getData issues the paged list request under the base
 * class's request code and, when logged in, a second request under code 1 for the current user.
 * success fills the header views for code 1, while list responses go through getList, which
 * unwraps a SingleResult holding a Pagination. The type string chosen in newInstance drives the
 * request parameter, the adapter, and which header statistic is shown.
 */
package com.ny.android.customer.find.main.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseRecyclerFragment;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.find.main.adapter.PlaysRankingsAdapter;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.zalneto.android.core.util.http.Params;

import java.util.ArrayList;

public class PlayerRankingFragment extends BaseRecyclerFragment<MatchUserEntity> {
    /**
     * These views are injected by PlayerRankingFragment_ViewBinding; they are null before binding
     * and again after unbind.
     */
    @BindView(R.id.empty_view)
    ImageView   empty_view;
    @BindView(R.id.user_rank_number)
    TextView    user_rank_number;
    @BindView(R.id.user_rank_head)
    ImageView   user_rank_head;
    @BindView(R.id.user_rank_record)
    TextView    user_rank_record;
    @BindView(R.id.rat_play_name)
    TextView    rat_play_name;
    @BindView(R.id.rat_play_gender)
    ImageView   rat_play_gender;
    @BindView(R.id.rat_play_tag)
    ImageView   rat_play_tag;
    @BindView(R.id.user_rank_pl)
    TextView    user_rank_pl;
    @BindView(R.id.user_rank_integral)
    TextView    user_rank_integral;
    @BindView(R.id.ll_desc)
    LinearLayout    ll_desc;
    @BindView(R.id.bottom_divider)
    View    bottom_divider;

    //Level  Score  选手等级 选手积分
    private String type = "Level";

    /**
     * Storing type in the arguments lets it survive fragment recreation, because initArgumentsData
     * reads it back from there.
     */
    public static PlayerRankingFragment newInstance(String type){
        PlayerRankingFragment playerRankingFragment = new PlayerRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        playerRankingFragment.setArguments(bundle);
        return playerRankingFragment;
    }

    @Override
    public void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        type = bundle.getString("type");
    }

    @Override
    public int getContentViewId() {
        return R.layout.find_player_ranking;
    }

    @Override
    public BaseRecyclerAdapter<MatchUserEntity> getAdapter() {
        return new PlaysRankingsAdapter(context,type);
    }

    @Override
    public void getData(int requestCode) {
        Params params = new Params();
        params.put("type",type);
        // pageNo is kept by the base class, so the same method serves refresh and load-more.
        params.putPagination(pageNo);
        SFactory.getMatchService().getMatchuserRatingRanking(callback,requestCode,params);
        // Login is checked on every load, so the header's visibility follows the current login
        // state, and the own-rank request is repeated with each page load.
        if (UserUtil.isLogin()){
            ll_desc.setVisibility(View.VISIBLE);
            bottom_divider.setVisibility(View.VISIBLE);
            // Request code 1 is hard-coded and must not collide with the codes the base class uses
            // for list loads, because success and failure branch on it.
            SFactory.getMatchService().getMatchRatingPlayer(callback,1,type,UserUtil.getUserId());
        }else{
            ll_desc.setVisibility(View.GONE);
            bottom_divider.setVisibility(View.GONE);
        }
    }

    @Override
    public void success(int requestCode, String resultData) {
        // The base class handles list responses first; only code 1 gets extra handling here.
        super.success(requestCode, resultData);
        switch (requestCode) {
            case 1:
                MatchUserEntity matchUserEntity = GsonUtil.from(resultData,new TypeToken<SingleResult<MatchUserEntity>>(){}).value;
                if (NullUtil.isNotNull(matchUserEntity)){
                    ShowUtil.setClubLevelInteger(user_rank_number,matchUserEntity.ranking);
                    GlideUtil.displayCirlce(user_rank_head,matchUserEntity.avatar, R.drawable.user_defaute_head);
                    rat_play_name.setText(StringUtil.nameOmit(matchUserEntity.nickname,6));
                    ShowUtil.displayUserSexImg(matchUserEntity.gender,rat_play_gender);
                    ShowUtil.displayUserMenberShipImg(matchUserEntity.isVip,rat_play_tag);
                    // Counts of 5 wins, 3 losses and 1 draw render as "5胜3负1平".
                    user_rank_record.setText(String.format("%s胜%s负%s平",
                            matchUserEntity.winCount,
                            matchUserEntity.loseCount,
                            matchUserEntity.tieCount));

                    // INVISIBLE rather than GONE keeps the slot's layout space, so the row does
                    // not shift between modes. A type other than the two cases leaves both views
                    // as they were.
                    switch (type){
                        case "Level":
                            user_rank_integral.setVisibility(View.INVISIBLE);
                            user_rank_pl.setVisibility(View.VISIBLE);
                            // When the level is null, user_rank_pl keeps whatever text it already
                            // had.
                            if (NullUtil.isNotNull(matchUserEntity.billiardSkillLevel)){
                                ShowUtil.setUserBallLevel(context,user_rank_pl,matchUserEntity.billiardSkillLevel+"");
                            }
                            break;
                        case "Score":
                            user_rank_integral.setVisibility(View.VISIBLE);
                            user_rank_pl.setVisibility(View.INVISIBLE);
                            user_rank_integral.setText(String.valueOf(matchUserEntity.totalScore));
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void failure(int requestCode, String errorMsg) {
        super.failure(requestCode, errorMsg);
        switch (requestCode) {
            case 1:
                // A failed own-rank request is only logged, and the header keeps its previous
                // content.
                SLog.e(requestCode + "--->" + errorMsg);
                break;
        }
    }

    @Override
    public ArrayList<MatchUserEntity> getList(int requestCode, String resultData) {
        ArrayList<MatchUserEntity> list;
        // This endpoint wraps the Pagination inside a SingleResult, so the page is read from its
        // value field.
        Pagination<MatchUserEntity> mPagination = GsonUtil.from(resultData, new TypeToken<SingleResult<Pagination<MatchUserEntity>>>() {
        }).value;
        list = mPagination.list;
        // The empty view is toggled only for request code 24; list responses under other codes
        // leave it unchanged.
        if (requestCode==24){
            if (NullUtil.isNotNull(list)){
                empty_view.setVisibility(View.GONE);
            }else{
                empty_view.setVisibility(View.VISIBLE);
            }
        }
        return list;
    }

    @Override
    public void onListItemClick(int position) {

        // Guests are sent to login instead of a profile; for logged-in users the tapped row's
        // userId is passed as the "userId" extra.
        if (UserUtil.isLogin()){
            MatchUserEntity entity = getListItem(position);
            ActivityUtil.startActivity(context, HomeCharacterDataActivity.class,"userId",entity.userId);
        }else{
            ActivityUtil.startActivity(context, LoginActivity.class);
        }
    }
}
