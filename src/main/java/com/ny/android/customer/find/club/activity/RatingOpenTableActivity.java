/*
 * Shows a waiting screen for a two-player rated match at a club table: it polls the table status
 * every 2 seconds while a countdown ticks once a second from 60. Poll replies (event 1) reach
 * success, which stores the entity and calls initLoadData to fill the two player slots. When more
 * than one player entry exists and the table status is "Using", polling stops and
 * MatchRatingDetailActivity opens. The countdown reaching zero, the cancel button or back sends
 * the cancel request (event 2), and its reply finishes the activity. initIntentData must set
 * tableId before initData starts the timer, which a partial wake lock keeps running until
 * onDestroy stops both.
 */
package com.ny.android.customer.find.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.activity.MatchRatingDetailActivity;
import com.ny.android.customer.find.club.entity.newClub.ClubTableUserEntity;
import com.ny.android.customer.find.club.entity.newClub.TableStatueEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.DialogUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class RatingOpenTableActivity extends BaseActivity {

    @BindView(R.id.rat_title)
    TextView ratTitle;

    @BindView(R.id.player_layout)
    RelativeLayout player_layout;


    //头像第一个人
    @BindView(R.id.rat_play_head_one)
    ImageView ratPlayHeadOne;
    //昵称
    @BindView(R.id.rat_play_name_one)
    TextView ratPlayNameOne;
    //等级
    @BindView(R.id.rat_play_title_one)
    TextView ratPlayTitleOne;
    //赔率
    @BindView(R.id.rat_play_odds_one)
    TextView ratPlayOddsOne;
    //倒计时
    @BindView(R.id.rat_count_down)
    TextView ratCountDown;
    //头像第二个人
    @BindView(R.id.rat_play_head_second)
    ImageView ratPlayHead2;
    //昵称
    @BindView(R.id.rat_play_name_second)
    TextView ratPlayNameSecond;
    //等级
    @BindView(R.id.rat_play_title_second)
    TextView ratPlayTitleSecond;
    //赔率
    @BindView(R.id.rat_play_odds_second)
    TextView ratPlayOddsSecond;
    //取消按钮
    @BindView(R.id.rat_cancel)
    TextView rat_cancel;

    private String title;
    private String tableId;
    TableStatueEntity tableStatueEntity;
    private boolean isShowing = false;
    /**
     * Seconds left on the countdown; task shows the value and then decrements it, so starting at
     * 60 the label reads 01:00, 00:59 and so on down to 00:00.
     */
    private long validTime = 60;
    private Timer timer;
    private PowerManager.WakeLock wakeLock;

    /**
     * 计算table是否变更定时器
     */
    private TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            // Runs on the Timer thread and requests table detail as event 1; tableId is parsed as
            // a double and truncated, so "12.0" is sent as "12".
            SFactory.getMatchService().getClubTableDetail(callback, 1, "" + (int) Double.parseDouble(tableId));
        }
    };


    /**
     * Countdown tick, scheduled every second; the work is posted to the UI thread because it
     * touches views and finishes activities.
     */
    private TimerTask task = new TimerTask() {
        public void run() {
            runOnUiThread(() -> {
                // Example: validTime 75 gives minute 1 and second 15, and values under 10 get a
                // leading "0", so the label reads "01:15".
                long minute = validTime / 60;
                long second = validTime % 60;
                //更新时间
                ratCountDown.setText(MessageFormat.format("{0}:{1}",
                        minute > 9 ? minute : ("0" + minute),
                        second > 9 ? second : ("0" + second)));
                // At zero it releases the wake lock, cancels only this task, sends the cancel
                // request as event 2 and pops the stack back to SNKMainActivity; the polling task
                // keeps its schedule until the timer is cancelled in onDestroy.
                if (validTime <= 0) {
                    ratCountDown.setText("00:00");
                    wakeLock.release();
                    task.cancel();
                    SFactory.getMatchService().getClubMatchRatingCancle(callback, 2, tableId);
                    ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                } else {
                    validTime--;
                }
            });

        }
    };

    /**
     * Event 1 is the poll reply, where status 0 is taken as success and any other status shows the
     * server message; event 2 is the cancel reply, which closes the screen.
     */
    @Override
    protected void success(int event, String json) {
        super.success(event, json);
        switch (event) {
            case 1: {
                SingleResult<TableStatueEntity> entity = GsonUtil.from(json, new TypeToken<SingleResult<TableStatueEntity>>() {
                });
                if (entity.status == 0) {
                    tableStatueEntity = entity.value;
                    initLoadData();
                } else {
                    SToast.showShort(context, entity.message);
                }
                break;
            }
            case 2:
                finish();
                break;
        }
    }


    /**
     * Only the cancel request closes the screen on failure, so leaving never depends on the server
     * agreeing; a failed poll is ignored and the next poll retries.
     */
    @Override
    protected void failure(int event, String json) {
        super.failure(event, json);
        switch (event) {
            case 2:
                finish();
                break;
        }
    }

    /**
     * Entries with group "BlueGroup" fill the second slot and every other group fills the first;
     * an entry with an empty nickname shows the waiting placeholder. If two entries share a side,
     * the later one in the list overwrites the earlier.
     */
    @SuppressLint("SetTextI18n")
    public void initLoadData() {
        if (null != tableStatueEntity) {
            ratTitle.setText(title);
            if (NullUtil.isNotNull(tableStatueEntity.data.players)) {
                for (ClubTableUserEntity clubTableUserEntity : tableStatueEntity.data.players) {
                    if ("BlueGroup".equals(clubTableUserEntity.group)) {
                        //第二组
                        if (!TextUtils.isEmpty(clubTableUserEntity.nickname)) {
                            //头像
                            GlideUtil.displayCirlce(ratPlayHead2, clubTableUserEntity.avatar, R.drawable.user_defaute_head);
                            //昵称
                            ratPlayNameSecond.setText(clubTableUserEntity.nickname);
                            //等级
                            if (NullUtil.isNotNull(clubTableUserEntity.billiardLevel))
                                ShowUtil.setUserBallLevel(context, ratPlayTitleSecond, clubTableUserEntity.billiardLevel);
                            else
                                ratPlayTitleSecond.setText("暂无");
                            //赔率
                            if (NullUtil.isNotNull(clubTableUserEntity.winRatio)) {
                                // winRatio is read as a fraction and truncated to a whole percent:
                                // "0.625" gives 62.5, cast to 62, shown as "62%".
                                ratPlayOddsSecond.setText((int) (Double.parseDouble(clubTableUserEntity.winRatio) * 100) + "%");
                            } else {
                                ratPlayOddsSecond.setText("暂无");
                            }
                        } else {
                            //头像，默认为等待图
                            GlideUtil.displayOriginalCircle(ratPlayHead2, null, R.drawable.arot_player_watting);
                            ratPlayNameSecond.setText("等待中…");
                            ratPlayTitleSecond.setText("暂无");
                            ratPlayOddsSecond.setText("暂无");
                        }
                    } else {
                        //第一组
                        if (!TextUtils.isEmpty(clubTableUserEntity.nickname)) {
                            //头像
                            GlideUtil.displayCirlce(ratPlayHeadOne, clubTableUserEntity.avatar, R.drawable.user_defaute_head);
                            //昵称
                            ratPlayNameOne.setText(clubTableUserEntity.nickname);
                            //等级
                            if (NullUtil.isNotNull(clubTableUserEntity.billiardLevel))
                                ShowUtil.setUserBallLevel(context, ratPlayTitleOne, clubTableUserEntity.billiardLevel);
                            else
                                ratPlayTitleOne.setText("暂无");
                            //赔率
                            if (NullUtil.isNotNull(clubTableUserEntity.winRatio)) {
                                ratPlayOddsOne.setText((int) (Double.parseDouble(clubTableUserEntity.winRatio) * 100) + "%");
                            } else {
                                ratPlayOddsOne.setText("暂无");
                            }
                        } else {
                            //头像，默认为等待图
                            GlideUtil.displayOriginalCircle(ratPlayHeadOne, null, R.drawable.arot_player_watting);
                            ratPlayNameOne.setText("等待中…");
                            ratPlayTitleOne.setText("暂无");
                            ratPlayOddsOne.setText("暂无");
                        }
                    }
                }
                //显示取消按钮
                if (tableStatueEntity.data.players.size() > 1) {
                    rat_cancel.setVisibility(View.VISIBLE);
                    //球台已开始使用时跳转界面
                    if ("Using".equals(tableStatueEntity.status)) {
                        // Both the polling task and the timer are cancelled before leaving, so no
                        // later poll calls initLoadData on a finishing activity.
                        if (NullUtil.isNotNull(timerTask))
                            timerTask.cancel();
                        if (NullUtil.isNotNull(timer))
                            timer.cancel();
                        rat_cancel.setVisibility(View.GONE);
                        Bundle bundle = new Bundle();
                        bundle.putString("tableId", tableId);
                        if (NullUtil.isNotNull(tableStatueEntity.data.billId))
                            bundle.putString("billId", tableStatueEntity.data.billId);
                        // Only the first price entry supplies priceId.
                        if (NullUtil.isNotNull(tableStatueEntity.data.priceList))
                            bundle.putString("priceId", tableStatueEntity.data.priceList.get(0).priceId);
                        ActivityUtil.startActivity(context, MatchRatingDetailActivity.class, bundle);
                        finish();
                    }
                }
            }
        } else {
            // A null entity arrives when a successful reply carries no value; isShowing makes sure
            // the dialog appears once even though polling keeps calling here, and its button sends
            // the cancel request through onBackPressed.
            if (!isShowing) {
                isShowing = true;
                showProgress();
                DialogUtil.instanceMaterialDialog(context, true, "网络出现问题，请重试！", R.string.i_know, (dialog, which) -> onBackPressed());
            }
        }

    }

    @OnClick({R.id.rat_cancel})
    public void onViewClicked() {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back never closes the screen directly; the activity finishes
        // only when the event-2 cancel reply arrives in success or failure.
        showProgress();
        SFactory.getMatchService().getClubMatchRatingCancle(callback, 2, tableId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (NullUtil.isNotNull(timer))
            timer.cancel();
        // The countdown may already have released the lock at zero, so it is released here only if
        // still held.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void initView() {
        super.initView();
        // The cast requires player_layout's parent to be a LinearLayout; its height becomes 64.4%
        // of the screen, e.g. 1920 px gives 1236.48, stored as 1236.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) player_layout.getLayoutParams();
        //按屏幕高度比例设置高度
        params.height = (int) (ScreenUtil.getScreenHeight(context) * 0.644);
        player_layout.setLayoutParams(params);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // tableId feeds both the polling request and the cancel request, so it must be set before
        // initData runs.
        tableId = intent.getStringExtra("tableId");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initData() {
        super.initData();
        // One Timer thread runs both tasks in turn: the countdown starts at once and repeats every
        // second, and polling starts after one second and repeats every two. Each TimerTask
        // instance can be scheduled only once, so this setup cannot run twice on the same
        // activity.
        timer = new Timer();
        timer.schedule(timerTask, 1000, 2000);
        timer.schedule(task, 0, 1000);
        //保持CPU唤醒
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            // Without reference counting, one release frees the lock whatever the number of
            // acquires; the 80-minute timeout caps how long it can stay held.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(80 * 60 * 1000L /*80 minutes*/);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rating_open_table;
    }

}
