/*
 * Pages through the consume records of one exclusive card, whose number arrives as the "cardNo"
 * intent extra set by MyExclusiveCardsActivity. initIntentData stores cardNo, and getData sends it
 * with every page request. getList parses a plain Pagination response into record entities, and
 * tapping an item does nothing.
 */
package com.ny.android.customer.my.account.activity;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.adapter.MyExclusiveCardConsumeRecordsAdapter;
import com.ny.android.customer.my.account.entity.MyExclusiveCardRecordEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class MyExclusiveCardConsumeRecordsActivity extends BaseRecyclerActivity<MyExclusiveCardRecordEntity> {

    private String cardNo;

    @Override
    public BaseRecyclerAdapter<MyExclusiveCardRecordEntity> getAdapter() {
        return new MyExclusiveCardConsumeRecordsAdapter(context);
    }

    @Override
    public void getData(int direction) {
        // cardNo is passed as stored, so it is null if the extra was absent.
        SFactory.getStoreService().getExclusiveCardsRecords(callback, direction, pageNo, cardNo);
    }

    @Override
    public ArrayList<MyExclusiveCardRecordEntity> getList(int direction, String result) {
        // The response is read as a bare Pagination with no SingleResult wrapper, and its list is
        // returned as is, null included.
        return GsonUtil.from(result, new TypeToken<Pagination<MyExclusiveCardRecordEntity>>() {
        }).list;
    }

    @Override
    public void onListItemClick(int position) {

    }

    @Override
    public int getEmptyTextId() {
        return R.string.no_exclusive_card_consume_record;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // This must run before the first getData so that the first request carries the card
        // number.
        cardNo = intent.getStringExtra("cardNo");
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.consume_record);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }
}
