/*
 * Loads the venue ranking table of one club match, identified by a related game id taken from the
 * fragment arguments, into the base class's refreshable recycler list. The base class drives
 * loading through getData and then hands the raw response to getList to extract the rows.
 */
package com.ny.android.customer.find.main.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseRecyclerFragment;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.entity.MatchRatingEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

//比赛 赛场排名
public class MatchFieldAreaFragment extends BaseRecyclerFragment<MatchRatingEntity> {
    private String relationGameId;

    @Override
    public void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        // Bundle.getString returns null when the key is absent, and the request below would then
        // go out with a null id.
        relationGameId = bundle.getString("relationGameId");
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview;
    }

    @Override
    public BaseRecyclerAdapter<MatchRatingEntity> getAdapter() {
        return null;
    }

    @Override
    public void getData(int requestCode) {
        // The callback and request code come from the base class, which routes a successful
        // response back into getList.
        SFactory.getMatchService().getClubMatchRatingTableDetail(callback, requestCode, relationGameId);
    }

    @Override
    public ArrayList<MatchRatingEntity> getList(int requestCode, String resultData) {
        ArrayList<MatchRatingEntity> list = null;
        // A null response yields a null list. Otherwise the JSON is parsed as a Pagination, and
        // only its list of rows for the current page goes back to the base class.
        if (resultData != null) {
            Pagination<MatchRatingEntity> mPagination = GsonUtil.from(resultData, new TypeToken<Pagination<MatchRatingEntity>>() {
            });
            list = mPagination.list;
        }
        return list;
    }

    @Override
    public void onListItemClick(int position) {
        MatchRatingEntity listItem = getListItem(position);
    }
}
