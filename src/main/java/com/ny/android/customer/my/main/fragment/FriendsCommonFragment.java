/*
 * Shows a paged list of users, either match rivals or friends, chosen by the type argument.
 * newInstance puts the invite flag and type into the arguments, and initArgumentsData reads them
 * back before loading. getData sends a request for the current page through the shared callback to
 * the service that matches the type. getList unwraps the Pagination JSON reply into the list that
 * the base class shows. Tapping a row opens that user's profile, except in invite mode.
 */
package com.ny.android.customer.my.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseRecyclerFragment;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.FirendsAdapter;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 我的通用好友页面
 */

public class FriendsCommonFragment extends BaseRecyclerFragment<MatchUserEntity> {

    /**
     * Passed to the adapter. When it is true, tapping a row opens nothing.
     */
    private boolean isFromInvite;
    /**
     * 0：匹配币高手
     * 1：一般朋友
     */
    private int type;
    /**
     * Item at the position the adapter last reported through its callback.
     */
    private MatchUserEntity listItem;

    /**
     * Both values go into the argument bundle under the keys that initArgumentsData reads, so they
     * survive when the fragment is re-created.
     */
    public static FriendsCommonFragment newInstance(boolean isFromInvite, int type) {
        FriendsCommonFragment fragment = new FriendsCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromInvite", isFromInvite);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void success(int fightFlag, String result) {
        super.success(fightFlag, result);
        // Flag 1 closes the host activity. Every other flag gets only the base class handling.
        switch (fightFlag) {
            case 1:
                GsonUtil.getInt(result, "value");
                context.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(int serviceFlag, String result) {
        super.failure(serviceFlag, result);
    }

    @Override
    public BaseRecyclerAdapter<MatchUserEntity> getAdapter() {
        return new FirendsAdapter(context, isFromInvite, new SCallBack<Integer>() {
            @Override
            public void onCallBack(Integer position) {
                listItem = getListItem(position);
            }
        });
    }

    @Override
    public void getData(int serviceFlag) {
        // The type picks the service. Any type other than 0 or 1 sends no request. The pageNo
        // value comes from the base class paging.
        switch (type) {
            case 0:
                SFactory.getMatchService().queryMyRivals(callback, serviceFlag, pageNo);
                break;
            case 1:
                SFactory.getImService().getFriendList(callback, serviceFlag, pageNo);
                break;
        }
    }

    @Override
    public int getEmptyTextId() {
        // Type 0 gets the text for having no good matcher yet. Every other type gets the
        // no-friends text.
        return type == 0 ? R.string.You_havent_had_a_good_matcher_yet : R.string.empty_text_no_friend;
    }

    @Override
    public int getEmptyImgId() {
        return R.drawable.img_empty_image;
    }

    @Override
    public ArrayList<MatchUserEntity> getList(int serviceFlag, String result) {
        // Only the list inside the Pagination wrapper goes back to the base class.
        Pagination<MatchUserEntity> pagination = GsonUtil.from(result, new TypeToken<Pagination<MatchUserEntity>>() {
        });
        ArrayList<MatchUserEntity> list = pagination.list;
        return list;
    }

    @Override
    public void onListItemClick(int position) {
        MatchUserEntity listItem = getListItem(position);
        // The profile screen gets the user id as a string together with the nickname.
        if (!isFromInvite) {
            Intent intent = new Intent(context, HomeCharacterDataActivity.class);
            intent.putExtra("userId", String.valueOf(listItem.userId));
            intent.putExtra("userName", listItem.nickname);
            startActivity(intent);
        }
    }

    @Override
    public void initArgumentsData(Bundle arguments) {
        super.initArgumentsData(arguments);
        // Missing keys fall back to the non-invite rivals list (type 0).
        isFromInvite = arguments.getBoolean("isFromInvite", false);
        type = arguments.getInt("type", 0);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_white_refresh_recyclerview;
    }
}
