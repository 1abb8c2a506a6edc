/*
 * One screen serves two lists, chosen by the type extra. Type 1, the default, shows the user's
 * rivals from the match service; any other value shows friends from the IM service and adds a menu
 * item that opens friend search. Title, empty text, adapter mode, menu text and menu icon all
 * branch on the same field, so type must be read in initIntentData before the base class asks for
 * any of them.
 */
package com.ny.android.customer.message.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.FirendsAdapter;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.my.social.activity.FindFriendsActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class MyRivalActivity extends BaseRecyclerActivity<MatchUserEntity> {

    /**
     * List mode read from the intent: 1 means rivals, and anything else means friends.
     */
    private int type;

    @Override
    public BaseRecyclerAdapter<MatchUserEntity> getAdapter() {
        // The mode is passed to the adapter as well, so a non-1 value such as 2 builds the same
        // adapter MyFriendsActivity uses.
        return new FirendsAdapter(context,type);
    }

    @Override
    public void getData(int requestCode) {
        if (type ==1){
            SFactory.getMatchService().queryMyRivals(callback, requestCode, pageNo);
        }else {
            SFactory.getImService().getFriendList(callback, requestCode, pageNo);
        }

    }

    @Override
    public ArrayList<MatchUserEntity> getList(int requestCode, String result) {
        return GsonUtil.from(result, new TypeToken<Pagination<MatchUserEntity>>() {
        }).list;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // A missing extra falls back to 1, the rivals list.
        type = intent.getIntExtra("type",1);
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        MatchUserEntity info = getListItem(position);
        ActivityUtil.startHomePageActivity(context, info.userId, info.nickname);

    }

    @Override
    public int getEmptyTextId() {
        return type==1?R.string.You_havent_had_a_good_matcher_yet:R.string.empty_text_no_friend;
    }

    @Override
    public int getDividerHeight() {
        return 10;
    }


    @Override
    public int getTitleRes() {
        return type==1?R.string.my_rival:R.string.my_friend;
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        // Tapping the menu does nothing extra in rivals mode; in friends mode it opens
        // FindFriendsActivity.
        if (type!=1){
            ActivityUtil.startActivity(context, FindFriendsActivity.class);
        }
    }

    @Override
    public int getMenuTextRes()
    {
        // In rivals mode the base class's menu text and icon are kept.
        return type!=1?R.string.friend:super.getMenuTextRes();
    }

    @Override
    public int getMenuIconRes()
    {
        return type!=1?R.drawable.invite:super.getMenuIconRes();
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }
}
