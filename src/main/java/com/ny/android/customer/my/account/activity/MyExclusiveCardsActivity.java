/*
 * Lists the user's exclusive cards and opens a card's consume records when it is tapped. getList
 * unwraps a SingleResult around the Pagination. On direction-24 loads it shows the empty image
 * when no cards came back and hides it otherwise. onListItemClick passes the tapped card's cardNo
 * under the "cardNo" key, which MyExclusiveCardConsumeRecordsActivity reads.
 */
package com.ny.android.customer.my.account.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.adapter.MyExclusiveCardsAdapter;
import com.ny.android.customer.my.account.entity.MyExclusiveCardEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class MyExclusiveCardsActivity extends BaseRecyclerActivity<MyExclusiveCardEntity> {

    @BindView(R.id.empty_view)
    ImageView empty_view;

    @Override
    public BaseRecyclerAdapter<MyExclusiveCardEntity> getAdapter() {
        return new MyExclusiveCardsAdapter(context);
    }

    @Override
    public void getData(int direction) {
        SFactory.getStoreService().getMyExclusiveCards(callback, direction, pageNo);
    }

    @Override
    public ArrayList<MyExclusiveCardEntity> getList(int direction, String result) {
        Pagination<MyExclusiveCardEntity> pageEntity = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<MyExclusiveCardEntity>>>() {
        }).value;
        // Other directions leave the empty image unchanged, so it reflects only the latest
        // direction-24 load.
        if (direction == 24) {
            if (NullUtil.isNotNull(pageEntity.list)) {
                empty_view.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
            }
        }
        return pageEntity.list;
    }

    @Override
    public void onListItemClick(int position) {
        // The "cardNo" key must match the extra that
        // MyExclusiveCardConsumeRecordsActivity.initIntentData reads.
        ActivityUtil.startActivity(context, MyExclusiveCardConsumeRecordsActivity.class, "cardNo", getListItem(position).cardNo);
    }

    @Override
    public int getDividerHeight() {
        return 10;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.exclusive_card);
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_exclusive_cards;
    }

}
