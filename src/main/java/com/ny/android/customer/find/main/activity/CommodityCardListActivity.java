/*
 * Shows the club's product cards as a single page with no load-more. A tapped item is routed by
 * its type string to one of two purchase screens. The base recycler activity drives the flow: it
 * takes the adapter from getAdapter and starts the request through getData with the shared
 * callback. It then hands the raw JSON reply to getList for parsing.
 */
package com.ny.android.customer.find.main.activity;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.main.adapter.CommodityCardListAdapter;
import com.ny.android.customer.find.store.entity.ProductEntity;
import com.ny.android.customer.my.account.activity.PurchaseCardDetailsActivity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;

import java.util.ArrayList;

public class CommodityCardListActivity extends BaseRecyclerActivity<ProductEntity> {

    @Override
    public BaseRecyclerAdapter<ProductEntity> getAdapter() {
        return new CommodityCardListAdapter(context);
    }

    @Override
    public void getData(int pageNo) {
        // The page number from the base class is passed straight through. The reply arrives later
        // on callback, not as a return value.
        SFactory.getClubService().getClubProductCard(callback,pageNo);
    }

    @Override
    public ArrayList<ProductEntity> getList(int requestCode, String data) {
        // The body is parsed as a SingleResult wrapping a plain array, so this reply carries no
        // pagination envelope, unlike the paged club list elsewhere.
        return GsonUtil.from(data, new TypeToken<SingleResult<ArrayList<ProductEntity>>>() {
        }).value;
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        ProductEntity productEntity= getListItem(position);
        // equals is called on type, so a null type throws here. A type other than "Vip" or "Card"
        // gets only the base click handling. Both branches pass the type under the
        // "favourableType" key.
        if (productEntity.type.equals("Vip")){
            Bundle bundle=new Bundle();
            bundle.putString("favourableType",productEntity.type);
            ActivityUtil.startActivity(context, PurchaseCardDetailsActivity.class,bundle);
        }else if (productEntity.type.equals("Card")){
            Bundle bundle=new Bundle();
            bundle.putString("favourableType",productEntity.type);
            ActivityUtil.startActivity(context, ExclusiveCardListActivity.class,bundle);
        }
    }

    @Override
    public boolean isSupportLoadmore() {
        // With load-more off, only the first page is requested.
        return false;
    }

    @Override
    public String getTitleStr() {
        return "会员卡";
    }

    @Override
    public int getContentViewId() {
        return R.layout.commodity_card_refresh_recyclerview;
    }
}
