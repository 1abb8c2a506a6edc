/*
 * Shows a paged list of users that is either the people the current user follows or the user's
 * fans. The "attentionsOrFans" intent extra picks which, and a missing extra means follows.
 * initIntentData stores the choice in a field that getData and getEmptyTextId read, so those two
 * give the right list only after it has run. Each page's JSON becomes list items for
 * FindUserListAdapter. A tap opens that user's profile only when logged in, and the empty-state
 * button opens the recommended-users screen.
 */
package com.ny.android.customer.my.social.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.adapter.FindUserListAdapter;
import com.ny.android.customer.my.social.entity.UserInfoEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 关注和被关注列表
 */

public class AttentionsOrFansActivity extends BaseRecyclerActivity<UserInfoEntity> {

    // true关注 false粉丝
    private boolean attentionsOrFans;


    @Override
    public BaseRecyclerAdapter<UserInfoEntity> getAdapter() {
        return new FindUserListAdapter(context);
    }

    /**
     * Chooses the follows or fans endpoint from the flag. Both calls get the shared callback, the
     * caller's requestCode and the current pageNo, so paging works the same way for either list.
     */
    @Override
    public void getData(int requestCode) {
        if (attentionsOrFans) {
            SFactory.getImService().getFollowsList(callback, requestCode, pageNo);
        } else {
            SFactory.getImService().getFansList(callback, requestCode, pageNo);
        }
    }

    @Override
    public void savaCacheData(String json) {
        super.savaCacheData(json);
    }

    /**
     * The response is parsed directly as a Pagination with no result wrapper, and the page's list
     * is returned as it is.
     */
    @Override
    public ArrayList<UserInfoEntity> getList(int requestCode, String json) {
        Pagination<UserInfoEntity> pagination = GsonUtil.from(json, new TypeToken<Pagination<UserInfoEntity>>() {
        });
        return pagination.list;
    }


    /**
     * A tap does nothing when the user is not logged in. Otherwise the profile screen gets the
     * tapped user's id, converted to a String, under "userId" and the nickname under "userName".
     */
    @Override
    public void onListItemClick(int position) {
        if (UserUtil.isLogin(context)) {
            Intent intent = new Intent(context, HomeCharacterDataActivity.class);
            intent.putExtra("userId", String.valueOf(getListItem(position).userId));
            intent.putExtra("userName", getListItem(position).nickname);
            startActivity(intent);
        }
    }

    @Override
    public int getEmptyTextId() {
        // true gives the follows empty text (empty_text_4), and false gives the fans text
        // (empty_text_5).
        return attentionsOrFans ? R.string.empty_text_4 : R.string.empty_text_5;
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void showCacheData() {
        super.showCacheData();
    }

    @Override
    public boolean isShowEmptyButton() {
        return true;
    }

    @Override
    public int getEmptyButtonTextId() {
        return R.string.empty_button_text_find_reiend;
    }

    @Override
    public void onEmptyButtonClick() {
        super.onEmptyButtonClick();
        //跳转到推荐用户
        ActivityUtil.startActivity(context, RecommendUserActivity.class);
    }

    @Override
    public String getTitleStr() {
        // Reads the extra itself with the same default of true, rather than the field, so the
        // title does not depend on initIntentData having set the field yet.
        boolean attentionsOrFans = getIntent().getBooleanExtra("attentionsOrFans", true);
        return attentionsOrFans ? getString(R.string.follow) : getString(R.string.fans);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // A missing extra gives true, so the screen shows follows by default.
        attentionsOrFans = getIntent().getBooleanExtra("attentionsOrFans", true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }
}
