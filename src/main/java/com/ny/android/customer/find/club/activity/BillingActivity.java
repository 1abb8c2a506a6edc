/*
 * Shows the running bill for one table session identified by billId and lets the user close the
 * table. initData asks the match service for the bill under request code 2. success fills the
 * club, table, price and amount views from the reply and resets the elapsed seconds to the
 * server's count. A one-second Timer task, started in initView, advances that count, shows it as
 * mm:ss and asks for the bill again once a minute. Closing sends request code 4, and an accepted
 * reply opens the order detail screen and finishes this one. onDestroy stops the timer and
 * releases the wake lock.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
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
import com.ny.android.customer.find.club.entity.newClub.CloseTableEntity;
import com.ny.android.customer.find.club.entity.newClub.TablePlayingEntity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;
import com.view.listview.SocListView;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 计费
 */

public class BillingActivity extends BaseActivity {

    @BindView(R.id.b_count_down)
    TextView bCountDown;
    @BindView(R.id.b_name)
    TextView bName;
    @BindView(R.id.b_table_type)
    TextView bTableType;
    @BindView(R.id.b_table_number)
    TextView bTableNumber;
    @BindView(R.id.b_table_frr)
    TextView bTableFrr;
    @BindView(R.id.b_price_lv)
    SocListView bPriceLv;
    @BindView(R.id.b_price_layout)
    LinearLayout bPriceLayout;
    @BindView(R.id.b_account)
    TextView bAccount;
    @BindView(R.id.b_current_frr)
    TextView bCurrentFrr;
    @BindView(R.id.b_commit)
    Button bCommit;
    /**
     * Read from the launching intent in initIntentData. It is sent with every bill and close
     * request, so it must be set before initData runs.
     */
    private String billId;
    private Timer timer;
    /**
     * Elapsed seconds of the session. Both the timer task and each bill reply write it, and both
     * run on the UI thread.
     */
    private int validTime = 0;
    private TablePlayingEntity tableData;
    private PowerManager.WakeLock wakeLock;

    /**
     * Runs on the Timer's own thread every 1000 ms, so all work is posted to the UI thread. A
     * refresh is sent at one second past each whole minute: at 61 s minute is 1 and second is 1,
     * then again at 121 s, 181 s and so on. Both parts are padded to two digits, so 125 s shows as
     * 02:05.
     */
    private TimerTask secondTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(() -> {
                validTime++; // 秒数
                int minute = validTime / 60;
                int second = validTime % 60;

                if (minute >= 1 && second == 1) SFactory.getMatchService().clubTableBill(callback, 2, billId);

                bCountDown.setText(MessageFormat.format("{0}:{1}", minute > 9 ? minute : "0" + minute,
                        second > 9 ? second : "0" + second));
            });
        }
    };

    @Override
    protected void success(int requestCode, String s) {
        super.success(requestCode, s);
        switch (requestCode) {
            case 2://查询当前计费信息
                tableData = GsonUtil.from(s, new TypeToken<SingleResult<TablePlayingEntity>>() {
                }).value;
                if (tableData != null) {
                    // Double.valueOf turns amount into a number before it is formatted as a price.
                    bCurrentFrr.setText(StringUtil.formatPriceStr(Double.valueOf(tableData.amount)));
                    // Taking the server's timeSec brings the local clock back in step with the
                    // server after each refresh.
                    validTime = tableData.timeSec;
                    if (NullUtil.isNotNull(tableData.players)) {
                        bAccount.setText(tableData.players.get(0).nickname);//创建订单的用户
                    }
                    if (NullUtil.isNotNull(tableData.prices)) {
                        bName.setText(tableData.prices.clubName);//球馆名称
                        bTableType.setText(tableData.prices.tableTypeName);//台球类型
                        bTableNumber.setText(tableData.prices.tableNumber + "号球台");
                        // Only the first price list entry is shown, and its prices fill the list
                        // and set the panel height. With no entries the panel is made INVISIBLE,
                        // which still keeps its space in the layout.
                        if (tableData.prices.priceList != null && !tableData.prices.priceList.isEmpty()) {//暂时处理只有一个台型的方式
                            bTableFrr.setText(tableData.prices.priceList.get(0).priceDesc);//台费+人数+单双台型
                            OtherFoundingAdapter otherFoundingAdapter = new OtherFoundingAdapter(context, "Billing", tableData.prices.priceList.get(0).prices);
                            bPriceLv.setAdapter(otherFoundingAdapter);
                            getLayoutHeight(tableData.prices.priceList.get(0).prices.size());
                        } else bPriceLayout.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 4://我要关台
                SingleResult<CloseTableEntity> singleResult = GsonUtil.from(s, new TypeToken<SingleResult<CloseTableEntity>>() {
                });
                if (NullUtil.isNotNull(singleResult))
                    if (singleResult.status == 0 || singleResult.status == -1015) {
                        ActivityUtil.startActivity(context, IndentDetailActivity.class, "orderNo", singleResult.value.orderNo);
                        finish();
                    } else SToast.showShort(context, singleResult.message);
                break;
        }

    }

    @Override
    protected void failure(int requestCode, String s) {
        super.failure(requestCode, s);
    }

    @OnClick(R.id.b_commit)
    public void onViewClicked() {
        // Asks the server to close the table under request code 4, and success handles the reply.
        SFactory.getMatchService().clubTableClose(callback, 4, billId);
    }

    @Override
    public void initData() {
        super.initData();
        SFactory.getMatchService().clubTableBill(callback, 2, billId);
    }

    @Override
    public void initView() {
        super.initView();
        // A partial wake lock keeps the CPU running so the timer keeps ticking with the screen
        // off. It is not reference counted and is released after 80 minutes (4,800,000 ms),
        // or when the screen is destroyed.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(80 * 60 * 1000L);
        }
        timer = new Timer();
        // Zero delay makes the first tick run at once, then every second. A TimerTask can be
        // scheduled only once, so this works only on the first initView call for the instance.
        timer.schedule(secondTask, 0, 1000);
    }

    /**
     * 根据收费条目数量改变收费条目高度
     *
     * @param count 收费条目数量
     */
    private void getLayoutHeight(int count) {
        bPriceLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bPriceLayout.getLayoutParams(); //取控件当前的布局参数
        // Height is 25 dp per price row plus 34 dp, converted to pixels; for example, 3 rows give
        // 109 dp. The cast needs the panel's parent to be a LinearLayout.
        linearParams.height = DipUtil.dip2px(context, 25 * count + 34);
        bPriceLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件中
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        billId = intent.getStringExtra("billId");
    }

    @Override
    public String getTitleStr() {
        return "正在计费";
    }

    @Override
    public int getContentViewId() {
        return R.layout.billing;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks, so the task no longer updates views of a
        // destroyed screen.
        if (NullUtil.isNotNull(timer)) {
            timer.cancel();
            secondTask.cancel();
        }
        // The lock is released only if still held, since it may already have run out on its own
        // timeout.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        if (NullUtil.isNotNull(billId)) billId = null;
    }

}
