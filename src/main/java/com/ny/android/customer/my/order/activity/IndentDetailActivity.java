/*
 * Shows the details of one order, looked up by the order number in the intent, and lets the user
 * pay or cancel it. initData requests the detail with callback type 1. success parses the reply,
 * and setOrderDetailData resets the rows, shows the ones that fit the order status and order type,
 * then fills in their text. Tapping pay sends the kept discount list with type 2, and that reply
 * is shown the same way; cancel sends type 3, and the detail is reloaded after it. The favourable
 * list and the fromOrderList flag are the state shared between loads, taps and returned activity
 * results.
 */
package com.ny.android.customer.my.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.entity.FavourableEntity;
import com.ny.android.customer.my.account.entity.OrderDetailEntity;
import com.ny.android.customer.my.order.adapter.PayInfoListAdapter;
import com.ny.android.customer.my.order.adapter.PreferentialListAdapter;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.listview.SocListView;

import java.util.ArrayList;

/**
 * Views are bound by ButterKnife from the layout returned by getContentViewId. Each info row has a
 * parent layout whose visibility is toggled and an inner text view that is filled.
 */
public class IndentDetailActivity extends BaseActivity {


    @BindView(R.id.ida_indent_num)
    TextView idaIndentNum;
    @BindView(R.id.ida_indent_num_parent_layout)
    LinearLayout idaIndentNumParentLayout;
    @BindView(R.id.ida_indent_date)
    TextView idaIndentDate;
    @BindView(R.id.ida_indent_date_parent_layout)
    LinearLayout idaIndentDateParentLayout;
    @BindView(R.id.ida_consumption_type)
    TextView idaConsumptionType;
    @BindView(R.id.ida_consumption_type_parent_layout)
    LinearLayout idaConsumptionTypeParentLayout;
    @BindView(R.id.ida_consumption_date)
    TextView idaConsumptionDate;
    @BindView(R.id.ida_consumption_date_parent_layout)
    LinearLayout idaConsumptionDateParentLayout;
    @BindView(R.id.ida_consumption_price)
    TextView idaConsumptionPrice;
    @BindView(R.id.ida_consumption_price_parent_layout)
    LinearLayout idaConsumptionPriceParentLayout;
    @BindView(R.id.ida_consumption_count)
    TextView idaConsumptionCount;
    @BindView(R.id.ida_consumption_count_parent_layout)
    LinearLayout idaConsumptionCountParentLayout;
    @BindView(R.id.ida_consumption_length)
    TextView idaConsumptionLength;
    @BindView(R.id.ida_consumption_length_parent_layout)
    LinearLayout idaConsumptionLengthParentLayout;
    @BindView(R.id.ida_cope_with)
    TextView idaCopeWith;
    @BindView(R.id.ida_cope_with_parent_layout)
    LinearLayout idaCopeWithParentLayout;
    @BindView(R.id.ida_discounts_info_parent_layout)
    LinearLayout idaDiscountsInfoParentLayout;
    @BindView(R.id.ida_pay_info_parent_layout)
    LinearLayout idaPayInfoParentLayout;
    @BindView(R.id.ida_amount_real_pay)
    TextView idaAmountRealPay;
    @BindView(R.id.ida_amount_real_pay_parent_layout)
    LinearLayout idaAmountRealPayParentLayout;
    @BindView(R.id.ida_phone)
    TextView idaPhone;
    @BindView(R.id.ida_phone_parent_layout)
    RelativeLayout idaPhoneParentLayout;
    @BindView(R.id.ida_indent_info_parent_layout)
    LinearLayout idaIndentInfoParentLayout;
    @BindView(R.id.ida_comfrim_cancel)
    TextView idaComfrimCancel;
    @BindView(R.id.ida_comfrim_pay)
    TextView idaComfrimPay;
    @BindView(R.id.ida_comfrim_parent_layout)
    RelativeLayout idaComfrimParentLayout;
    @BindView(R.id.ida_indent_statue_img)
    ImageView idaIndentStatueImg;
    @BindView(R.id.ida_indent_statue_tv)
    TextView idaIndentStatueTv;
    @BindView(R.id.ida_indent_statue_layout)
    LinearLayout idaIndentStatueLayout;
    @BindView(R.id.ida_totle_price)
    TextView idaTotlePrice;

