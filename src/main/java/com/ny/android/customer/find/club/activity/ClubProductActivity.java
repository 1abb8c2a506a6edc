/*
 * Shows the confirm-order screen for a club booking and sends the order. The OrderEntity from the
 * intent fills the product list and the amount due. Tapping confirm disables the button and sends
 * the order with request code 1. The success and failure callbacks for that code then either open
 * OrderPaymentActivity with the new order number or re-enable the button.
 */
package com.ny.android.customer.find.club.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.adapter.ClubProductAdapter;
import com.ny.android.customer.my.order.activity.OrderPaymentActivity;
import com.ny.android.customer.my.order.entity.OrderEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.Date;

/**
 * 球场订场订单
 */

public class ClubProductActivity extends BaseActivity {

    @BindView(R.id.cp_order_type)
    TextView cpOrderType;
    @BindView(R.id.cp_order_date)
    TextView cpOrderDate;
    @BindView(R.id.cp_product_list)
    ListView cpProductList;
    @BindView(R.id.cp_discounts)
    TextView cpDiscounts;
    @BindView(R.id.cp_need_pay_tv)
    TextView cpNeedPayTv;
    @BindView(R.id.cp_need_pay)
    TextView cpNeedPay;
    @BindView(R.id.cp_comfrim)
    Button cpComfrim;

    @Override
    public String getTitleStr() {
        return "确认订单";
    }
    /**
     * Read from the "data" parcelable extra; initView dereferences it, so initIntentData must have
     * set it before initView runs.
     */
    private OrderEntity orderEntity;

    @Override
    public int getContentViewId() {
        return R.layout.club_product;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        ClubProductAdapter adapter = new ClubProductAdapter(context);
        cpProductList.setAdapter(adapter);
        adapter.setList(orderEntity.clubProducts);

        // Shows the device's current time, not a time from the order: the date in the yyyy年MM月dd日
        // pattern, three spaces, then HH:mm.
        cpOrderDate.setText(DateUtil.getFormat(new Date(), "yyyy年MM月dd日") + "   " + DateUtil.getFormat(new Date(), "HH:mm"));
        // Shows totalAmount through formatPriceStr, while the payment screen gets the raw value.
        cpNeedPay.setText(StringUtil.formatPriceStr(orderEntity.totalAmount));
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        orderEntity = intent.getParcelableExtra("data");
    }

    @Override
    protected void success(int code, String s) {
        super.success(code, s);
        // Code 1 is the request code passed to orderClubProductCreate in onViewClicked.
        switch (code) {
            case 1:
                cpComfrim.setEnabled(true);
                // The order number comes back as the single value of the response JSON.
                SingleStringResult orderResult = GsonUtil.from(s, SingleStringResult.class);
                Bundle bundle = new Bundle();
                bundle.putString("paidAmount", String.valueOf(orderEntity.totalAmount));
                bundle.putString("orderNo", orderResult.value);
                // orderType 6 goes to the payment screen together with the raw total and the order
                // number.
                bundle.putInt("orderType", 6);
                ActivityUtil.startActivityNewTask(context, OrderPaymentActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void failure(int code, String s) {
        super.failure(code, s);
        switch (code) {
            case 1:
                // Lets the user retry after a failed submit.
                cpComfrim.setEnabled(true);
                break;
        }
    }

    @OnClick(R.id.cp_comfrim)
    public void onViewClicked() {
        // The button stays disabled until the request's success or failure callback, so repeated
        // taps send no extra requests while one is pending.
        cpComfrim.setEnabled(false);
        SFactory.getMatchService().
                orderClubProductCreate(callback, 1,orderEntity);
    }
}
