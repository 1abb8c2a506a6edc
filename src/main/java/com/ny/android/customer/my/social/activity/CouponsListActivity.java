/*
 * Lists the user's coupons for one club and lets the user pick one to apply. clubId and the
 * currently chosen couponCode come from the intent. getData requests a page for that club, and
 * getList unwraps the JSON, marks the coupon whose code matches the chosen one and, for request
 * code 24, shows or hides the empty image. Tapping a coupon whose status is "WaitUsed" makes it
 * the only selected one. It is then returned to the caller as a one-element JSON list of
 * FavourableEntity with result code 1, and the screen closes.
 */
package com.ny.android.customer.my.social.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.entity.ClubCouponEntity;
import com.ny.android.customer.my.account.entity.FavourableEntity;
import com.ny.android.customer.my.social.adapter.CouponsListAdapter;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

//台球俱乐部我的优惠券列表
public class CouponsListActivity extends BaseRecyclerActivity<ClubCouponEntity> {

    private String orderNo;
    /**
     * Code of the chosen coupon. It starts from the intent, is replaced when a coupon is tapped,
     * and getList compares against it to decide which item is marked.
     */
    private String couponCode;
    /**
     * Holds the adapter so onListItemClick can redraw the selection marks after changing them.
     */
    private CouponsListAdapter couponsListAdapter;
    /**
     * Image whose visibility getList switches for request code 24: visible when the page has no
     * coupons, gone otherwise.
     */
    @BindView(R.id.empty_view)
    ImageView empty_view;
    private String clubId;

    @Override
    public int getContentViewId() {
        return R.layout.coupons_list;
    }

    @Override
    public String getTitleStr() {
        return "优惠券";
    }

    @Override
    public BaseRecyclerAdapter<ClubCouponEntity> getAdapter() {
        // Stores the adapter in the field before handing it back, so the tap handler can refresh
        // the same instance.
        couponsListAdapter = new CouponsListAdapter(context);
        return couponsListAdapter;
    }

    @Override
    public void getData(int requestCode) {
        SFactory.getMatchService().getUserCouponList(callback, requestCode, pageNo, clubId);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        orderNo = intent.getStringExtra("orderNo");
        couponCode = intent.getStringExtra("couponCode");
        clubId = intent.getStringExtra("clubId");
    }

    @Override
    public ArrayList<ClubCouponEntity> getList(int requestCode, String json) {
        // This response is wrapped in a SingleResult, and its value holds the page.
        Pagination<ClubCouponEntity> pagination = GsonUtil.from(json, new TypeToken<SingleResult<Pagination<ClubCouponEntity>>>() {
        }).value;
        ArrayList<ClubCouponEntity> list = pagination.list;
        // Only request code 24 changes the empty image; other codes leave its visibility as it
        // was. Example: code 24 with an empty or null list makes it VISIBLE.
        if (requestCode == 24) {
            if (NullUtil.isNotNull(list))
                empty_view.setVisibility(View.GONE);
            else
                empty_view.setVisibility(View.VISIBLE);
        }
        if (list != null) {
            // Every loaded item's isSelect is reset, so only coupons whose code equals couponCode
            // end up marked. When no code came in the intent, couponCode is null and every item
            // ends unselected.
            for (ClubCouponEntity clubCouponEntity : list) {
                if (clubCouponEntity.couponCode.equals(couponCode)){
                    clubCouponEntity.isSelect = true;
                }
                else {
                    clubCouponEntity.isSelect = false;
                }
            }
        }
        return list;
    }

    @Override
    public void onListItemClick(int position) {
        super.onListItemClick(position);
        ClubCouponEntity clubCouponEntity = getListItem(position);
        ArrayList<ClubCouponEntity> list = getList();
        // Taps on coupons with any other status do nothing: the marks stay the same and the screen
        // stays open.
        if ("WaitUsed".equals(clubCouponEntity.status)) {
            // Walks the whole loaded list so that only the tapped position is selected. For
            // example, tapping index 2 of 5 sets item 2 to true and items 0, 1, 3 and 4 to false,
            // and couponCode becomes item 2's code.
            for (int i = 0; i < list.size(); i++) {
                ClubCouponEntity clubCouponEntity1 = list.get(i);
                if (position == i) {
                    clubCouponEntity1.isSelect = true;
                    couponCode = clubCouponEntity1.couponCode;
                } else {
                    clubCouponEntity1.isSelect = false;
                }
            }
            couponsListAdapter.notifyDataSetChanged();
            // The caller receives a JSON array of FavourableEntity, each with a type and a refId.
            // Here it holds only the tapped coupon, with refId set to its code.
            ArrayList<FavourableEntity> FavourableEntityList = new ArrayList<>();
            FavourableEntity favourableEntity = new FavourableEntity();
            favourableEntity.type = "Coupon";
            favourableEntity.refId = clubCouponEntity.couponCode;
            FavourableEntityList.add(favourableEntity);
            Intent intent = new Intent();
            //ArrayList<FavourableEntity> 设置id和type优惠方式选择
            intent.putExtra("data", GsonUtil.to(FavourableEntityList));
            // Sends result code 1 with the "data" extra, then finishes so the caller gets the
            // choice straight away.
            setResult(1, intent);
            finish();
        }
    }

    @Override
    public int getDividerHeight() {
        // Returns 10 as the divider height between coupon rows.
        return 10;
    }
}
