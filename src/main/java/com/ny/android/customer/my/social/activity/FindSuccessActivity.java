/*
 * Shows a paged list of users whose nicknames match the search text passed in the "nickName"
 * extra. getData sends that text together with the current pageNo. getList parses each page's JSON
 * for FindUserListAdapter, and tapping a row opens that user's profile when logged in.
 */
package com.ny.android.customer.my.social.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.adapter.FindUserListAdapter;
import com.ny.android.customer.my.social.entity.UserInfoEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 搜素用户结果页面
 */

public class FindSuccessActivity extends BaseRecyclerActivity<UserInfoEntity> {


    //搜索好友昵称
    private String nickName;


    @Override
    public BaseRecyclerAdapter<UserInfoEntity> getAdapter() {
        return new FindUserListAdapter(context);
    }

    @Override
    public void getData(int requestCode) {
        // Uses the nickName set in initView. If the extra was missing, the value sent is null.
        SFactory.getImService().searchFriendsByNickName(callback, requestCode, pageNo, nickName);
    }

    @Override
    public ArrayList<UserInfoEntity> getList(int requestCode, String json) {
        // The response is parsed directly as a Pagination, with no SingleResult wrapper, and its
        // list is returned as it is.
        Pagination<UserInfoEntity> pagination = GsonUtil.from(json, new TypeToken<Pagination<UserInfoEntity>>() {
        });
        return pagination.list;
    }

    @Override
    public void onListItemClick(int position) {
        // Taps are ignored when the user is not logged in. Otherwise the profile screen gets the
        // user id as a String and the nickname.
        if (UserUtil.isLogin(context)) {
            Intent intent = new Intent(context, HomeCharacterDataActivity.class);
            intent.putExtra("userId", String.valueOf(getListItem(position).userId));
            intent.putExtra("userName", getListItem(position).nickname);
            startActivity(intent);
        }
    }

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_11;
    }


    @Override
    public void initView() {
        super.initView();
        // The search text is read here in initView, after the base setup, and not in
        // initIntentData.
        nickName = getIntent().getStringExtra("nickName");
    }


    @Override
    public String getTitleStr() {
        return getString(R.string.title_search_result);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }
}
