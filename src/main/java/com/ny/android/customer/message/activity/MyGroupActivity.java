/*
 * Lists the chat groups the user belongs to and opens a group chat when one is tapped. The match
 * service call always asks for page 1 and the reply is parsed as a bare array, so only requests
 * other than load-more (48) fill the list.
 */
package com.ny.android.customer.message.activity;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.entity.MatchGroupEntity;
import com.ny.android.customer.message.adapter.MyGroupAdapter;
import com.ny.android.customer.my.ease.ui.EaseChatActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

//我的群列表
public class MyGroupActivity extends BaseRecyclerActivity<MatchGroupEntity> {
    @Override
    public BaseRecyclerAdapter<MatchGroupEntity> getAdapter() {
        return new MyGroupAdapter(context);
    }

    @Override
    public void getData(int requestCode) {
        // The page argument is fixed at 1 instead of pageNo.
        SFactory.getMatchService().queryEasemobGroup(callback, requestCode, 1);
    }

    @Override
    public ArrayList<MatchGroupEntity> getList(int requestCode, String result) {
        // The reply is the whole list, not a page, so a load-more (48) adds nothing.
        if (requestCode == 48) {
            return null;
        }
        // Parsed as a plain ArrayList, with no Pagination wrapper around it.
        return GsonUtil.from(result, new TypeToken<ArrayList<MatchGroupEntity>>() {
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getTitleRes() {
        return R.string.my_group;
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        // The group's easemobGroupId is passed under the extra key "userId", so the chat screen is
        // opened with the same key a user id would use.
        ActivityUtil.startActivity(context, EaseChatActivity.class, "userId", getListItem(position).easemobGroupId);

    }

    @Override
    public int getEmptyTextId() {
        return R.string.You_havent_participated_in_the_K8_challenge_yet;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_enemy_activity;
    }
}
