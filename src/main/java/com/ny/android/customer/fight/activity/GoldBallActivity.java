/*
 * Paged list of gold-ball challenge rating records, built on BaseRecyclerActivity. getData asks
 * for the page at pageNo, getList takes the list out of the paginated reply, and GoldBallAdapter
 * shows the rows. The isMine flag from the intent picks the title, the empty-list text and which
 * records the service returns. An EventBus refreshEvent reloads the list.
 */
package com.ny.android.customer.fight.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.GoldBallAdapter;
import com.ny.android.customer.fight.entity.MatchRatingGoldListEntity;
import com.ny.android.customer.info.entity.refreshEvent;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class GoldBallActivity extends BaseRecyclerActivity<MatchRatingGoldListEntity> {

    /**
     * Read once from the intent. It is passed with every page request and picks the title and
     * empty text.
     */
    private boolean isMine;

    @Override
    public BaseRecyclerAdapter<MatchRatingGoldListEntity> getAdapter() {
        return new GoldBallAdapter(context);
    }

    /**
     * Needs isRegistEventBus returning true to be delivered. Any refreshEvent posted on the bus
     * reloads the list.
     */
    @Subscribe
    public void updateGoldBallData(refreshEvent event){
        refresh();
    }


    @Override
    public void getData(int type) {
        // The request number and pageNo come from the base class, and the reply is handed to
        // getList.
        SFactory.getMatchService().getMatchRatingRecordGroupByDate(callback, type, pageNo, isMine);
    }

    @Override
    public ArrayList<MatchRatingGoldListEntity> getList(int type, String response) {
        // Only the page's list is kept; any other pagination fields in the reply are dropped here.
        return GsonUtil.from(response, new TypeToken<Pagination<MatchRatingGoldListEntity>>() {
        }).list;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Defaults to false, so a plain launch shows everyone's records.
        isMine = intent.getBooleanExtra("isMine", false);
    }

    @Override
    public int getEmptyTextId() {
        return isMine ? R.string.You_havent_participated_in_the_K8_challenge_yet : R.string.No_in_the_K8_challenge_yet;
    }

    @Override
    public String getTitleStr() {
        return isMine ? "我的搏金进球" : "搏金进球";
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }

    @Override
    public int getDividerHeight() {
        return 10;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }
}
