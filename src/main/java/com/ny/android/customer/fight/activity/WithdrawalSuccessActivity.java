/*
 * Shows a withdrawal or balance-transfer confirmation with text from the intent, and closes itself
 * after a short countdown or when the back button is tapped. A Timer runs timerTask every second
 * on its own thread. The task posts label updates and the final finish to the UI thread, and
 * onDestroy cancels the timer.
 */
package com.ny.android.customer.fight.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class WithdrawalSuccessActivity extends BaseActivity {
    @BindView(R.id.withdrawal_img) ImageView withdrawalImg;
    @BindView(R.id.withdrawal_back) Button withdrawalBack;
    @BindView(R.id.withdrawal_text) TextView withdrawal_text;
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    /**
     * With a run at once and then one every 1000 ms, a start value of 4 makes the label read 3s,
     * 2s, 1s and 0s on the first four ticks. The fifth tick, about four seconds in, finishes the
     * activity.
     */
    private int backCount = 4;

    private Timer timer;
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            if (backCount > 0) {
                backCount--;
                runOnUiThread(
                        () -> withdrawalBack.setText("返回（" + backCount + "s）")
                );
            } else {
                runOnUiThread(() -> {
                    if (context != null) {
                        context.finish();
                    }
                });
            }
        }
    };

    @OnClick(R.id.withdrawal_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);

        // A SuccessType of 0, or no SuccessType at all, picks the first title; any other value
        // picks the second.
        if (getIntent().getIntExtra("SuccessType", 0) == 0) {
            toolbar_title.setText("提现成功");
        } else {
            toolbar_title.setText("转入余额");
        }

        withdrawal_text.setText(getIntent().getStringExtra("success"));
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.withdrawal_success;
    }
}
