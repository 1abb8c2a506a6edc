/*
 * Shows one rated club match to the current player: a live clock and finish controls while the
 * table is in use, and the winner and payment status once it has finished. onResume sends request
 * 12 for server time and request 1 for the match detail. Every reply comes back through success
 * keyed by request code, and tab clicks, the slide button and button clicks send the other
 * requests (3, 4, 6, 7, 8, 9, 11) that feed the same switch. Two one-second TimerTasks run beside
 * this on a Timer thread and post UI work: one ticks the shared minute/second clock, and one
 * counts down the winner's automatic exit.
 */
package com.ny.android.customer.fight.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.entity.MatchRatingGoldRecordEntity;
import com.ny.android.customer.find.club.entity.ClubTableAllotBillEntity;
import com.ny.android.customer.find.club.entity.ClubTableEntity;
import com.ny.android.customer.find.club.entity.MatchUserListEntity;
import com.ny.android.customer.find.main.adapter.MatchFieldAreaAdapter;
import com.ny.android.customer.message.K8RefreshMsgEvent;
import com.ny.android.customer.message.adapter.ChatMenuPopAdapter;
import com.ny.android.customer.my.order.activity.IndentDetailActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.NumberFormatUtil;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.StringUtil;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.dialog.MyTipsDialog;
import com.view.listview.SocListView;
import com.view.slidebutton.SlideButton;
import com.view.slidebutton.SlideListner;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class MatchRatingDetailActivity extends BaseActivity {

    @BindView(R.id.user_name_left)
    TextView left_name;
    @BindView(R.id.user_score_left)
    TextView left_score;
    @BindView(R.id.user_score_right)
    TextView right_score;
    @BindView(R.id.user_name_right)
    TextView right_name;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nest_scrollview;
    @BindView(R.id.recyclerview)
    SocListView recyclerview;
    @BindView(R.id.is_win_img)
    ImageView is_win_img;
    @BindView(R.id.user_winer_head)
    ImageView user_winer_head;
    @BindView(R.id.show_name)
    TextView show_name;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.win_tag_layout)
    RelativeLayout win_tag_layout;
    @BindView(R.id.public_tab_layout)
    TabLayout public_tab_layout;
    @BindView(R.id.rat_play_title)
    TextView rat_play_title;
    @BindView(R.id.match_count_down)
    TextView match_count_down;
    @BindView(R.id.slidebtn_finish_matchrating)
    SlideButton slidebtn_finish_matchrating;
    @BindView(R.id.rat_play_show_head)
    LinearLayout rat_play_show_head;
    @BindView(R.id.rat_play_cancel)
    TextView rat_play_cancel;
    @BindView(R.id.rat_play_pay)
    TextView rat_play_pay;
    @BindView(R.id.v_line_hold)
    View v_line_hold;
    @BindView(R.id.reported_gold_goal)
    TextView reported_gold_goal;
    @BindView(R.id.field_points_num)
    TextView field_points_num;
    @BindView(R.id.take_a_goal_video)
    TextView take_a_goal_video;
    @BindView(R.id.field_points_controller)
    LinearLayout field_points_controller;
    @BindView(R.id.public_cover_view)
    View public_cover_view;

    /**
     * Tab titles, one per related game, rebuilt on every request-1 reply; getTablayoutOffsetWidth
     * reads them by index, so they must match the tabs in order.
     */
    ArrayList<String> channelNames;
    private PopupWindow popupWindow;
    /**
     * Game id of the tab being viewed; the video, gold-goal and gold-record requests all send this
     * id, so it follows the last tab click.
     */
    private String channelGameId;

    /**
     * Match clock shared by every instance because the fields are static; onDestroy zeroes them so
     * the next screen does not start from an old count.
     */
    static int minute = 0, second = 0;
    private Timer timer;
    private MatchFieldAreaAdapter adapter;
    /**
     * Seconds shown to the winner before the automatic move to the completed screen; mTimerTask
     * lowers it once per tick.
     */
    private long validTime = 5;
    private ClubTableEntity tableEntity;
    /**
     * Server time string from request 12; tableUnFinished needs both this and beginDate before it
     * can set the clock.
     */
    private String sysDate;
    private PowerManager.WakeLock wakeLock;
    /**
     * Starts as the intent's relevanceId and is reset to totalScore.gameId from each detail reply;
     * onResume sends it as the request-1 id.
     */
    private String firstGameId = null;
    private String billId = null;
    private String playingMethod = null;
    private String beginDate;
    /**
     * Bill from the request-8 reply; the pay button reads its orderNo to open the order detail.
     */
    private ClubTableAllotBillEntity clubTableAllotBillEntity;

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Routes every network reply by request code. Codes 1 and 12 may arrive in either order, and
     * both can call tableUnFinished; codes 7 and 11 form the finish-match chain that the slide
     * button starts.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            case 1://获取比赛详情
                // Match detail (code 1): picks the in-progress or finished layout, then fills
                // names, scores, tabs and per-frame scores from the current user's side.
                SingleResult<ClubTableEntity> clubTableEntity = GsonUtil.from(result, new TypeToken
                        <SingleResult<ClubTableEntity>>() {
                });
                tableEntity = clubTableEntity.value;
                if (NullUtil.isNotNull(tableEntity)) {
                    // A table that is still in use but whose status is not Underway, or one that
                    // is not in use and not Finished, gets neither layout switch here.
                    if ("Using".equals(tableEntity.tableStatus)) {
                        if (NullUtil.isNotNull(tableEntity.totalScore) && "Underway".equals(tableEntity.totalScore.status)) {
                            tableUnFinished();
                        }
                    } else {//超时或已完成
                        if (NullUtil.isNotNull(tableEntity.totalScore) && "Finished".equals(tableEntity.totalScore.status)) {
                            tableFinished();
                        }
                    }
                    if (NullUtil.isNotNull(tableEntity.totalScore)) {
                        firstGameId = tableEntity.totalScore.gameId;
                        billId = tableEntity.totalScore.billId;
                        playingMethod = tableEntity.totalScore.playingMethod;
                        //注意主客场身份
                        if (UserUtil.getUserId().equals(tableEntity.totalScore.userId1)) {
                            left_name.setText(StringUtil.nameOmit(tableEntity.totalScore.matchUserList.get(0).nickname, 6));
                            right_name.setText(StringUtil.nameOmit(tableEntity.totalScore.matchUserList.get(1).nickname, 6));
                            left_score.setText(tableEntity.totalScore.totalScore1 + "");
                            right_score.setText(tableEntity.totalScore.totalScore2 + "");

                        } else {
                            left_name.setText(StringUtil.nameOmit(tableEntity.totalScore.matchUserList.get(1).nickname, 6));
                            right_name.setText(StringUtil.nameOmit(tableEntity.totalScore.matchUserList.get(0).nickname, 6));
                            left_score.setText(tableEntity.totalScore.totalScore2 + "");
                            right_score.setText(tableEntity.totalScore.totalScore1 + "");
                        }
                        channelNames = new ArrayList<>();//场次数组
                        // Three related ids give three numbered tabs; a null list gives the single
                        // first-game title, with totalScore.gameId as the game.
                        if (NullUtil.isNotNull(tableEntity.totalScore.relationGameIds)) {
                            for (int i = 0; i < tableEntity.totalScore.relationGameIds.size(); i++) {
                                channelNames.add("第" + NumberFormatUtil.numberToChinese(i + 1) + "场");
                            }
                        } else
                            channelNames.add("第一场");
                        // Clearing the tabs first stops repeated onResume or refresh calls from
                        // adding the tabs again.
                        public_tab_layout.removeAllTabs();
                        for (int i = 0; i < channelNames.size(); i++) {
                            public_tab_layout.addTab(public_tab_layout.newTab().setText(channelNames.get(i)));

                        }
                        // With several games the newest, the last id, is selected and scrolled
                        // into view. With three ids, index 2 is selected and channelGameId becomes
                        // relationGameIds.get(2).
                        if (channelNames.size() > 1) {
                            channelGameId = tableEntity.totalScore.relationGameIds.get(channelNames.size() - 1);
                            public_tab_layout.getTabAt(channelNames.size() - 1).select();
                            recomputeTlOffset1(channelNames.size() - 1);
                        } else if (NullUtil.isNotNull(tableEntity.totalScore.relationGameIds)) {
                            channelGameId = tableEntity.totalScore.relationGameIds.get(0);
                        } else {
                            channelGameId = tableEntity.totalScore.gameId;
                        }
                        ShowUtil.reflex(public_tab_layout);
                        // The frame score uses the same swap as the names: score1:score2 for
                        // userId1, reversed for the other player.
                        if (UserUtil.getUserId().equals(tableEntity.totalScore.userId1)) {
                            field_points_num.setText(tableEntity.totalScore.score1 + ":" + tableEntity.totalScore.score2);
                        } else {
                            field_points_num.setText(tableEntity.totalScore.score2 + ":" + tableEntity.totalScore.score1);
                        }
                        // Tab clicks are handled through the tab's internal view, reached by reflection
                        for (int i = 0; i < public_tab_layout.getTabCount(); i++) {
                            TabLayout.Tab tab = public_tab_layout.getTabAt(i);
                            // A null tab or view returns from success entirely, so the
                            // singleScores block below is skipped for this reply.
                            if (tab == null)
                                return;
                            Class c = tab.getClass();
                            try {
                                Field field = c.getDeclaredField("view");
                                field.setAccessible(true);
                                final View view = (View) field.get(tab);
                                if (view == null) {
                                    return;
                                }
                                // The index is kept in the tag so the shared lambda can tell which
                                // tab was clicked.
                                view.setTag(i);
                                view.setOnClickListener(v -> {
                                    int position = (int) view.getTag();
                                    // The click looks up relationGameIds by position, so it relies
                                    // on that list existing whenever tabs are clickable.
                                    channelGameId = tableEntity.totalScore.relationGameIds.get(position) + "";
                                    showProgress();
                                    SFactory.getMatchService().getClubMatchRatingTableDetail(callback, 9, channelGameId);
                                    // The video and gold-goal buttons show only on the last tab of
                                    // an underway match; the gold-goal button also stays hidden
                                    // when matchName contains 欢乐.
                                    if (NullUtil.isNotNull(tableEntity) && "Underway".equals(tableEntity.totalScore.status) && position == channelNames.size() - 1) {
                                        if (tableEntity.totalScore.matchName.contains("欢乐")) {
                                            reported_gold_goal.setVisibility(View.GONE);
                                        } else
                                            reported_gold_goal.setVisibility(View.VISIBLE);
                                        take_a_goal_video.setVisibility(View.VISIBLE);
                                    } else {
                                        take_a_goal_video.setVisibility(View.GONE);
                                        reported_gold_goal.setVisibility(View.GONE);
                                    }

                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // singleScores fills the per-frame list with the two nicknames ordered from
                    // the current user's side; with no frames the divider is hidden.
                    if (NullUtil.isNotNull(tableEntity.singleScores)) {
                        v_line_hold.setVisibility(View.VISIBLE);
                        if (UserUtil.getUserId().equals(tableEntity.totalScore.userId1)) {
                            adapter.setList(tableEntity.singleScores, tableEntity.totalScore.matchUserList.get(0).nickname, tableEntity.totalScore.matchUserList.get(1).nickname);
                        } else {
                            adapter.setList(tableEntity.singleScores, tableEntity.totalScore.matchUserList.get(1).nickname, tableEntity.totalScore.matchUserList.get(0).nickname);
                        }
                    } else {
                        v_line_hold.setVisibility(View.GONE);
                    }
                } else
                    SLog.e(result);
                break;

            case 3:
                // Gold record types (code 3): the description list is built in the same order as
                // value, so index i in the popup maps back to from.get(i).
                dismissProgressIrrevocable();
                SingleResult<ArrayList<MatchRatingGoldRecordEntity>> singleGoldResult = GsonUtil.from(result, new TypeToken
                        <SingleResult<ArrayList<MatchRatingGoldRecordEntity>>>() {
                });
                if (NullUtil.isNotNull(singleGoldResult)) {
                    if (singleGoldResult.status == 0) {

                        ArrayList<String> list = new ArrayList<>();
                        for (MatchRatingGoldRecordEntity matchRatingGoldRecordEntity : singleGoldResult.value) {
                            list.add(matchRatingGoldRecordEntity.description);
                        }
                        showGoldRecordPop(rat_play_title, singleGoldResult.value, list);
                    } else
                        SToast.showShort(context, singleGoldResult.message);
                }
                break;
            case 4:
                // Gold goal report (code 4): any nonzero status shows the fixed
                // one-report-per-game text, not the server message.
                if (GsonUtil.getInt(result, "status") == 0) {
                    SToast.showShort(context, "上报成功");
                } else
                    SToast.showShort(context, "一局比赛只能上报一次搏金进球");
                break;

            case 6:
                dismissProgressIrrevocable();
                SingleResult singleSplendidResult = GsonUtil.from(result, new TypeToken
                        <SingleResult>() {
                });
                if (NullUtil.isNotNull(singleSplendidResult)) {
                    if (singleSplendidResult.status == 0) {
                        DialogUtil.instanceMaterialDialog(context, true, R.string.dealing, getString(R.string.its_working_on_a_wonderful_video), R.string.i_know, (d, w) -> {
                        });

                    } else
                        SToast.showShort(context, singleSplendidResult.message);
                }
                break;
            // The finish check (code 7) either asks the user to confirm with the server's HTML
            // text, or, on a nonzero status, closes the table at once with request 11.
            case 7://获取比赛奖金
                SingleStringResult singleTipsResult = GsonUtil.from(result, new TypeToken
                        <SingleStringResult>() {
                });

                if (singleTipsResult.status == 0) {
                    MyTipsDialog tipsDialog = new MyTipsDialog(context);
                    tipsDialog.setTipsText(HtmlUtil.getTextFromHtml((singleTipsResult.value)));
                    tipsDialog.setLeftBtnText(R.string.cancel);
                    tipsDialog.setRightBtnText(R.string.confirm);
                    // Confirm closes the table; cancel and any other dismissal reset the slide
                    // button so the user can slide again.
                    tipsDialog.setOnRightBtnClick(rightView -> {
                        SFactory.getMatchService().clubTableClose(callback, 11, tableEntity.totalScore.billId);
                        tipsDialog.setOnDialogDismiss();
                    });
                    tipsDialog.setOnLeftBtnClick(leftView -> {
                        slidebtn_finish_matchrating.reset();
                        tipsDialog.setOnDialogDismiss();
                    });
                    tipsDialog.setOnDismiss(d -> slidebtn_finish_matchrating.reset());
                } else
                    SFactory.getMatchService().clubTableClose(callback, 11, tableEntity.totalScore.billId);
                break;
            case 8:
                // Player bill (code 8, sent by tableFinished) sets the pay-button text.
                // onViewClicked later matches on that text, so the strings here and there must
                // stay the same.
                if (GsonUtil.getInt(result, "status") == 0) {
                    SingleResult<ClubTableAllotBillEntity> clubTableAllotBill = GsonUtil.from(result, new TypeToken
                            <SingleResult<ClubTableAllotBillEntity>>() {
                    });
                    clubTableAllotBillEntity = clubTableAllotBill.value;
                    if (NullUtil.isNotNull(clubTableAllotBillEntity)) {
                        switch (clubTableAllotBillEntity.billStatus) {
                            case "NotBill"://初始化。
                                break;
                            case "BillComplete": //已出账。【仅胜方显示，无需支付】。
                                if (UserUtil.getUserId().equals(tableEntity.totalScore.winUserId)) {
                                    rat_play_pay.setText("您是胜方，无需付费");
                                } else {
                                    rat_play_pay.setText("您已支付");
                                    rat_play_pay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                }
                                break;
                            case "AllotComplete": //已分账。【分账方需支付】。
                                // In the two GroupFull types the winner's avatar and name are
                                // shown, and only a positive amount sets the loser's pay text.
                                // PlayerAvg shows the draw background and the current user's own
                                // amount.
                                switch (clubTableAllotBillEntity.allotType) {
                                    case "OrangeGroupFull":
                                    case "BlueGroupFull":
                                        for (MatchUserListEntity matchUserListEntity : tableEntity.totalScore.matchUserList) {
                                            if (matchUserListEntity.userId.equals(tableEntity.totalScore.winUserId)) {
                                                GlideUtil.displayCirlce(user_winer_head, matchUserListEntity.avatar, R.drawable.user_defaute_head);
                                                show_name.setText(matchUserListEntity.nickname);
                                            }
                                        }
                                        if (UserUtil.getUserId().equals(tableEntity.totalScore.winUserId)) {
                                            rat_play_pay.setText("您是胜方，无需付费");
                                        } else if (clubTableAllotBillEntity.amount > 0) {
                                            rat_play_pay.setText(MessageFormat.format("败方支付{0}", StringUtil.formatPriceStr(clubTableAllotBillEntity.amount)));
                                            rat_play_pay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                        }
                                        break;
                                    case "PlayerAvg":
                                        GlideUtil.displayCirlce(user_winer_head, UserUtil.getUser().avatar, R.drawable.user_defaute_head);
                                        show_name.setText(UserUtil.getUser().nickname);
                                        is_win_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_drawbg_max));
                                        if (clubTableAllotBillEntity.amount > 0) {
                                            rat_play_pay.setText(MessageFormat.format("共需要支付{0}", StringUtil.formatPriceStr(clubTableAllotBillEntity.amount)));
                                            rat_play_pay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                                        }
                                        break;
                                }

                                break;
                            default:
                                // Any unlisted billStatus disables the pay button.
                                rat_play_pay.setEnabled(false);
                                break;
                        }

                    }
                } else
                    SToast.showShort(context, GsonUtil.getString(result, "message"));
                break;
            case 11://结束比赛
                SingleResult singlePayOrderResult1 = GsonUtil.from(result, new TypeToken
                        <SingleResult>() {
                });

                // A nonzero close status other than -1015 shows the server message; -1015 shows
                // nothing.
                if (NullUtil.isNotNull(singlePayOrderResult1)) {
                    if (singlePayOrderResult1.status != 0) {
                        if (singlePayOrderResult1.status != -1015) {
                            SToast.showShort(context, singlePayOrderResult1.message);
                        }
                    }
                }
                break;
            // Per-game detail (code 9, from a tab click): the adapter is cleared before refill.
            // Nicknames still come from the request-1 tableEntity, but which side is the user's
            // comes from this reply's userId1.
            case 9://获取比赛详情
                dismissProgress();
                SingleResult<ClubTableEntity> clubTableEntity1 = GsonUtil.from(result, new TypeToken
                        <SingleResult<ClubTableEntity>>() {
                });
                ClubTableEntity clubTableEntity2 = clubTableEntity1.value;
                if (clubTableEntity2.singleScores != null) {
                    v_line_hold.setVisibility(View.VISIBLE);
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    if (UserUtil.getUserId().equals(clubTableEntity2.totalScore.userId1)) {
                        adapter.setList(clubTableEntity2.singleScores, tableEntity.totalScore.matchUserList.get(0).nickname, tableEntity.totalScore.matchUserList.get(1).nickname);
                    } else {
                        adapter.setList(clubTableEntity2.singleScores, tableEntity.totalScore.matchUserList.get(1).nickname, tableEntity.totalScore.matchUserList.get(0).nickname);
                    }
                    if (UserUtil.getUserId().equals(clubTableEntity2.totalScore.userId1)) {
                        field_points_num.setText(clubTableEntity2.totalScore.score1 + ":" + clubTableEntity2.totalScore.score2);
                    } else {
                        field_points_num.setText(clubTableEntity2.totalScore.score2 + ":" + clubTableEntity2.totalScore.score1);
                    }
                } else {
                    v_line_hold.setVisibility(View.GONE);
                }
                break;
            // Server time, used by tableUnFinished to start the clock. If reply 1 arrived before
            // this one, the clock is set here.
            case 12:
                SingleStringResult singleStringResult = GsonUtil.from(result, new TypeToken
                        <SingleStringResult>() {
                });

                sysDate = singleStringResult.value;
                if (NullUtil.isNotNull(tableEntity) && "Using".equals(tableEntity.tableStatus) && "Underway".equals(tableEntity.totalScore.status))
                    tableUnFinished();
                break;

        }
    }

    /**
     * Switches to the in-progress layout and, when both times are known, sets the clock from
     * server time minus begin time. For example, 125 seconds apart gives minute 2 and second 5,
     * shown as 02:05 on the next tick.
     */
    private void tableUnFinished() {//正在进行
        rat_play_title.setText(tableEntity.totalScore.matchName + "进行中");
        billId = tableEntity.totalScore.billId;
        playingMethod = tableEntity.totalScore.playingMethod;
        beginDate = tableEntity.totalScore.beginTime;
        if (sysDate != null && beginDate != null) {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                // Both strings must match yyyy-MM-dd HH:mm:ss; a parse failure is only printed and
                // leaves the clock where it was.
                long endTime = dfs.parse(sysDate).getTime() / 1000;
                long startTime = dfs.parse(beginDate).getTime() / 1000;
                long between_days = (endTime - startTime);
                minute = (int) (between_days / 60);
                second = (int) (between_days % 60);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        rat_play_cancel.setVisibility(View.VISIBLE);
        match_count_down.setVisibility(View.VISIBLE);
        slidebtn_finish_matchrating.setVisibility(View.VISIBLE);
        take_a_goal_video.setVisibility(View.VISIBLE);
        rat_play_show_head.setVisibility(View.GONE);
        rat_play_pay.setVisibility(View.GONE);
        if (tableEntity.totalScore.matchName.contains("欢乐")) {
            reported_gold_goal.setVisibility(View.GONE);
        } else
            reported_gold_goal.setVisibility(View.VISIBLE);

    }

    /**
     * Switches to the finished layout and sends request 8 for the bill, whose reply sets the pay
     * text.
     */
    private void tableFinished() {
        rat_play_title.setText(tableEntity.totalScore.matchName + "完成");
        billId = tableEntity.totalScore.billId;
        SFactory.getMatchService().getClubPlayerBill(callback, 8, billId);
        playingMethod = tableEntity.totalScore.playingMethod;
        rat_play_cancel.setVisibility(View.GONE);
        match_count_down.setVisibility(View.GONE);
        slidebtn_finish_matchrating.setVisibility(View.GONE);
        reported_gold_goal.setVisibility(View.GONE);
        take_a_goal_video.setVisibility(View.GONE);
        rat_play_show_head.setVisibility(View.VISIBLE);
        rat_play_pay.setVisibility(View.VISIBLE);
        // With a winner, the winner background and that player's avatar and name are shown; with
        // no winner, the draw background and the current user's own avatar.
        if (NullUtil.isNotNull(tableEntity.totalScore.winUserId)) {
            is_win_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_winnerbg_max));
            for (MatchUserListEntity matchUserListEntity : tableEntity.totalScore.matchUserList) {
                if (matchUserListEntity.userId.equals(tableEntity.totalScore.winUserId)) {
                    GlideUtil.displayCirlce(user_winer_head, matchUserListEntity.avatar, R.drawable.user_defaute_head);
                    show_name.setText(matchUserListEntity.nickname);
                }
            }
        } else {
            GlideUtil.displayCirlce(user_winer_head, UserUtil.getUser().avatar, R.drawable.user_defaute_head);
            show_name.setText(UserUtil.getUser().nickname);
            is_win_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_drawbg_max));
        }
    }

    /**
     * A failed finish check (7) or close (11) resets the slide button, so the user can retry the
     * finish.
     */
    @Override
    protected void failure(int requestCode, String errorMsg) {
        super.failure(requestCode, errorMsg);
        dismissProgressIrrevocable();
        switch (requestCode) {
            case 7:
            case 11:
                SToast.showShort(context, "结束失败");
                slidebtn_finish_matchrating.reset();
                break;
        }
    }

    @OnClick({R.id.take_a_goal_video, R.id.reported_gold_goal, R.id.rat_play_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_a_goal_video://精彩一球
                showProgressIrrevocable();
                // Without a loaded table and score the video request is skipped, but the progress
                // shown just above stays up.
                if (NullUtil.isNotNull(tableEntity) && NullUtil.isNotNull(tableEntity.totalScore)) {
                    SFactory.getMatchService().clubMatchRatingVideoSplendid(callback, 6, channelGameId);
                }
                break;
            case R.id.reported_gold_goal://搏金进球上报
                showProgressIrrevocable();
                SFactory.getMatchService().getClubMatchRatingGoldRecordType(callback, 3);
                break;
            case R.id.rat_play_pay://结算
                // Chooses the next step from the text that case 8 or mTimerTask put on the button.
                // contains is used because the winner text may end in a countdown such as （3）.
                String payStr = rat_play_pay.getText().toString();

                Bundle bundle = new Bundle();
                bundle.putString("playingMethod", playingMethod);
                bundle.putString("billId", billId);
                if (NullUtil.isNotNull(payStr)) {
                    rat_play_pay.setEnabled(true);
                    if (payStr.contains("您是胜方，无需付费")) {
                        ActivityUtil.startActivity(context, MatchRatingCompletedActivity.class, bundle);
                        finish();
                    } else if (payStr.contains("您已支付")) {
                        ActivityUtil.startActivity(context, MatchRatingCompletedActivity.class, bundle);
                        finish();
                    } else if (NullUtil.isNotNull(clubTableAllotBillEntity)) {
                        // Any other non-empty text, such as a loser's amount, opens the order
                        // detail with the bill's orderNo and keeps this screen open.
                        ActivityUtil.startActivity(context, IndentDetailActivity.class, "orderNo", clubTableAllotBillEntity.orderNo);

                    }
                } else {
                    // An empty text disables the button.
                    rat_play_pay.setEnabled(false);
                }
                break;
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initView() {
        super.initView();
        // The status bar is made translucent on KitKat and later so the layout can draw under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4 全透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        adapter = new MatchFieldAreaAdapter(context, 1);
        recyclerview.setAdapter(adapter);
        public_tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager != null) {
            // A partial wake lock that is not reference counted, so one release frees it. It is
            // released at the winner auto-exit or in onDestroy; the 80 minute timeout also ends it.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire(80 * 60 * 1000L);
        }
        slidebtn_finish_matchrating.setOnSlideListner(new SlideListner() {
            @Override
            public void slideOver() {
                showProgress();
                // Finishing starts with request 7, a check of the rating amount for this table;
                // its reply decides whether to confirm before request 11 closes the table.
                SFactory.getMatchService().checkRatingAmount(callback, 7, tableEntity.tableId);
            }

            @Override
            public void slideRestart() {

            }
        });
        nest_scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // isShow makes each scroll direction start the toolbar animation once, not on every
            // scroll event.
            boolean isShow = true;//布局是否可见，默认可见TitleView

            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down the content (scrollY growing) slides the toolbar up by its own
                // height; scrolling back shows it again.
                if ((scrollY - oldScrollY) > 0 && isShow) {//上滑
                    isShow = false;
                    rl_toolbar.animate().translationY(-rl_toolbar.getHeight());
                } else if ((scrollY - oldScrollY) < 0 && !isShow) {//下滑
                    isShow = true;
                    rl_toolbar.animate().translationY((float) 0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from another screen reloads the detail
        // and resyncs the clock.
        SFactory.getMatchService().getAppSystemtime(callback, 12);
        SFactory.getMatchService().getClubMatchRatingDetail(callback, 1, firstGameId);
    }

    @Override
    public void initData() {
        super.initData();
        // Both tasks start at once and repeat every 1000 ms on the Timer's thread; each posts its
        // UI work back to the main thread.
        timer = new Timer();
        timer.schedule(task, 0, 1000);//时间计算
        timer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // relevanceId becomes the first id sent by request 1.
        firstGameId = intent.getStringExtra("relevanceId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static clock is zeroed, and the timer cancelled, so no tick touches views after
        // destroy.
        second = 0;
        minute = 0;
        if (NullUtil.isNotNull(timer))
            timer.cancel();
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();

        if (NullUtil.isNotNull(channelNames)) {
            channelNames.clear();
        }
    }

    /**
     * 实时刷新UI
     */
    private TimerTask task = new TimerTask() {

        // Ticks once a second while any detail has loaded, rolling 59 seconds into the next
        // minute, so 02:59 becomes 03:00.
        @Override
        public void run() {
            if (NullUtil.isNotNull(tableEntity)) {
                runOnUiThread(() -> {
                    if (second == 59) {
                        minute += 1;
                        second = 0;
                    } else
                        second += 1;
                    match_count_down.setText(MessageFormat.format("{0}" + getString(R.string.colon_mark_english) + "{1}", alignmentString(minute), alignmentString(second)));
                });
            }
        }
    };

    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs only for a table that is no longer in use, whose score is Finished, and whose
            // winner is the current user.
            if (tableEntity != null && !"Using".equals(tableEntity.tableStatus))
                if (tableEntity.totalScore != null && "Finished".equals(tableEntity.totalScore.status))
                    runOnUiThread(() -> {
                        if (NullUtil.isNotNull(tableEntity.totalScore.winUserId) && UserUtil.getUserId().equals(tableEntity.totalScore.winUserId)) {
                            // validTime starts at 5, so the text counts 5, 4, 3, 2, 1, 0. On the
                            // tick that finds 0 it opens the completed screen with playingMethod
                            // and billId, stops both tasks and closes this screen.
                            long seconds = validTime % 60;
                            rat_play_pay.setText(MessageFormat.format("您是胜方，无需付费（{0}）", seconds));
                            if (validTime <= 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("playingMethod", playingMethod);
                                bundle.putString("billId", billId);
                                ActivityUtil.startActivity(context, MatchRatingCompletedActivity.class, bundle);
                                wakeLock.release();
                                mTimerTask.cancel();
                                task.cancel();
                                finish();
                            } else {
                                validTime--;
                            }
                        }
                    });
        }
    };

    /**
     * A refresh event from EventBus reruns the two onResume requests on the UI thread, once a
     * first game id is known.
     */
    @Subscribe
    public void K8RefreshMsg(K8RefreshMsgEvent k8RefreshMsgEvent) {
        if (context != null) {
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (NullUtil.isNotNull(firstGameId))
                        onResume();
                }
            });
        }
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    /**
     * 时分秒字符串占位
     */
    public String alignmentString(int time) {
        String s = "";
        if (time < 10) {
            s = "0" + time;
        } else {
            s = "" + time;
        }
        return s;
    }

    /**
     * 校正tab下标和偏移
     */
    private void recomputeTlOffset1(final int position) {

        if (public_tab_layout.getTabAt(position) != null)
            public_tab_layout.getTabAt(position).select();
        int left = (int) (getTablayoutOffsetWidth(position) * context.getResources()
                .getDisplayMetrics().density);
        public_tab_layout.post(() -> public_tab_layout.smoothScrollTo(left, 0));
    }

    /**
     * 获取偏移量
     */
    private int getTablayoutOffsetWidth(final int position) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < position; i++) {
            titles.append(channelNames.get(i));
        }
        int tabWidth = 14 * titles.length();
        int tablayoutOffsetWidth = 12 * position + tabWidth;
        return tablayoutOffsetWidth;
    }

    /**
     * Opens a bottom popup of gold-goal types over a cover dimmed to 0.8 alpha. Picking a row asks
     * for confirmation, and only the positive button sends request 4 with channelGameId and that
     * row's type.
     */
    public void showGoldRecordPop(View v, ArrayList<MatchRatingGoldRecordEntity> from, ArrayList<String> list) {
        ScreenUtil.setCoverViewAlpha(public_cover_view, 0.8f);
        View contentView = LayoutInflater.from(context).inflate(R.layout.public_dialog_lv_layout, null);
        ListView lv = (ListView) contentView.findViewById(R.id.public_dialog_lv);
        TextView cancle = (TextView) contentView.findViewById(R.id.public_dialog_tv);
        // The popupWindow field is assigned below, before any click can happen, so both lambdas
        // dismiss this same popup.
        cancle.setOnClickListener(c -> popupWindow.dismiss());
        ChatMenuPopAdapter menuPopAdapter = new ChatMenuPopAdapter(context, list);
        menuPopAdapter.setType(1);
        lv.setAdapter(menuPopAdapter);
        lv.setOnItemClickListener((adapterView, view, i, l) -> {
            DialogUtil.instanceMaterialDialog(context, true, "确认上报" + from.get(i).description + "?", R.string.__picker_yes, R.string.cancel, (d, w) -> {
                if (w == DialogAction.POSITIVE)
                    SFactory.getMatchService().getClubMatchRatingGoldRecord(callback, 4, channelGameId, from.get(i).type + "");
            });
            popupWindow.dismiss();
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Dismissal by any path, whether cancel, row pick or an outside touch, restores the cover
        // to full alpha.
        popupWindow.setOnDismissListener(() -> {
            ScreenUtil.setCoverViewAlpha(public_cover_view, 1.0f);
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popu_animation_translate_top_bottom_500);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public int getContentViewId() {
        // The layout here supplies every view bound with @BindView above.
        return R.layout.fight_match_rating_detail;
    }
}
