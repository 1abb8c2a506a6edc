/*
 * Shows the user's rivals as a paged list of MatchUserEntity fetched through queryMyRivals, and
 * opens a rival's home page when a row is tapped. getData passes its argument, named rows here,
 * straight to the service together with pageNo. getList turns each response into the list that the
 * base class displays.
 */
package com.ny.android.customer.fight.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.adapter.EnemyAdapter;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class MyEnemyActivity extends BaseRecyclerActivity<MatchUserEntity> {
    @BindView(R.id.empty_view) ImageView empty_view;

    @Override
    public BaseRecyclerAdapter<MatchUserEntity> getAdapter() {
        return new EnemyAdapter(context, 1);
    }

    @Override
    public void getData(int rows) {
        SFactory.getMatchService().queryMyRivals(callback, rows, pageNo);
    }

    @Override
    public ArrayList<MatchUserEntity> getList(int key, String json) {
        // Unlike the bonus and duel lists, this response is parsed as a bare Pagination with no
        // SingleResult wrapped around it.
        ArrayList<MatchUserEntity> list = GsonUtil.from(json, new TypeToken<Pagination<MatchUserEntity>>() {}).list;
        // As in the duel list, only key 24 responses toggle the empty image.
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
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        // Only the row's userId and nickname are passed on to the home page.
        MatchUserEntity matchUserEntity = getListItem(position);
        ActivityUtil.startHomePageActivity(context, matchUserEntity.userId, matchUserEntity.nickname);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getTitleRes() {
        return R.string.my_rival;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_enemy_activity;
    }

}
