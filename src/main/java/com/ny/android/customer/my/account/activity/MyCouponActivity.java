/*
 * Lists the user's coupons on a single page with no load-more, and controls its own empty image.
 * getList unwraps a SingleResult around the Pagination before reading its list. It shows or hides
 * empty_view depending on whether a direction-24 load returned anything, and the same image also
 * serves as the base class's empty view.
 */
package com.ny.android.customer.my.account.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.adapter.MyCouponAdapter;
import com.ny.android.customer.my.account.entity.ClubCouponEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

/**
 * 我的红包券
 */
public class MyCouponActivity extends BaseRecyclerActivity<ClubCouponEntity>{

    @BindView(R.id.empty_view)
    ImageView empty_view;

    @Override
    public BaseRecyclerAdapter<ClubCouponEntity> getAdapter() {
        return new MyCouponAdapter(context);
    }

    @Override
    public void getData(int direction) {
        SFactory.getMatchService().getUserCouponList(callback,direction,pageNo,"");
    }

    @Override
    public ArrayList<ClubCouponEntity> getList(int direction, String result) {
        // Unlike the balance list, this response wraps Pagination in SingleResult, so .value is
        // read first.
        Pagination<ClubCouponEntity> entity = GsonUtil.from(result, new TypeToken<SingleResult<Pagination<ClubCouponEntity>>>() {
        }).value;
        // Only direction-24 loads update the empty image; other directions leave it as it was.
        if(24==direction){
            if(NullUtil.isNotNull(entity.list)){
                empty_view.setVisibility(View.GONE);
            }else {
                empty_view.setVisibility(View.VISIBLE);
            }
        }
        return  entity.list;
    }

    @Override
    public boolean isSupportLoadmore() {
        return false;
    }

    @Override
    public int getDividerHeight() {
        return 10;
    }

    @Override
    public View getEmptyView() {
        // The same bound ImageView that getList toggles is handed to the base class here.
        return empty_view;
    }

    @Override
    public int getTitleRes() {
        return R.string.my_coupon;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_coupon;
    }

}
