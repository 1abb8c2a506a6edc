/*
 * Shows the user's growth records as a paged list, with the base recycler activity driving
 * loading. getData asks the service for the page in pageNo, getList turns each reply into records,
 * and the adapter renders them.
 */
package com.ny.android.customer.my.personal.activity;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.main.entity.UserPointEntity;
import com.ny.android.customer.my.personal.adapter.MyPointsGrowthRecordsAdapter;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

/**
 * 我的_我的成长记录.
 */

public class MyGrowthRecordsActivity extends BaseRecyclerActivity<UserPointEntity> {

    @Override
    public String getTitleStr() {
        return getString(R.string.title_my_growth_records);
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_growth_history_list_layout;
    }

    @Override
    public BaseRecyclerAdapter<UserPointEntity> getAdapter() {
        return new MyPointsGrowthRecordsAdapter(context);
    }

    @Override
    public void getData(int what) {
        // The request code and the page counter inherited from the base class go with the shared
        // callback, so each reply comes back tagged for its request.
        SFactory.getMyAccountService().getMyGrowthRecords(callback, what, pageNo);
    }

    @Override
    public ArrayList<UserPointEntity> getList(int what, String result) {
        // An anonymous TypeToken subclass keeps the generic type so Gson can build Pagination of
        // UserPointEntity; only its list is returned.
        return GsonUtil.from(result, new TypeToken<Pagination<UserPointEntity>>() {
        }).list;
    }

    /**
     * Tapping a record does nothing.
     */
    @Override
    public void onListItemClick(int position) {

    }
}
