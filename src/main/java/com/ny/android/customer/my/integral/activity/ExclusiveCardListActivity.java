package com.ny.android.customer.my.integral.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.adapter.ClubsAdapter;
import com.ny.android.customer.find.main.entity.clubEntity.ClubNewEntity;
import com.ny.android.customer.my.account.activity.PurchaseCardDetailsActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * The clubs a card is bought for or used at. For an exclusive card ("Card", also when opened from
 * a banner, a coupon link or a message) tapping a club goes on to buy that club's card; for a
 * membership ("Vip", titled 适用球馆) it opens the club.
 */
public class ExclusiveCardListActivity extends BaseRecyclerActivity<ClubNewEntity> {

    private String favourableType;
    private String title;
    /**
     * From a coupon link; handed on to the purchase screen.
     */
    private String couponCode;

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        favourableType = intent.getStringExtra("favourableType");
        if (favourableType == null) {
            favourableType = "Card";
        }
        title = intent.getStringExtra("title");
        couponCode = intent.getStringExtra("couponCode");
    }

    @Override
    public BaseRecyclerAdapter<ClubNewEntity> getAdapter() {
        return new ClubsAdapter(context);
    }

    @Override
    public void getData(int requestCode) {
        SFactory.getFindService().getRecommendContent(callback, requestCode, pageNo, null, "All");
    }

    @Override
    public ArrayList<ClubNewEntity> getList(int requestCode, String data) {
        return GsonUtil.from(data, new TypeToken<SingleResult<Pagination<ClubNewEntity>>>() {
        }).value.list;
    }

    @Override
    public void onListItemClick(int position) {
        ClubNewEntity club = getListItem(position);
        if (!"Card".equals(favourableType)) {
            ActivityUtil.startClubDetailActivity(context, club.id);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("favourableType", favourableType);
        bundle.putString("clubId", club.id);
        bundle.putString("ClubName", club.name);
        bundle.putString("ClubAddress", club.address);
        if (NullUtil.isNotNull(club.lat) && NullUtil.isNotNull(club.lng)) {
            bundle.putDouble("Lat", Double.parseDouble(club.lat));
            bundle.putDouble("Lng", Double.parseDouble(club.lng));
        }
        bundle.putDouble("distance", club.distance);
        bundle.putString("couponCode", couponCode);
        ActivityUtil.startActivity(context, PurchaseCardDetailsActivity.class, bundle);
    }

    @Override
    public String getTitleStr() {
        return NullUtil.isNotNull(title) ? title : getString(R.string.exclusive_card);
    }

    @Override
    public int getContentViewId() {
        return R.layout.all_club_refresh_recyclerview;
    }
}
