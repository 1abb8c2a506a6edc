/*
 * Lets the user pick a price option for a table and asks the match service to open that table with
 * it. The price list comes from the TableStatueEntity passed in the intent. Tapping an option
 * stores it and sends open request code 1, with a progress indicator shown. A status 0 reply opens
 * one of two follow-up screens, chosen by the returned status string, and then finishes. Non-zero
 * statuses and failed requests show toasts and dialogs, which can return to the main activity,
 * open an order, or retry.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.adapter.FoundingAdapter;
import com.ny.android.customer.find.club.entity.newClub.ClubPriceEntity;
import com.ny.android.customer.find.club.entity.newClub.TableStatueEntity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;
import com.view.listview.SocListView;

public class FoundingActivity extends BaseActivity {


    @BindView(R.id.f_lv)
    SocListView fLv;
    /**
     * Table status from the "data" parcelable extra. initView reads its data.priceList directly,
     * so it must be filled before initView runs.
     */
    private TableStatueEntity entities;
    /**
     * Price option chosen most recently in the list. Its name becomes the "title" extra of
     * whichever screen opens after a successful open.
     */
    private  ClubPriceEntity entity;
    private String qrCode;
    /**
     * Table id from the intent. It is sent with each open request and forwarded to the next
     * screen.
     */
    private  String tableId;

    @Override
    public int getContentViewId() {
        return R.layout.founding;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        FoundingAdapter adapter = new FoundingAdapter(context,entities.data.priceList);
        // Each pick records the option and sends request code 1, so its reply is handled in the
        // what == 1 branches of success and failure.
        adapter.setCallBack(entity -> {
            this.entity = entity;
            showProgress();
            SFactory.getMatchService().clubTableOpen(callback, 1, tableId,
                    this.entity.priceId);

        });
        fLv.setAdapter(adapter);



    }

    @Override
    protected void success(int what, final String resultJson) {
        super.success(what, resultJson);

        switch (what) {
            case 1:
                SingleResult<TableStatueEntity> tableStatueEntity= GsonUtil.from(resultJson, new TypeToken<SingleResult<TableStatueEntity>>() {});
                if (tableStatueEntity.status == 0) {
                    Bundle bundle = new Bundle();
                    // Only the two listed status strings start a screen. For any other status the
                    // switch does nothing, but the activity still finishes below.
                    switch (tableStatueEntity.value.status){
                        case "WaitMorePlayer":
                            bundle.putString("title", entity.name);
                            bundle.putString("tableId", tableId);
                            // Only the waiting-for-players screen receives the bill id returned in
                            // the reply.
                            bundle.putString("billId",tableStatueEntity.value.data.billId);
                            ActivityUtil.startActivity(context, RatingOpenTableActivity.class, bundle);
                            break;
                        case "WaitPlayerConfirm":

                            bundle.putString("title", entity.name);
                            bundle.putString("tableId", tableId);
                            ActivityUtil.startActivity(context, OtherRatingOpenTableActivity.class, bundle);
                            break;
                    }
                    finish();
                } else {

                    // The message is toasted for every non-zero status, before any code-specific
                    // dialog below.
                    SToast.showShort(context,tableStatueEntity.message);
                    // The same JSON is parsed again as a string result, so that value can be read
                    // as a plain string, such as the order number for -1010.
                    SingleStringResult from=GsonUtil.from(resultJson, SingleStringResult.class);
                    switch (from.status){
                        case -10003:
                            // For -10003, confirming the non-cancelable dialog pops the activity
                            // stack back to SNKMainActivity.
                            DialogUtil.instanceMaterialDialog(context, false, from.message, R.string.make_sure, (dialog, which) -> ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class));
                            break;
                        //opens the order whose number comes back in value
                        case -1010:
                            DialogUtil.instanceMaterialDialog(context, false,from.message, R.string.make_sure, (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", from.value);
                                ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
                            });
                            break;
                        case -1012:
                            // For -1012, the cancelable dialog offers a retry that opens the table
                            // again with an empty price id instead of the chosen option's id.
                            DialogUtil.instanceMaterialDialog(context, true, from.message, R.string.take_challenge, (dialog, which) -> {
                                showProgress();
                                SFactory.getMatchService().clubTableOpen(callback, 1, tableId,"");
                            });
                            break;

                    }

                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void failure(int what, String resultJson) {
        super.failure(what, resultJson);
        switch (what) {
            case 1:

                // A failed open request shows a dialog only for statuses -2 and -1. Any other
                // status gets no dialog here.
                SingleResult from=GsonUtil.from(resultJson, SingleResult.class);
                switch (from.status){
                    case -2:
                        DialogUtil.instanceMaterialDialog(context, true, from.message, R.string.take_challenge, (dialog, which) -> {
                            showProgress();
                            // This retry asks for the table detail under request code 2 instead of
                            // resending the open request.
                            SFactory.getMatchService().getClubTableDetail(callback, 2, tableId);
                        });
                        break;
                    case -1:
                        DialogUtil.instanceMaterialDialog(context, false, from.message, R.string.make_sure, (dialog, which) -> ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class));
                        break;

                }
                break;
        }
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        entities = intent.getParcelableExtra("data");
        qrCode= intent.getStringExtra("code");
        tableId=intent.getStringExtra("tableId");

    }

    @Override
    public String getTitleStr() {
        return "即将开台";
    }
}
