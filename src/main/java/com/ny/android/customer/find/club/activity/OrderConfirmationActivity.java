/*
 * Shows a purchase confirmation for one product, using the price, name, pid and club id passed in
 * the intent. initData sets the quantity stepper to a minimum and starting value of 1 and requests
 * the product's discount tiers under code 1. The tier reply and each stepper change update the
 * total and the tier shown. Tapping confirm while logged in sends an order request under code 2. A
 * status 0 reply opens the order detail with the paid amount and finishes. Any failed request
 * closes the progress dialog and toasts the message.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.store.entity.ProductFavourableEntity;
import com.ny.android.customer.my.account.entity.OrderDetailEntity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.textview.PublicNumberButton;

import java.text.MessageFormat;
import java.util.ArrayList;

public class OrderConfirmationActivity extends BaseActivity {


    @BindView(R.id.scpi_edit_product_num)
    PublicNumberButton mScpiEditProductNum;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_membership_card_name)
    TextView mTvMembershipCardName;
    @BindView(R.id.ll_discount_info)
    LinearLayout ll_discount_info;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_confirm_order)
    TextView mTvConfirmOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tv_offer_description)
    TextView  mTvOfferDescription;
    @BindView(R.id.tv_discounted_price)
    TextView  mTvDiscountedPrice;
    String pid;
    /**
     * Unit price from the "price" extra, 0 when the extra is absent. Each total is this times
     * buyCount.
     */
    double price;
    /**
     * Quantity to order. It starts at 1 to match the stepper set in initData and is sent with the
     * order request.
     */
    int buyCount = 1;
    String clubId = null;
    private String productName;
    /**
     * Discount tiers from request 1. It stays null until that reply arrives, and while null the
     * stepper callback hides the tier row.
     */
    ArrayList<ProductFavourableEntity> entities;


    @Override
    public int getContentViewId() {
        return R.layout.act_order_confirmation;
    }
    @Override
    public void initView() {
        super.initView();

        // Runs on each stepper change. A value of 0 or below only updates buyCount, leaving the
        // total, tier and buttons as they were.
        mScpiEditProductNum.setOnValueChangeCallback(integer -> {
            buyCount = integer;
            if (buyCount > 0) {
                // Example: price 12.5 with buyCount 3 formats 37.5.
                mTvTotalPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(price * buyCount)));

                if (NullUtil.isNotNull(entities)) {
                    ll_discount_info.setVisibility(View.VISIBLE);
                    // An exact tier match shows that tier and stops. Otherwise the last tier below
                    // buyCount in list order wins, and with none below the placeholder shows.
                    mTvOfferDescription.setText( "暂无优惠");
                    mTvDiscountedPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(0)));
                    for (ProductFavourableEntity productFavourableEntity : entities) {
                        if (productFavourableEntity.value == buyCount) {
                            mTvOfferDescription.setText(productFavourableEntity.name);
                            // Here and for lower tiers, the discounted field shows the unit price,
                            // not a total.
                            mTvDiscountedPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(price)));
                            // Returning here also skips enabling the bottom bar and confirm button
                            // for this change.
                            return;
                        }else if(productFavourableEntity.value < buyCount){
                            mTvOfferDescription.setText(productFavourableEntity.name);
                            mTvDiscountedPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(price)));
                        }
                    }

                }else{
                    ll_discount_info.setVisibility(View.GONE);
                }

                mLlBottom.setEnabled(true);
                mTvConfirmOrder.setEnabled(true);
            }
        });

        // Initial display before any stepper change: the unit and total are both the unit price
        // for quantity 1, with the placeholder tier.
        mTvPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(price)));
        mTvTotalPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(price)));
        mTvMembershipCardName.setText(productName);

        mTvOfferDescription.setText( "暂无优惠");
          mTvDiscountedPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(0)));

    }

    @Override
    public void initData() {
        super.initData();
        // A minimum of 1 keeps the stepper from reaching 0, the case the callback ignores.
        mScpiEditProductNum.setMin(1);
        mScpiEditProductNum.setNumber(1);
        // Asks for the product's discount tiers under request code 1.
        SFactory.getClubService().getAccountProductFavourable( callback,1,pid);

    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        pid = intent.getStringExtra("pid");
        clubId = intent.getStringExtra("clubId");
        price = intent.getDoubleExtra("price", 0);
        productName = intent.getStringExtra("productName");
    }

    @Override
    public String getTitleStr() {
        return "订单确认";
    }
    @Override
    protected void success(int what, String resultJson) {
        super.success(what, resultJson);

        switch (what) {
            case 1:
                // Only the value of the reply envelope is kept; its status is not checked.
                entities = GsonUtil.from(resultJson, new TypeToken<SingleResult<ArrayList<ProductFavourableEntity>>>() { }).value;

                if (NullUtil.isNotNull(entities)) {
                    ll_discount_info.setVisibility(View.VISIBLE);
                    // Unlike the stepper callback, this loop resets to the placeholder whenever a
                    // tier is above buyCount. So an exact match stops the loop, and otherwise the
                    // last tier in list order decides. Example: tiers 1 and 3 with buyCount 2 show
                    // tier 1, then the placeholder.
                    for (ProductFavourableEntity productFavourableEntity : entities) {
                        if (productFavourableEntity.value == buyCount) {
                            mTvOfferDescription.setText(productFavourableEntity.name);
                            mTvDiscountedPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(price)));

                            break;
                        }else if(productFavourableEntity.value < buyCount){
                            mTvOfferDescription.setText(productFavourableEntity.name);
                            mTvDiscountedPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(price)));
                        }else{
                            mTvOfferDescription.setText( "暂无优惠");
                            mTvDiscountedPrice.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(0)));
                        }
                    }
                }else{
                    ll_discount_info.setVisibility(View.GONE);
                }
                break;

            case 2:
                // Closes the progress dialog opened when confirm was tapped.
                dismissProgressIrrevocable();
                SingleResult<OrderDetailEntity> result = GsonUtil.from(resultJson, new TypeToken<SingleResult<OrderDetailEntity>>() { });
                if (NullUtil.isNotNull(result)) {
                    if (result.status == 0) {
                        Bundle bundle = new Bundle();
                        // Double concatenation gives text such as "25.0" for price 12.5 times 2.
                        bundle.putString("paidAmount","" + price * buyCount);
                        bundle.putString("orderNo", result.value.orderNo);
                        ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
                        finish();
                    } else {
                        SToast.showShort(context,result.message);
                    }

                }
                break;


        }
    }

    @Override
    protected void failure(int what, String resultJson) {
        super.failure(what, resultJson);
        // Runs for a failure of either request, so the tier request also dismisses the progress
        // dialog and toasts.
        dismissProgressIrrevocable();
        SingleResult    result = GsonUtil.from(resultJson, SingleResult.class);
        SToast.showShort(context,result.message);
    }

    @OnClick({    R.id.tv_confirm_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_confirm_order://确定
                // When not logged in, nothing is sent and no progress is shown.
                if (UserUtil.isLogin(context)) {
                    // The progress stays up until request 2's success or failure dismisses it.
                    showProgressIrrevocable();
                    SFactory.getClubService().createProductVirtualOrder(callback, 2, pid, clubId, buyCount);
                }
                break;
            default:
                break;
        }
    }

}