    @BindView(R.id.preferential_list)
    SocListView preferential_list;
    /**
     * Adapter for the discount rows. It is built in initView with the order number and refilled,
     * together with the club id, on every load that has discounts.
     */
    private PreferentialListAdapter preferentialListAdapter;
    /**
     * Discount list of the last loaded order. Only the K8GambleBuy, K8JobBuy and NormalBuy
     * branches set it, and only when the reply has discounts. It is sent with the confirm request
     * when pay is tapped.
     */
    private ArrayList<FavourableEntity> favourable;
    /**
     * Order number from the intent. It is used for the detail, modify, confirm and cancel requests
     * and goes into the bundle for the payment screen.
     */
    private String orderNo;
    /**
     * While false, a WaitPay reply opens the payment screen at once. It is read from the intent
     * with a default of false and set to false again on every pay tap.
     */
    private boolean fromOrderList;
    @BindView(R.id.ida_consumption_drink)
    TextView ida_consumption_drink;
    @BindView(R.id.ida_consumption_table)
    TextView ida_consumption_table;
    @BindView(R.id.ida_table_consumption_parent_layout)
    LinearLayout ida_table_consumption_parent_layout;
    @BindView(R.id.ida_drink_consumption_parent_layout)
    LinearLayout ida_drink_consumption_parent_layout;
    @BindView(R.id.ida_pay_info_list)
    SocListView ida_pay_info_list;
    private PayInfoListAdapter payInfoListAdapter;

    @Override
    protected void success(int type, String string) {
        super.success(type, string);
        // Type 1 comes from detail loads and from the coupon modify request, type 2 from the pay
        // confirm, and type 3 from cancel. Any other type is ignored.
        switch (type) {
            case 1:
                SingleResult<OrderDetailEntity> orderDetailEntity = GsonUtil.from(string, new TypeToken<SingleResult<OrderDetailEntity>>() {
                });
                // Status 0 means success. A success with a null value leaves the screen unchanged;
                // any other status shows the server message as a long toast.
                if (orderDetailEntity.status == 0) {
                    if (NullUtil.isNotNull(orderDetailEntity.value)) {
                        setOrderDetailData(orderDetailEntity.value);
                    }
                } else {
                    SToast.showLong(context, orderDetailEntity.message);
                }
                break;
            case 2:
                // The confirm reply has the same detail shape as a load, so it redraws the page.
                // The pay tap cleared fromOrderList, so a WaitPay result here opens the payment
                // screen.
                SingleResult<OrderDetailEntity> result2 = GsonUtil.from(string, new TypeToken<SingleResult<OrderDetailEntity>>() {
                });
                if (result2.status == 0) {
                    if (NullUtil.isNotNull(result2.value)) {
                        setOrderDetailData(result2.value);
                    }
                } else {
                    SToast.showLong(context, result2.message);
                }
                break;
            case 3:
                // Parsed as a raw SingleResult, because only its status and message are read.
                SingleResult result3 = GsonUtil.from(string, SingleResult.class);
                if (result3.status == 0) {
                    // Reloads the order after a successful cancel, so the page shows its new
                    // status.
                    initData();
                } else {
                    SToast.showShort(context, result3.message);
                }
                break;
        }
    }

