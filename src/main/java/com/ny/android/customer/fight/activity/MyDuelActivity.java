/*
 * Lists the user's duel results as a paged list of TotalScoreEntity, fetched through
 * getClubMatchUserRatingUserGame with the base class's pageNo. Each response body is a
 * SingleResult wrapping a Pagination, and getList hands that Pagination's list back to the base
 * class.
 */
package com.ny.android.customer.fight.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.MyDuelAdapter;
import com.ny.android.customer.find.club.entity.TotalScoreEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class MyDuelActivity extends BaseRecyclerActivity<TotalScoreEntity> {
    @BindView(R.id.empty_view) ImageView empty_view;

    @Override
    public BaseRecyclerAdapter<TotalScoreEntity> getAdapter() {
        return new MyDuelAdapter(context);
    }

    @Override
    public void getData(int key) {
        SFactory.getMatchService().getClubMatchUserRatingUserGame(callback, key, pageNo);
    }

    @Override
    public ArrayList<TotalScoreEntity> getList(int key, String json) {
        ArrayList<TotalScoreEntity> list = GsonUtil.from(json, new TypeToken<SingleResult<Pagination<TotalScoreEntity>>>() {}).value.list;

        // Only responses requested with key 24 change the empty image. Responses under any other
        // key leave its visibility as it was, so an empty page under another key does not bring
        // the image back.
        if (key == 24) {
            if (NullUtil.isNotNull(list)) {
                empty_view.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
            }
        }
        return list;
    }

    @Override
    public int getDividerHeight() {
        // Spacing between rows, returned to the base class.
        return 10;
    }

    @Override
    public String getTitleStr() {
        // The title here is a fixed string rather than a string resource.
        return "我的对决";
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_duel_activity;
    }
}
