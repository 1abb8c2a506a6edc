/*
 * Shows the user's K8 challenge totals, win count and win rate, plus a dot that flags an unclaimed
 * bonus, and sends taps on its entry rows to other screens. Network replies arrive in success
 * keyed by request code: 1 carries the match player stats and 7 the unclaimed bonus amount. Stats
 * are fetched in initData and again whenever a login event is delivered, while the bonus check
 * runs on every onResume. When no user is logged in, the three stat fields show a dash. The scan
 * row goes through FightFragmentPermissionsDispatcher, which calls back into the camera-permission
 * methods here and must be handed the permission result from onRequestPermissionsResult.
 */
package com.ny.android.customer.fight.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.fragment.BaseFragment;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.fight.activity.FriendWarListActivity;
import com.ny.android.customer.fight.activity.GroupLotteryActivity;
import com.ny.android.customer.fight.activity.MyBonusActivity;
import com.ny.android.customer.fight.activity.MyDuelActivity;
import com.ny.android.customer.fight.activity.MyEnemyActivity;
import com.ny.android.customer.fight.entity.MatchUserEntity;
import com.ny.android.customer.find.club.activity.QrCodeScanActivity;
import com.ny.android.customer.info.activity.ScoringRules_JsActivity;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class FightFragment extends BaseFragment {
    /**
     * Bound from the fight layout. These three text views show total challenges, wins and win
     * rate, and are set to a dash whenever the user is found logged out.
     */
    @BindView(R.id.k8_challenge_session)
    TextView k8ChallengeSession;
    @BindView(R.id.k8_victory_count)
    TextView k8VictoryCount;
    @BindView(R.id.k8_challenge_odds)
    TextView k8ChallengeOdds;
    /**
     * Unclaimed-bonus indicator. It is made visible only when the bonus query returns a value
     * above zero; otherwise it is INVISIBLE, so it keeps its layout space.
     */
    @BindView(R.id.my_bonus_point)
    ImageView my_bonus_point;

    /**
     * One click handler for all listed rows, dispatched on view id. Most rows open their screen
     * only when UserUtil.isLogin(context) returns true; the rules row and the match-start row open
     * without that check.
     */
    @OnClick({R.id.k8_challenge_layout, R.id.my_rival_layout, R.id.friends_war_layout, R.id.group_lottery_layout, R.id.participate_in_K8_layout, R.id.my_bonus_layout, R.id.match_start_layout, R.id.scan_changlle_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.participate_in_K8_layout:
                ActivityUtil.startActivity(context, ScoringRules_JsActivity.class);
                break;
            //K8挑战赛入口
            case R.id.k8_challenge_layout:
                if (UserUtil.isLogin(context)) {
                    ActivityUtil.startActivity(context, MyDuelActivity.class);
                }
                break;
            //好友之战
            case R.id.friends_war_layout:
                if (UserUtil.isLogin(context)) {
                    ActivityUtil.startActivity(context, FriendWarListActivity.class);
                }
                break;
            //我的对手
            case R.id.my_rival_layout:
                if (UserUtil.isLogin(context)) {
                    ActivityUtil.startActivity(context, MyEnemyActivity.class);
                }
                break;
            //团购抽奖
            case R.id.group_lottery_layout:
                if (UserUtil.isLogin(context)) {
                    ActivityUtil.startActivity(context, GroupLotteryActivity.class);
                }
                break;
            case R.id.my_bonus_layout:
                if (UserUtil.isLogin(context)) {
                    ActivityUtil.startActivity(context, MyBonusActivity.class);
                }
                break;
            case R.id.match_start_layout:
                // Opens a web page screen that loads the rating challenge rules URL under a
                // localized title.
                ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.Introduction_To_The_Rating_Challenge_Rules, getString(R.string.fight_gold_k8));
                break;
            //扫一扫
            case R.id.scan_changlle_layout:
                if (UserUtil.isLogin(context)) {
                    // Camera permission is checked before the scanner opens. The dispatcher either
                    // starts it at once, shows the rationale dialog, or asks the system for the
                    // permission.
                    FightFragmentPermissionsDispatcher.startScanQrCodeActivityWithPermissionCheck(FightFragment.this);
                }
                break;
        }
    }

    /**
     * Called by the dispatcher only once camera permission is held, either straight away or after
     * the grant result arrives.
     */
    void startScanQrCodeActivity() {
        ActivityUtil.startActivity(context, QrCodeScanActivity.class);
    }

    /**
     * The dispatcher calls this when the system wants a rationale shown. Only confirming the
     * dialog calls request.proceed(), which asks for the permission again.
     */
    @SuppressLint("NoCorrespondingNeedsPermission")
    void startAgainScanQrCodeActivity(PermissionRequest request) {
        DialogUtil.instanceMaterialDialog(context, true, "需要再次访问相机权限吗？", (dialog, which) -> {
            if (which == DialogAction.POSITIVE)
                request.proceed();
        });
    }

    /**
     * Shown when the user refuses but the system would still allow asking again. The empty
     * listener means the dialog only informs.
     */
    void onCameraDenied() {
        DialogUtil.instanceMaterialDialog(context, true, "请授权本应用的相机权限，才能使用扫一扫哦", (dialog, which) -> {
        });
    }

    /**
     * Shown when the permission is refused and no rationale is due, which the dispatcher treats as
     * never-ask-again. Confirming starts the scan activity for result with request code 5.
     */
    void onCameraNeverAskAgain() {
        DialogUtil.instanceMaterialDialog(context, true, "请确认授权管理中，是否将本应用的相机权限打开", (dialog, which) -> {
            if (DialogAction.POSITIVE == which)
                ActivityUtil.startActivityForResult(context, QrCodeScanActivity.class, 5);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can route request code 2 to the matching callback.
        // Without this forwarding, the scanner would never open after a first-time grant.
        FightFragmentPermissionsDispatcher.onRequestPermissionsResult(FightFragment.this, requestCode, grantResults);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fight;
    }

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected void success(int what, String data) {
        super.success(what, data);
        switch (what) {
            case 1:
                // Unwraps the SingleResult envelope. A null value skips the update, so the text
                // views keep their previous contents.
                MatchUserEntity matchUserEntity = GsonUtil.from(data, new TypeToken<SingleResult<MatchUserEntity>>() {
                }).value;
                if (NullUtil.isNotNull(matchUserEntity)) {
                    //总数
                    k8ChallengeSession.setText(String.valueOf(matchUserEntity.allCount));
                    //胜利次数
                    k8VictoryCount.setText(String.valueOf(matchUserEntity.winCount));
                    //胜率
                    if (matchUserEntity.winPercent >= 0) {
                        // The rate arrives as a fraction. For 0.657, times 100 gives 65.7, the int
                        // cast truncates it to 65, and the view shows 65%. Negative values are not
                        // displayed at all.
                        k8ChallengeOdds.setText(String.valueOf(((int) (matchUserEntity.winPercent * 100) + "%")));
                    }
                }
                break;
            case 7:
                // Reads the top-level value field as a number. For example, 0 hides the dot and
                // 12.5 shows it.
                if (GsonUtil.getDouble(data, "value") > 0f)
                    my_bonus_point.setVisibility(View.VISIBLE);
                else
                    my_bonus_point.setVisibility(View.INVISIBLE);
                break;

        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the bonus dot refreshes each time the fragment comes back to
        // the foreground. The stats are only blanked here, not fetched again; fetching happens in
        // initData and loginEvent.
        super.onResume();
        SFactory.getMatchService().queryUserUnGettedBonus(callback, 7);
        if (!UserUtil.isLogin()) {
            k8ChallengeSession.setText(String.valueOf("-"));
            k8VictoryCount.setText(String.valueOf("-"));
            k8ChallengeOdds.setText(String.valueOf("-"));
        }
    }

    /**
     * Sticky subscription, so on registration the most recently posted IsLoginForAttention is also
     * delivered. A login that happened before this fragment existed still triggers the stats
     * fetch. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void loginEvent(IsLoginForAttention event) {
        if (UserUtil.isLogin()) {
            SFactory.getMatchService().getMatchRatingPlayer(callback, 1, "Score", null);
        } else {
            k8ChallengeSession.setText(String.valueOf("-"));
            k8VictoryCount.setText(String.valueOf("-"));
            k8ChallengeOdds.setText(String.valueOf("-"));
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Initial stats fetch, made only for a logged-in user and tagged with request code 1 so
        // that success parses the reply as MatchUserEntity.
        if (UserUtil.isLogin()) {
            SFactory.getMatchService().getMatchRatingPlayer(callback, 1, "Score", UserUtil.getUserId());
        }
    }
}
