/*
 * Paged list screen of the current user's friends, built on the shared recycler base. getData asks
 * the IM service for the page at pageNo, getList unpacks the Pagination reply into rows, and
 * tapping a row opens that user's home page.
 */
package com.ny.android.customer.message.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.FirendsAdapter;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class MyFriendsActivity extends BaseRecyclerActivity<MatchUserEntity> {

    @Override
    public BaseRecyclerAdapter<MatchUserEntity> getAdapter() {
        // Mode 2 is the same value MyRivalActivity passes to this adapter when its type is not 1,
        // which is its friends case.
        return new FirendsAdapter(context,2);
    }

    @Override
    public void getData(int requestCode) {
        SFactory.getImService().getFriendList(callback, requestCode, pageNo);
    }

    @Override
    public ArrayList<MatchUserEntity> getList(int requestCode, String result) {
        // Only the list field of the page wrapper is kept, and its paging counts are dropped.
        return GsonUtil.from(result, new TypeToken<Pagination<MatchUserEntity>>() {
        }).list;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        MatchUserEntity info = getListItem(position);
        // Opens the tapped user's home page, passing the id and nickname from that row.
        ActivityUtil.startHomePageActivity(context, info.userId, info.nickname);

    }

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_no_friend;
    }

    @Override
    public int getTitleRes() {
        return R.string.my_friend;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_enemy_activity;
    }
}
