/*
 * Shows a summary of the table to be opened, taken from the TableStatueEntity extra. The summary
 * covers the club name, table type, table number and the first price option's description and
 * price rows. The price list box is sized to fit those rows. The commit button sends open request
 * code 1 with the first option's price id. A status 0 reply opens the billing screen after a
 * one-second delay and finishes. Other statuses re-enable the button and toast a message, except
 * -1010, which shows a dialog that opens the order.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.adapter.OtherFoundingAdapter;
import com.ny.android.customer.find.club.entity.newClub.TableStatueEntity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.view.listview.SocListView;

public class OtherFoundingActivity extends BaseActivity {

    /**
     * Read from the "data" extra. getMessage and the commit click both use only the first entry of
     * data.priceList, so that list must not be empty.
     */
    public TableStatueEntity tableStatueEntity;
    @BindView(R.id.of_name)
    TextView ofName;
    @BindView(R.id.of_table_type)
    TextView ofTableType;
    @BindView(R.id.of_table_number)
    TextView ofTableNumber;
    @BindView(R.id.of_table_frr)
    TextView ofTableFrr;
    @BindView(R.id.of_price_lv)
    SocListView ofPriceLv;
    @BindView(R.id.of_price_layout)
    LinearLayout ofPriceLayout;
    @BindView(R.id.of_commit)
    Button of_commit;
    private String code;
    /**
     * Table id from the intent. It is sent with the open request and passed to the billing screen.
     */
    private String tableId;

    @Override
    public int getContentViewId() {
        return R.layout.other_founding;
    }

    @Override
    public void initData() {
        super.initData();

        // getMessage reads tableStatueEntity, so this relies on initIntentData having run before
        // initData.
        getMessage();

    }

    @Override
    public void initView() {
        super.initView();

    }

    @OnClick(R.id.of_commit)
    public void onViewClicked() {
        // Disabled before sending so repeated taps cannot send a second open request. It is
        // enabled again after an error status or a failed request.
        of_commit.setEnabled(false);
        // The price id always comes from the first price option shown.
        SFactory.getMatchService().clubTableOpen(callback, 1, tableId, tableStatueEntity.data.priceList.get(0).priceId);

    }

    @Override
    protected void success(int what, String resultJson) {
        super.success(what, resultJson);
        switch (what) {
            case 1://确认开台
                SingleResult<TableStatueEntity> singleResult = GsonUtil.from(resultJson, new TypeToken<SingleResult<TableStatueEntity>>() {
                });

                if (singleResult.status == 0) {
                    showProgressIrrevocable();
                    // The billing screen opens one second later behind a progress dialog. The
                    // title and bill id come from the reply captured in this lambda.
                    new Handler().postDelayed(() -> {
                        dismissProgressIrrevocable();
                        Bundle bundle = new Bundle();
                        bundle.putString("tableId", tableId);
                        bundle.putString("title",singleResult.value.title);
                        bundle.putString("billId",singleResult.value.data.billId);
                        ActivityUtil.startActivity(context, BillingActivity.class, bundle);
                        finish();

                    }, 1000);


                } else {
                    of_commit.setEnabled(true);

                    // Codes -10003, -1008, -1009, -1000 and -1003 each only toast the message. Any
                    // other non-zero status only re-enables the button.
                    switch (singleResult.status) {

                        case -10003:
                            SToast.showShort(context, singleResult.message);
                            break;
                        case -1008:
                            SToast.showShort(context, singleResult.message);
                            break;
                        case -1009:
                            SToast.showShort(context, singleResult.message);
                            break;
                        case -1000:
                            SToast.showShort(context, singleResult.message);
                            break;
                        case -1003:
                            SToast.showShort(context, singleResult.message);
                            break;
                        //opens the order whose number comes back in value
                        case -1010:
                            // Parsed again as a string result so value can be read as the order
                            // number.
                            SingleStringResult   singleStringResult=GsonUtil.from(resultJson, SingleStringResult.class);
                            DialogUtil.instanceMaterialDialog(context, false,singleStringResult.message, R.string.make_sure, (dialog, which) -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", singleStringResult.value);
                                ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
                                // Finishes this screen once the order detail has been started.
                                finish();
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
        // Only a failed open request re-enables the commit button.
        if (what == 1) {
            of_commit.setEnabled(true);
        }

    }

    private void getMessage() {

        ofName.setText(tableStatueEntity.data.clubName);
        ofTableType.setText(tableStatueEntity.data.tableTypeName);
        // Example: a table number of 7 shows "7号球台".
        ofTableNumber.setText(String.valueOf(tableStatueEntity.data.tableNumber + "号球台"));
        ofTableFrr.setText(tableStatueEntity.data.priceList.get(0).priceDesc);
        OtherFoundingAdapter adapter = new OtherFoundingAdapter(context, "Founding",tableStatueEntity.data.priceList.get(0).prices );
        ofPriceLv.setAdapter(adapter);
        // With price rows, the box grows with their count. Without any, it collapses to zero
        // height.
        if(NullUtil.isNotNull(tableStatueEntity.data.priceList.get(0).prices)){
            getLayoutHeight(tableStatueEntity.data.priceList.get(0).prices.size());
        }else{
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ofPriceLayout.getLayoutParams();
            layoutParams.height = DipUtil.dip2px(context, 0);
            ofPriceLayout.setLayoutParams(layoutParams);
        }
    }

    private void getLayoutHeight(int size) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ofPriceLayout.getLayoutParams();
        // Example: 3 rows give 3 * 28 + 80 = 164 dp, converted to pixels.
        layoutParams.height = DipUtil.dip2px(context, size * 28 + 80);
        ofPriceLayout.setLayoutParams(layoutParams);
    }


    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        tableStatueEntity = intent.getParcelableExtra("data");
        code = intent.getStringExtra("code");
        tableId = intent.getStringExtra("tableId");

    }

    @Override
    public String getTitleStr() {
        return "即将开台";
    }
}