    @Override
    protected void failure(int type, String error) {
        // Only the base handling runs, so a failed request leaves the page as it was.
        super.failure(type, error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the coupon picker, 2 the payment screen.
        if (requestCode == 1 || requestCode == 2) {
            // Result code 1 carries the chosen discount content in the data extra and re-prices
            // the order; result code 2 carries an order number to reload. Any other result code
            // does nothing. Both branches need a non-null data Intent.
            switch (resultCode) {
                case 1:
                    assert data != null;
                    String favContent = data.getStringExtra("data");
                    // The modify reply comes back as type 1, so the re-priced order is shown like
                    // a fresh load.
                    SFactory.getMatchService().getFavourableModify(callback, 1, orderNo, favContent);
                    break;
                case 2:
                    assert data != null;
                    // This local hides the field. The reload uses the number returned by the
                    // payment screen, and the field itself is not changed.
                    String orderNo = data.getStringExtra("data");
                    SFactory.getMatchService().getOrderDetail(callback, 1, orderNo);
                    break;
            }
        }
    }

    /**
     * 初始化订单详情
     * 重置
     */
    private void initOrderView() {
        // Sets the baseline: the number, date, payable and phone rows are shown, and every
        // type-specific row and the pay/cancel bar are hidden. The later branches mostly switch
        // rows on, so without this reset, rows from an earlier status would stay visible after a
        // reload. The status banner and the cancel button are not touched here; each status branch
        // sets them itself.
        idaIndentNumParentLayout.setVisibility(View.VISIBLE);
        idaIndentDateParentLayout.setVisibility(View.VISIBLE);
        idaConsumptionTypeParentLayout.setVisibility(View.GONE);
        idaConsumptionDateParentLayout.setVisibility(View.GONE);
        idaConsumptionPriceParentLayout.setVisibility(View.GONE);
        idaConsumptionCountParentLayout.setVisibility(View.GONE);
        idaConsumptionLengthParentLayout.setVisibility(View.GONE);
        idaCopeWithParentLayout.setVisibility(View.VISIBLE);
        ida_drink_consumption_parent_layout.setVisibility(View.GONE);
        ida_table_consumption_parent_layout.setVisibility(View.GONE);
        idaDiscountsInfoParentLayout.setVisibility(View.GONE);
        idaPayInfoParentLayout.setVisibility(View.GONE);
        idaAmountRealPayParentLayout.setVisibility(View.GONE);
        idaPhoneParentLayout.setVisibility(View.VISIBLE);
        idaComfrimParentLayout.setVisibility(View.GONE);
    }

    /**
     * 初始化or待支付
     * 状态 支付完成
     */
    @SuppressLint("SetTextI18n")
    private void setOrderDetailData(OrderDetailEntity entity) {
        initOrderView();
        favourable = null;
        // Sets a default bottom padding of 20dp, converted with DipUtil, under the pay-info block.
        // Only the Payed branch changes it, to zero.
        idaPayInfoParentLayout.setPadding(0, 0, 0, DipUtil.dip2px(context, 20));
        // A null status, or a status string not listed here, skips every branch. The page then
        // shows only the baseline rows and the text filled below.
        if (NullUtil.isNotNull(entity.orderStatus)) {
            // Init and WaitPay share one layout. WaitPay may also open the payment screen.
            switch (entity.orderStatus) {
                case "Init":
                    setDataForInitOrderAndWaitPayOrder(entity);
                    break;
                case "WaitPay":
                    setDataForInitOrderAndWaitPayOrder(entity);
                    // Example: an order opened from the order list has fromOrderList true and
                    // stays on this page. After a pay tap the flag is false, so a WaitPay reply to
                    // the confirm opens payment.
                    if (!fromOrderList) {
                        Bundle bundle = new Bundle();
                        bundle.putString("paidAmount", entity.paidAmount);
                        bundle.putString("orderNo", orderNo);
                        bundle.putString("billId", entity.billId);
                        bundle.putString("playingMethod", entity.playingMethod);
                        // Request code 2 sends the payment result back to onActivityResult.
                        ActivityUtil.startActivityForResult(context, OrderPaymentActivity.class, 2, bundle);
                    }
                    break;
                case "Payed":
                    idaIndentStatueLayout.setVisibility(View.VISIBLE);
                    idaIndentStatueTv.setText("支付完成");
                    idaIndentStatueImg.setImageResource(R.drawable.id_order_sucess);
                    idaAmountRealPayParentLayout.setVisibility(View.VISIBLE);
                    idaPayInfoParentLayout.setPadding(0, 0, 0, 0);
                    // orderType must be non-null when a status branch is taken, because a Java
                    // string switch on null throws NullPointerException. Order types not listed
                    // keep only the baseline rows.
                    switch (entity.orderType) {
                        case "Card":
                        case "Vip":
                            idaConsumptionTypeParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionPriceParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionCountParentLayout.setVisibility(View.VISIBLE);
                            break;
                        case "ClubProduct":
                            idaConsumptionTypeParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionCountParentLayout.setVisibility(View.VISIBLE);
                            if (NullUtil.isNotNull(entity.balances)) {
                                idaPayInfoParentLayout.setVisibility(View.VISIBLE);
                                payInfoListAdapter.setList(entity.balances);
                            }
                            break;
                        case "K8GambleBuy":
                        case "K8JobBuy":
                            idaConsumptionDateParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionPriceParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionLengthParentLayout.setVisibility(View.VISIBLE);
                            if (NullUtil.isNotNull(entity.favourable)) {
                                idaDiscountsInfoParentLayout.setVisibility(View.VISIBLE);
                                preferentialListAdapter.setList(entity.favourable, entity.orderStatus);
                                // The field is cleared on every reload, so a reply without
                                // discounts leaves no list for the pay tap.
                                favourable = entity.favourable;
                                preferentialListAdapter.setClubId(entity.clubId);
                            }
                            if (NullUtil.isNotNull(entity.balances)) {
                                idaPayInfoParentLayout.setVisibility(View.VISIBLE);
                                payInfoListAdapter.setList(entity.balances);
                            }
                            break;
                        case "NormalBuy":
                            ida_drink_consumption_parent_layout.setVisibility(View.VISIBLE);
                            ida_table_consumption_parent_layout.setVisibility(View.VISIBLE);
                            if (NullUtil.isNotNull(entity.favourable)) {
                                idaDiscountsInfoParentLayout.setVisibility(View.VISIBLE);
                                preferentialListAdapter.setList(entity.favourable, entity.orderStatus);
                                favourable = entity.favourable;
                                preferentialListAdapter.setClubId(entity.clubId);
                            }
                            if (NullUtil.isNotNull(entity.balances)) {
                                idaPayInfoParentLayout.setVisibility(View.VISIBLE);
                                payInfoListAdapter.setList(entity.balances);
                            }
                            break;
                    }
                    break;
                case "Cancel":
                    idaIndentStatueLayout.setVisibility(View.VISIBLE);
                    idaIndentStatueTv.setText("支付已关闭");
                    idaIndentStatueImg.setImageResource(R.drawable.id_order_cancel);
                    // A cancelled order shows only the info rows for its type; its discount and
                    // pay lists are not filled.
                    switch (entity.orderType) {
                        case "Card":
                        case "Vip":
                            idaConsumptionTypeParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionPriceParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionCountParentLayout.setVisibility(View.VISIBLE);
                            break;
                        case "ClubProduct":
                            idaConsumptionTypeParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionCountParentLayout.setVisibility(View.VISIBLE);
                            break;
                        case "K8GambleBuy":
                        case "K8JobBuy":
                            idaConsumptionDateParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionPriceParentLayout.setVisibility(View.VISIBLE);
                            idaConsumptionLengthParentLayout.setVisibility(View.VISIBLE);
                            break;
                        case "NormalBuy":
                            ida_drink_consumption_parent_layout.setVisibility(View.VISIBLE);
                            ida_table_consumption_parent_layout.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        }

        // The text is filled after the visibility is set, for every status including unknown ones,
        // so hidden rows also receive their values.
        equipmentEntryData(entity);
    }

    /**
     * Puts the remaining-to-pay label and the amount into the given view. The amount is formatted
     * by formatPriceRemainStr, wrapped in a colored font tag and rendered as HTML. The method is
     * public and static and uses no page state.
     */
    public static void setSigninHint(TextView tv, Object paidAmount) {
        tv.setText(HtmlUtil.getTextFromHtml("还需支付:<font color='#ff6500'>" + StringUtil.formatPriceRemainStr(paidAmount) + "</font>"));
    }

    /**
     * 初始化or待支付
     */
    private void setDataForInitOrderAndWaitPayOrder(OrderDetailEntity entity) {
        // Init and WaitPay orders hide the status banner and the phone row and show the pay/cancel
        // bar.
        idaIndentStatueLayout.setVisibility(View.GONE);
        //紧急联系人
        idaPhoneParentLayout.setVisibility(View.GONE);
        // 取消和支付
        idaComfrimParentLayout.setVisibility(View.VISIBLE);

        // Card, Vip and ClubProduct keep the cancel button. K8GambleBuy, K8JobBuy and NormalBuy
        // hide it and show their discount and balance lists when the reply has them.
        switch (entity.orderType) {
            case "Card":
            case "Vip":
                idaComfrimCancel.setVisibility(View.VISIBLE);
                idaConsumptionTypeParentLayout.setVisibility(View.VISIBLE);
                idaConsumptionPriceParentLayout.setVisibility(View.VISIBLE);
                idaConsumptionCountParentLayout.setVisibility(View.VISIBLE);
                break;
            case "ClubProduct":
                idaComfrimCancel.setVisibility(View.VISIBLE);
                idaConsumptionTypeParentLayout.setVisibility(View.VISIBLE);
                idaConsumptionCountParentLayout.setVisibility(View.VISIBLE);
                // Only ClubProduct among the cancellable types fills the balance list.
                if (NullUtil.isNotNull(entity.balances)) {
                    idaPayInfoParentLayout.setVisibility(View.VISIBLE);
                    payInfoListAdapter.setList(entity.balances);
                }
                break;
            case "K8GambleBuy":
            case "K8JobBuy":
                idaComfrimCancel.setVisibility(View.GONE);
                idaConsumptionDateParentLayout.setVisibility(View.VISIBLE);
                idaConsumptionPriceParentLayout.setVisibility(View.VISIBLE);
                idaConsumptionLengthParentLayout.setVisibility(View.VISIBLE);
                if (NullUtil.isNotNull(entity.favourable)) {
                    idaDiscountsInfoParentLayout.setVisibility(View.VISIBLE);
                    preferentialListAdapter.setList(entity.favourable, entity.orderStatus);
                    favourable = entity.favourable;
                    preferentialListAdapter.setClubId(entity.clubId);
                }
                if (NullUtil.isNotNull(entity.balances)) {
                    idaPayInfoParentLayout.setVisibility(View.VISIBLE);
                    payInfoListAdapter.setList(entity.balances);
                }
                break;
            case "NormalBuy":
                idaComfrimCancel.setVisibility(View.GONE);
                ida_drink_consumption_parent_layout.setVisibility(View.VISIBLE);
                ida_table_consumption_parent_layout.setVisibility(View.VISIBLE);
                if (NullUtil.isNotNull(entity.favourable)) {
                    idaDiscountsInfoParentLayout.setVisibility(View.VISIBLE);
                    preferentialListAdapter.setList(entity.favourable, entity.orderStatus);
                    favourable = entity.favourable;
                    preferentialListAdapter.setClubId(entity.clubId);
                }
                if (NullUtil.isNotNull(entity.balances)) {
                    idaPayInfoParentLayout.setVisibility(View.VISIBLE);
                    payInfoListAdapter.setList(entity.balances);
                }
                break;
        }
    }

    /**
     * 填充订单信息
     */
    @SuppressLint("SetTextI18n")
    private void equipmentEntryData(OrderDetailEntity entity) {
        // Number, date, name, count and duration are set straight from the reply. The amount rows
        // further down keep their previous text when the new value is null.
        idaIndentNum.setText(entity.orderNo);
        idaIndentDate.setText(entity.createDate);
        idaConsumptionType.setText(entity.orderName);
        // Example: a begin of 10:00 and an end of 12:00 gives "10:00--12:00". A null part is
        // printed as "null" by string concatenation.
        idaConsumptionDate.setText(entity.beginTime + "--" + entity.endTime);

        // Card and Vip show their numeric price formatted, and only when it is non-null. Every
        // other type shows the server's price description text.
        if (!"Card".equals(entity.orderType) && !"Vip".equals(entity.orderType)) {
            idaConsumptionPrice.setText(entity.priceDesc);
        } else if (NullUtil.isNotNull(entity.price)) {
            idaConsumptionPrice.setText(StringUtil.formatPriceStr(entity.price));
        }
        idaConsumptionCount.setText(entity.buyCount);
        idaConsumptionLength.setText(entity.durationDesc);
        if (NullUtil.isNotNull(entity.tableAmount))
            ida_consumption_table.setText(StringUtil.formatPriceStr(entity.tableAmount));
        if (NullUtil.isNotNull(entity.drinkAmount))
            ida_consumption_drink.setText(StringUtil.formatPriceStr(entity.drinkAmount));
        if (NullUtil.isNotNull(entity.payableAmount))
            idaCopeWith.setText(StringUtil.formatPriceStr(entity.payableAmount));
        // The paid amount fills both the real-pay row and the total hint at the bottom.
        if (NullUtil.isNotNull(entity.paidAmount)) {
            idaAmountRealPay.setText(StringUtil.formatPriceRemainStr(entity.paidAmount));
            setSigninHint(idaTotlePrice, entity.paidAmount);
        }
    }

    @Override
    protected void onResume() {
        // Only delegates to the base class, so returning to this page does not reload it. Reloads
        // come from the result and callback paths.
        super.onResume();
    }

    @Override
    public void initData() {
        // The progress is shown before the type 1 detail request, whose reply goes to success.
        showProgress();
        SFactory.getMatchService().getOrderDetail(callback, 1, orderNo);
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter receives orderNo when it is built, so it gets whatever value the field holds
        // when initView runs.
        preferentialListAdapter = new PreferentialListAdapter(context,orderNo);
        preferential_list.setAdapter(preferentialListAdapter);
        payInfoListAdapter = new PayInfoListAdapter(context);
        ida_pay_info_list.setAdapter(payInfoListAdapter);
    }

    @OnClick({R.id.ida_comfrim_pay, R.id.ida_comfrim_cancel, R.id.ida_phone})
    public void onViewClicked(View view) {
        // Phone taps are bound but have no case, so they do nothing.
        switch (view.getId()) {
            case R.id.ida_comfrim_pay:
                // If the first discount has no refId, it is removed from the kept list before
                // sending. This changes the list object taken from the reply. Example: a list of
                // an entry without refId followed by coupon A is sent as only coupon A, and a
                // second tap without a reload checks the new first entry.
                if (NullUtil.isNotNull(favourable) && !NullUtil.isNotNull(favourable.get(0).refId)) {
                    favourable.remove(0);
                }
                // Cleared so that the type 2 reply opens the payment screen if the order is still
                // WaitPay.
                fromOrderList = false;
                SFactory.getMatchService().getFavourableConfirm(callback, 2, orderNo, favourable);
                break;
            case R.id.ida_comfrim_cancel:
                // The cancel reply comes back as type 3, which reloads the detail on success.
                SFactory.getMatchService().updataOrderCancelProductVirtual(callback, 3, orderNo);
                break;
        }
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // A missing fromOrderList extra defaults to false, so loading a WaitPay order this way
        // opens payment at once.
        orderNo = intent.getStringExtra("orderNo");
        fromOrderList = intent.getBooleanExtra("fromOrderList", false);
    }

    @Override
    public String getTitleStr() {
        // Title shown in the page header, meaning order details.
        return "订单详情";
    }

    @Override
    public int getContentViewId() {
        // Layout that holds every view bound above.
        return R.layout.indent_detail_activity;
    }
}
