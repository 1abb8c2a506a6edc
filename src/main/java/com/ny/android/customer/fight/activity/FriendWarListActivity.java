/*
 * Lists the user's challenge invitations using the paging and refresh support of
 * BaseRecyclerActivity. getData asks the match service for the current pageNo, and getList decodes
 * the paged reply into ChallengeEntity rows. cancleInviting sends a quit request as action 1, and
 * its reply lands in success, where status 0 triggers refresh to reload the list.
 */
package com.ny.android.customer.fight.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.FriendWarListAdapter;
import com.ny.android.customer.fight.entity.ChallengeEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;

public class FriendWarListActivity extends BaseRecyclerActivity<ChallengeEntity> {

    @BindView(R.id.empty_view)
    ImageView empty_view;

    @Override
    public void success(int what, String data) {
        super.success(what, data);
        switch (what) {
            case 1:
                // Every action-1 reply shows the server message as a toast, whether or not it
                // succeeded; only status 0 reloads the list.
                SingleStringResult singleIntResult = GsonUtil.from(data, SingleStringResult.class);
                SToast.showShort(context, singleIntResult.message);
                if (singleIntResult.status == 0) {
                    refresh();
                }
                break;
        }
    }

    @Override
    public void failure(int what, String data) {
        super.failure(what, data);
    }

    @Override
    public BaseRecyclerAdapter<ChallengeEntity> getAdapter() {
        return new FriendWarListAdapter(context);
    }

    @Override
    public ArrayList<ChallengeEntity> getList(int what, String data) {
        SingleResult<Pagination<ChallengeEntity>> entity = GsonUtil.from(data, new TypeToken<SingleResult<Pagination<ChallengeEntity>>>() {
        });
        ArrayList<ChallengeEntity> list = entity.value.list;
        // The empty image is toggled only for replies with what equal to 24; other list actions
        // return their rows without changing it.
        if (what == 24) {
            if (NullUtil.isNotNull(list)) {
                empty_view.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
            }
        }

        return list;
    }

    @Override
    public void getData(int actionType) {
        SFactory.getMatchService().getClubMatchUserRatingChallengeList(callback, actionType, pageNo);
    }


    public void cancleInviting(String challengeLetterId) {
        // Sends action 1 so that its reply reaches the case 1 branch of success.
        SFactory.getMatchService().getClubMatchUserRatingChallengeQuit(callback, 1, challengeLetterId);
    }

    @Override
    public int getDividerHeight() {
        // Gap of 10 between rows, passed to the base class's divider setup.
        return 10;
    }

    @Override
    public void initView() {
        super.initView();
        // Load-more is turned off, so scrolling to the end does not ask for further pages.
        refreshRecyclerView.setLoadingMoreEnabled(false);
        refreshRecyclerView.refreshComplete();
        refreshRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    @OnClick(R.id.afwl_go_fight)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.afwl_go_fight:
                ActivityUtil.startActivity(context, InvitingActivity.class);
                break;
        }

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_friend_war_list;
    }

    @Override
    public String getTitleStr() {
        return "约战列表";
    }
}
