/*
 * Shows the current user's medals as a list with no paging. The overrides supply the hooks of
 * BaseRecyclerActivity: getData sends the request with a code, getList turns the JSON reply into
 * MedalEntity items, and MyMedalAdapter renders them.
 */
package com.ny.android.customer.my.social.activity;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.adapter.MyMedalAdapter;
import com.ny.android.customer.my.social.entity.MedalEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class MyMedalActivity extends BaseRecyclerActivity<MedalEntity> {
    @Override
    public BaseRecyclerAdapter<MedalEntity> getAdapter() {
        return new MyMedalAdapter(context);
    }

    @Override
    public void getData(int code) {
        // The code is passed to the service with the shared callback, so the reply is matched to
        // this request.
        SFactory.getMyAttributeService().getUserMedal(callback,code);
    }

    @Override
    public ArrayList<MedalEntity> getList(int code, String result) {
        // The reply is parsed as a bare JSON array, not the paged wrapper that
        // RecommendUserActivity reads.
        return GsonUtil.from(result,new TypeToken<ArrayList<MedalEntity>>(){});
    }

    @Override
    public boolean isSupportLoadmore() {
        // false: the list has no load-more step, and one request fills it.
        return false;
    }

    @Override
    public int getTitleRes() {
        return R.string.my_medal;
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }
}
