/*
 * Runs the waiting screen for a player joining a club table that another player is opening. A
 * Timer task ticks each second on the UI thread: it counts down validTime and polls clubTableOpen
 * under request id 2. Each reply goes through success(), which fills in the two player slots and
 * the rule list through getDateView. The confirm button sends clubTableConfirm under id 1, and on
 * success stops polling and fetches the table detail once. The timer, the wake lock and validTime
 * are shared by the tick, the reply handlers and onDestroy, and each exit path cancels the timer.
 */
package com.ny.android.customer.find.club.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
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
import com.ny.android.customer.find.club.adapter.OtherRatingOpenTableAdapter;
import com.ny.android.customer.find.club.entity.newClub.ClubTableUserEntity;
import com.ny.android.customer.find.club.entity.newClub.TableStatueEntity;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.listview.SocListView;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class OtherRatingOpenTableActivity extends BaseActivity {

    @BindView(R.id.rat_title)
    TextView ratTitle;
    @BindView(R.id.player_layout)
    RelativeLayout player_layout;
    @BindView(R.id.rat_play_head_one)
    ImageView ratPlayHeadOne;
    @BindView(R.id.rat_play_name_one)
    TextView ratPlayNameOne;
    @BindView(R.id.rat_play_title_one)
    TextView ratPlayTitleOne;
    @BindView(R.id.rat_play_odds_one)
    TextView ratPlayOddsOne;
    @BindView(R.id.rat_count_down)
    TextView ratCountDown;
    @BindView(R.id.rat_play_head_second)
    ImageView ratPlayHead2;
    @BindView(R.id.rat_play_name_second)
    TextView ratPlayNameSecond;
    @BindView(R.id.rat_play_title_second)
    TextView ratPlayTitleSecond;
    @BindView(R.id.rat_play_odds_second)
    TextView ratPlayOddsSecond;
    @BindView(R.id.rat_cancel)
    ImageView rat_cancel;
    @BindView(R.id.rat_lv)
    SocListView rat_lv;
    @BindView(R.id.orot_commit)
    Button orot_commit;
    //超时设置
    private Timer timer;
    /**
     * Each run shows the countdown and sends a poll request. It is cancelled when the countdown
     * expires or when play hands off to the match screen.
     */
    private TimerTask task;
    /**
     * Seconds left before the screen gives up. It starts at 60, and getDateView replaces it with
     * the server's data.time on each reply, so the local decrement only counts the gap between
     * replies.
     */
    private long validTime = 60;
    private PowerManager.WakeLock wakeLock;

    private OtherRatingOpenTableAdapter otherRatingOpenTableAdapter;
    /**
     * Read from the intent extras. priceId is used for polling, and as the fallback price at
     * hand-off when the reply carries no priceList.
     */
    private String tableId, priceId;
    /**
     * Set once the network-problem dialog has been shown, so repeated replies cannot stack further
     * copies of it.
     */
    private boolean isShowing = false;

    @OnClick(R.id.rat_cancel)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.orot_commit)
    public void onCommitViewClicked() {
        // Disabled so a second tap cannot send a duplicate confirmation. success() re-enables it
        // on a non-zero status and failure() re-enables it on any failure.
        orot_commit.setEnabled(false);
        SFactory.getMatchService().clubTableConfirm(callback, 1, tableId);
    }

    @Override
    protected void success(int requestId, String result) {
        super.success(requestId, result);
        switch (requestId) {
            case 1:
                SingleResult singleResult = GsonUtil.from(result, SingleResult.class);
                // Status 0 stops the polling timer and requests the table detail under id 2, so
                // the same case 2 branch handles that reply.
                if (singleResult.status == 0) {
                    timer.cancel();
                    SFactory.getMatchService().getClubTableDetail(callback, 2, tableId);
                } else {
                    orot_commit.setEnabled(true);
                    SToast.showShort(context, singleResult.message);
                }
                break;
            // Handles both the periodic clubTableOpen poll and the one-off getClubTableDetail
            // after confirming, since both use id 2.
            case 2:
                SingleResult<TableStatueEntity> singleResult1 = GsonUtil.from(result, new TypeToken<SingleResult<TableStatueEntity>>() {
                });
                switch (singleResult1.status) {
                    case 0:
                        if (NullUtil.isNotNull(singleResult1.value)) {
                            // The table having gone back to "Idle" is reported as the first player
                            // cancelling, and the screen closes when the dialog is dismissed.
                            if (singleResult1.value.status.equals("Idle")) {
                                timer.cancel();
                                DialogUtil.instanceMaterialDialog(context, false, "玩家1已取消开台！", R.string.i_know, (dialog, which) -> finish());
                            } else {
                                getDateView(singleResult1.value);
                            }
                        } else {
                            SToast.showShort(context, singleResult1.message);
                        }
                        break;
                    case -1010:
                        timer.cancel();
                        // The same body is parsed again as a SingleStringResult so that value can
                        // be read as the order number passed to IndentDetailActivity.
                        SingleStringResult singleStringResult = GsonUtil.from(result, SingleStringResult.class);
                        DialogUtil.instanceMaterialDialog(context, false, singleStringResult.message, R.string.make_sure, (dialog, which) -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", singleStringResult.value);
                            ActivityUtil.startActivity(context, IndentDetailActivity.class, bundle);
                            finish();
                        });
                        break;
                    case -1004:
                        timer.cancel();
                        DialogUtil.instanceMaterialDialog(context, false, "玩家1已取消开台！", R.string.i_know, (dialog, which) -> {
                            finish();
                        });
                        break;
                    case -1011:
                        timer.cancel();
                        DialogUtil.instanceMaterialDialog(context, false, "匹配超时，请重试", R.string.i_know, (dialog, which) -> {
                            finish();
                        });
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    protected void failure(int requestId, String result) {
        super.failure(requestId, result);
        switch (requestId) {
            case 1:
                orot_commit.setEnabled(true);
                SingleResult singleResult = GsonUtil.from(result, SingleResult.class);
                // Only statuses -1 and -2 show a dialog, which returns to SNKMainActivity. Any
                // other failure just leaves the button enabled for another try.
                switch (singleResult.status) {
                    case -2:
                    case -1:
                        DialogUtil.instanceMaterialDialog(context, false, singleResult.message, R.string.make_sure, (dialog, which) -> {
                            ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                        });
                        break;
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void getDateView(TableStatueEntity tableStatueEntity) {
        if (tableStatueEntity != null) {
            ratTitle.setText(tableStatueEntity.title);
            validTime = tableStatueEntity.data.time;
            otherRatingOpenTableAdapter.setList(tableStatueEntity.data.rules);
            if (NullUtil.isNotNull(tableStatueEntity.data.players)) {
                for (ClubTableUserEntity clubTableUserEntity : tableStatueEntity.data.players) {
                    // Players in "BlueGroup" fill the second slot and any other group fills the
                    // first. A player with an empty nickname is shown as the waiting placeholder.
                    if ("BlueGroup".equals(clubTableUserEntity.group)) {
                        if (!TextUtils.isEmpty(clubTableUserEntity.nickname)) {
                            GlideUtil.displayCirlce(ratPlayHead2, clubTableUserEntity.avatar, R.drawable.user_defaute_head);
                            ratPlayNameSecond.setText(clubTableUserEntity.nickname);
                            if (NullUtil.isNotNull(clubTableUserEntity.billiardLevel)) {
                                ShowUtil.setUserBallLevel(context, ratPlayTitleSecond, clubTableUserEntity.billiardLevel);
                            } else {
                                ratPlayTitleSecond.setText("暂无");
                            }
                            if (NullUtil.isNotNull(clubTableUserEntity.winRatio)) {
                                // winRatio is a fraction string. For example, "0.625" becomes
                                // 0.625 × 100 = 62.5, which is truncated to 62 and shown as "62%".
                                ratPlayOddsSecond.setText((int) (Double.parseDouble(clubTableUserEntity.winRatio) * 100) + "%");
                            } else {
                                ratPlayOddsSecond.setText("暂无");
                            }
                        } else {
                            GlideUtil.displayOriginalCircle(ratPlayHead2, null, R.drawable.arot_player_watting);
                            ratPlayNameSecond.setText("等待中…");
                            ratPlayTitleSecond.setText("暂无");
                            ratPlayOddsSecond.setText("暂无");
                        }
                    } else {
                        if (!TextUtils.isEmpty(clubTableUserEntity.nickname)) {
                            GlideUtil.displayCirlce(ratPlayHeadOne, clubTableUserEntity.avatar, R.drawable.user_defaute_head);
                            ratPlayNameOne.setText(clubTableUserEntity.nickname);
                            if (NullUtil.isNotNull(clubTableUserEntity.billiardLevel)) {
                                ShowUtil.setUserBallLevel(context, ratPlayTitleOne, clubTableUserEntity.billiardLevel);
                            } else {
                                ratPlayTitleOne.setText("暂无");
                            }
                            if (NullUtil.isNotNull(clubTableUserEntity.winRatio)) {
                                ratPlayOddsOne.setText((int) (Double.parseDouble(clubTableUserEntity.winRatio) * 100) + "%");
                            } else {
                                ratPlayOddsOne.setText("暂无");
                            }
                        } else {
                            GlideUtil.displayOriginalCircle(ratPlayHeadOne, null, R.drawable.arot_player_watting);
                            ratPlayNameOne.setText("等待中…");
                            ratPlayTitleOne.setText("暂无");
                            ratPlayOddsOne.setText("暂无");
                        }
                    }
                }
                // With more than one player and the table "Using", polling stops and the screen is
                // replaced by MatchRatingDetailActivity, carrying the tableId, billId and priceId.
                if (tableStatueEntity.data.players.size() > 1 && "Using".equals(tableStatueEntity.status)) {
                    if (NullUtil.isNotNull(task)) {
                        task.cancel();
                    }
                    if (NullUtil.isNotNull(timer)) {
                        timer.cancel();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("tableId", tableId);
                    if (NullUtil.isNotNull(tableStatueEntity.data.billId)) {
                        bundle.putString("billId", tableStatueEntity.data.billId);
                    }
                    if (NullUtil.isNotNull(tableStatueEntity.data.priceList)) {
                        // The first entry of the reply's priceList takes precedence over the
                        // priceId from the intent.
                        bundle.putString("priceId", tableStatueEntity.data.priceList.get(0).priceId);
                    } else if (NullUtil.isNotNull(priceId)) {
                        bundle.putString("priceId", priceId);
                    }
                    ActivityUtil.startActivity(context, MatchRatingDetailActivity.class, bundle);
                    finish();
                }
            } else {
                if (!isShowing) {
                    isShowing = true;
                    showProgress();
                    // The dialog is cancelable, and dismissing it with its button goes back as if
                    // Back were pressed.
                    DialogUtil.instanceMaterialDialog(context, true, "网络出现问题，请重试！", R.string.i_know, (dialog, which) -> onBackPressed());
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick, so no poll runs or view update is posted after the activity is gone.
        if (NullUtil.isNotNull(timer)) {
            timer.cancel();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        task = new TimerTask() {
            @Override
            public void run() {
                // Timer runs its tasks on its own thread, so view updates and the request are
                // posted to the UI thread.
                runOnUiThread(() -> {
                    long minute = validTime / 60;
                    long second = validTime % 60;
                    // Single digits are zero-padded. For example, validTime 75 gives minute 1 and
                    // second 15, shown as "01:15".
                    ratCountDown.setText(MessageFormat.format("{0}:{1}", minute > 9 ? minute : "0" + minute, second > 9 ? second : "0" + second));
                    // On expiry the wake lock is released and the stack is popped back to
                    // SNKMainActivity.
                    if (validTime <= 0) {
                        ratCountDown.setText("00:00");
                        wakeLock.release();
                        task.cancel();
                        ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
                    } else {
                        // The request is sent only while time remains, and its reply may reset
                        // validTime.
                        validTime--;
                        SFactory.getMatchService().clubTableOpen(callback, 2, tableId, priceId);
                    }
                });
            }
        };
        timer = new Timer();
        // The first run starts at once and each later run follows 1000 ms after.
        timer.schedule(task, 0, 1000);
        // A partial wake lock keeps the CPU running with the screen off, so the countdown and
        // polling continue.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            // Not reference counted, so a single release frees it however often
            // it was acquired. The timeout is 80 × 60 × 1000 = 4,800,000 ms.
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(80 * 60 * 1000L);
        }
        otherRatingOpenTableAdapter = new OtherRatingOpenTableAdapter(context);
        rat_lv.setAdapter(otherRatingOpenTableAdapter);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Both extras may be absent, and getStringExtra then returns null.
        tableId = intent.getStringExtra("tableId");
        priceId = intent.getStringExtra("priceId");
    }

    @Override
    public int getContentViewId() {
        return R.layout.other_rating_open_table;
    }
}
