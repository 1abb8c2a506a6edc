package com.ny.android.customer;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.activity.MatchRatingDetailActivity;
import com.ny.android.customer.fight.fragment.FightFragment;
import com.ny.android.customer.find.club.activity.BillingActivity;
import com.ny.android.customer.find.club.entity.newClub.TableData;
import com.ny.android.customer.find.main.entity.AppDialogEntity;
import com.ny.android.customer.find.main.entity.CloseDrawerEvent;
import com.ny.android.customer.find.main.entity.RefreshK8TipEvent;
import com.ny.android.customer.find.main.fragment.FindFragment;
import com.ny.android.customer.info.event.IsLoginForAttention;
import com.ny.android.customer.info.event.PushMessageLogoutEvent;
import com.ny.android.customer.info.service.SGeTuiIntentService;
import com.ny.android.customer.info.service.SGeTuiService;
import com.ny.android.customer.message.constant.NewHxMessageEvent;
import com.ny.android.customer.message.fragment.LoginMessageFragment;
import com.ny.android.customer.message.fragment.MessageFragment;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.main.db.MessageTypeDbUtil;
import com.ny.android.customer.my.main.event.MyFragmentBadgeEvent;
import com.ny.android.customer.my.main.fragment.MyFragment;
import com.ny.android.customer.my.setting.update.SoftUpdate;
import com.ny.android.customer.publics.broadcast.NetworkConnectReceiver;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.LoginOutUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.ny.android.customer.util.WebJumpUtils;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.view.imageview.SelectorImageView;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;
import com.view.dialog.LoginDialogActivity;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen with four bottom tabs (find, fight, message, my). Each tab's fragment is created
 * once and then only shown or hidden, so tab state survives switching.
 */
public class SNKMainActivity extends BaseActivity {
    @BindView(R.id.main_message_img_layout)
    BadgeLayout main_message_img_layout;
    @BindView(R.id.main_message_bonus_layout)
    FrameLayout main_message_bonus_layout;
    @BindView(R.id.main_my_news_layout)
    BadgeLayout main_my_news_layout;
    @BindView(R.id.tab_find)
    SelectorImageView tab_find;
    @BindView(R.id.tab_fight)
    SelectorImageView tab_fight;
    @BindView(R.id.tab_message)
    SelectorImageView tab_message;
    @BindView(R.id.tab_my)
    SelectorImageView tab_my;
    /**
     * 比赛详情
     */
    @BindView(R.id.match_details_layout)
    LinearLayout match_details_layout;
    /**
     * Either "show" or "hide". Set only by the match status reply; the match details bar may
     * appear only while this is "show", the user is logged in and tab 0 is selected.
     */
    String canshow = "hide";
    private FindFragment findFragment;
    private FightFragment loginFightFragment;
    /**
     * 消息Fragment
     */
    private MessageFragment messageFragment;
    /**
     * 登录消息Fragment
     */
    private LoginMessageFragment loginMessageFragment;

    private MyFragment myFragment;
    private NetworkConnectReceiver networkConnectReceiver;
    private String fromWebStr;
    /**
     * Tab to reselect on the next onResume; -1 means none, and onResume always resets it to -1.
     */
    private int selectIndex = -1;
    /**
     * Tab last passed to setSelection; checked before the match details bar is shown.
     */
    private int tabIndex = 0;

    /**
     * Handles replies by request code: 1 and 2 store the system and trend message counts and show
     * them on the badge, 6 is the match status, 7 is the unclaimed bonus count.
     */
    @Override
    protected void success(int what, String result) {
        super.success(what, result);
        switch (what) {
            case 1: {
                SingleIntResult singleResult = GsonUtil.from(result, SingleIntResult.class);
                int sysCount = singleResult.value;
                MessageTypeDbUtil.getInstance().resetSystemMsgCount(sysCount);
                showMsgUnreadTip();
            }
            break;
            case 2: {
                SingleIntResult singleResult = GsonUtil.from(result, SingleIntResult.class);
                int trendCount = singleResult.value;
                MessageTypeDbUtil.getInstance().resetTrendMsgCount(trendCount);
                showMsgUnreadTip();
            }
            break;
            // Case 6 returns instead of breaking, so nothing after the switch runs for it.
            case 6: {
                final SingleResult<TableData> tableResult = GsonUtil.from(result, new TypeToken<SingleResult<TableData>>() {
                });
                switch (tableResult.status) {
                    // Status 0 means there is a match to show; any other status hides the bar and
                    // clears canshow.
                    case 0: {
                        canshow = "show";
                        if (UserUtil.isLogin() && tabIndex == 0 && !canshow.equals("hide")) {
                            match_details_layout.setVisibility(View.VISIBLE);
                        } else {
                            match_details_layout.setVisibility(View.GONE);
                        }
                        // A "K8" match opens the rating detail screen; any other type opens
                        // billing for the same billId.
                        if ("K8".equals(tableResult.value.playingMethodType)) {
                            match_details_layout.setOnClickListener(view -> ActivityUtil.startActivity(context, MatchRatingDetailActivity.class, "billId", tableResult.value.billId));

                            return;
                        }

                        match_details_layout.setOnClickListener(view -> ActivityUtil.startActivity(context, BillingActivity.class, "billId", tableResult.value.billId));


                    }
                    break;
                    default: {
                        canshow = "hide";
                        match_details_layout.setVisibility(View.GONE);
                    }
                    return;
                }

            }
            return;
            case 7: {
                // Any count above zero shows the bonus marker. INVISIBLE keeps its layout space,
                // unlike GONE.
                double count = GsonUtil.getDouble(result, "value");
                if (count > 0) {
                    main_message_bonus_layout.setVisibility(View.VISIBLE);
                } else {
                    main_message_bonus_layout.setVisibility(View.INVISIBLE);
                }
            }
            break;
            case 8:
                AppDialogEntity dialogEntity = GsonUtil.from(result,
                        AppDialogEntity.class);
                break;


            default:
                break;
        }
    }

    @Override
    protected void failure(int what, String result) {
        super.failure(what, result);

    }

    @Subscribe
    public void updateMyBadge(MyFragmentBadgeEvent event) {

        runOnUiThread(runnable);
    }


    @Subscribe
    public void hXNewMessage(NewHxMessageEvent event) {
        if (messageFragment != null)
            messageFragment.onRefresh();
        runOnUiThread(runnable);
    }

    /**
     * Sticky, so the last IsLoginForAttention posted (onResume posts one after login) is also
     * delivered on registration. Reselecting the current tab lets tab 2 swap LoginMessageFragment
     * for MessageFragment.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void loginEvent(IsLoginForAttention event) {
        if (tab_fight.isChecked()) {
            setSelection(1);

        }
        if (tab_message.isChecked()) {
            setSelection(2);
        }
    }


    /**
     * 登录推送
     *
     * @param event 推送信息
     */
    @Subscribe
    public void loginLogoutEvent(PushMessageLogoutEvent event) {
        String tokenStr = SharedPreferenceUtil.get(context, "token", null);
        if (NullUtil.isNotNull(tokenStr)) {
            if (event.token.equals(tokenStr)) {
                LoginOutUtil.getInstance().loginOut(context);
                final String hintStr = "你的K8账号已于" + DateUtil.getFormat(new Date(), "HH:mm") + "在另外一台手机登录，" +
                        "请重新登录。";
                ActivityUtil.startActivity(context, LoginDialogActivity.class, "hint", hintStr);
            }
        }
    }

    /**
     * When logged out both badges are set to 0, so stale counts are cleared after logout.
     */
    private void showMsgUnreadTip() {
        int chatUnreadCount = 0;
        int myUnreadCount = 0;
        if (UserUtil.isLogin()) {
            chatUnreadCount = MessageTypeDbUtil.getInstance().getAllMsgSumCount();
            int orderCount = MessageTypeDbUtil.getInstance().getMyOrderMsgCount();
            int videoCount = MessageTypeDbUtil.getInstance().getMyVideoMsgCount();
            myUnreadCount = orderCount + videoCount;
        }
        main_message_img_layout.setBadge(chatUnreadCount);
        main_my_news_layout.setBadge(myUnreadCount);

    }

    /**
     * One shared Runnable, so each event does not allocate a new one.
     */
    private Runnable runnable = this::showMsgUnreadTip;

    @Override
    public boolean isRegistEventBus() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_default);
    }

    @Override
    public boolean isShowToolbarBack() {
        return false;
    }


    @Override
    public int getContentViewId() {
        return R.layout.snk_main;
    }


    /**
     * layoutParams is captured here; setMargins uses it and must not run before initView.
     */
    @Override
    public void initView() {
        super.initView();
        setSelection(getIntent().getIntExtra("fromRout", 0));
        if (UserUtil.isLogin()) {

            ImHelper.getInstance().LoadConversionAndGroupData();

        }
        initNetWorkConnectReceiver();
        // A non-empty "fromWebStr" extra from the launching intent is handed to WebJumpUtils once
        // the tabs exist.
        if (NullUtil.isNotNull(this.fromWebStr)) {
            new WebJumpUtils(context, fromWebStr);
        }
        layoutParams = (RelativeLayout.LayoutParams) match_details_layout.getLayoutParams();
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        fromWebStr = intent.getStringExtra("fromWebStr");
        // "fromRout" selects the starting tab, 0 by default. Any exception from setSelection is
        // caught and printed, so startup continues. A value outside 0–3 selects no fragment, but
        // it still sets tabIndex and hides the match bar.
        int fromRout = intent.getIntExtra("fromRout", 0);
        try {
            setSelection(fromRout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
        String userId = UserUtil.getUserId();
        //登录成功过启动后
        if (UserUtil.isLogin() && NullUtil.isNotNull(userId)) {
            ImHelper.getInstance().login(UserUtil.getUserId());
            SFactory.getMyAttributeService().getMySystemMessageCount(callback, 1);
            SFactory.getMyAttributeService().getMyTrendMessageCount(callback, 2);
        }
        // The full app update check is skipped when launched from the loading screen; the patch
        // check always runs.
        boolean isFromLoadingActivity = getIntent().getBooleanExtra("isFromLoadingActivity", false);
        if (!isFromLoadingActivity) {
            SNKMainActivityPermissionsDispatcher.updataAppWithPermissionCheck(this);
        }
        SNKMainActivityPermissionsDispatcher.updataPatchAppWithPermissionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMsgUnreadTip();
        // Push service and intent service are registered again on every resume.
        PushManager.getInstance().initialize(context.getApplicationContext(), SGeTuiService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), SGeTuiIntentService.class);
        String userId = UserUtil.getUserId();

        // Counts and bonus are refreshed on each resume while logged in; when logged out the bonus
        // marker and match bar are hidden instead.
        if (UserUtil.isLogin() && NullUtil.isNotNull(userId)) {
            SFactory.getMyAttributeService().getMySystemMessageCount(callback, 1);
            SFactory.getMyAttributeService().getMyTrendMessageCount(callback, 2);
            SFactory.getMatchService().queryUserUnGettedBonus(callback, 7);

        } else {
            main_message_bonus_layout.setVisibility(View.INVISIBLE);
            match_details_layout.setVisibility(View.GONE);
        }
        if (selectIndex == 0) {
            setSelection(0);
        } else if (selectIndex == 1) {
            setSelection(1);
        }
        selectIndex = -1;
        if (UserUtil.isLogin()) {
            EventBus.getDefault().postSticky(new IsLoginForAttention(0));
        }
        // Runs after the reselection above, so it uses the final tabIndex.
        if (UserUtil.isLogin() && tabIndex == 0 && !canshow.equals("hide")) {
            match_details_layout.setVisibility(View.VISIBLE);
        } else {
            match_details_layout.setVisibility(View.GONE);
        }

    }

    RelativeLayout.LayoutParams layoutParams;

    /**
     * Top margin is the tip height plus 38dp on KitKat and later, 18dp before. Example: density
     * 2.0, tip height 40px gives 76 + 40 = 116px on KitKat. k8Tip_w is not used.
     */
    private void setMargins(int k8Tip_w, int k8Tip_h) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.setMargins(0, DipUtil.dip2px(context, 38) + k8Tip_h, 0, 0);
        } else {
            layoutParams.setMargins(0, DipUtil.dip2px(context, 18) + k8Tip_h, 0, 0);
        }


        match_details_layout.setLayoutParams(layoutParams);


    }

    /**
     * Each tip refresh moves the match bar below the tip and, if logged in, requests the match
     * status (reply code 6).
     */
    @Subscribe
    public void K8TipEvent(RefreshK8TipEvent k8TipEvent) {


        setMargins(k8TipEvent.k8Tip_w, k8TipEvent.k8Tip_h);

        String userId = UserUtil.getUserId();

        if (UserUtil.isLogin() && NullUtil.isNotNull(userId)) {
            SFactory.getMatchService().getClubMatchRatingStatus(callback, 6);

        } else {
            main_message_bonus_layout.setVisibility(View.INVISIBLE);
            match_details_layout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterNetworkReceiver();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored. Request 2 with "isShowSnooker" true returns to the
        // find tab.
        if (data != null) {
            switch (requestCode) {
                case 2: {

                    if (data.getBooleanExtra("isShowSnooker", false)) {
                        setSelection(0);
                    }

                }
                break;
            }
        }
    }

    /**
     * 2秒内，点2次退出程序
     */
    private long firstTime = 0;

    /**
     * Every key event, including key-up, first asks drawers to close.
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        EventBus.getDefault().post(new CloseDrawerEvent());
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                long secondTime = System.currentTimeMillis();
                // A back press more than 2000 ms after the previous one only shows the hint and is
                // consumed. Example: presses at 10,000 and 11,500 ms exit; 10,000 and 12,500 show
                // the hint again. firstTime starts at 0, so the first press always shows the hint.
                if (secondTime - firstTime > 2000) {
                    SToast.showLong(this, "再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                } else {
                    // On the second press the event still falls through to super after finishing.
                    finish();
                    try {
                        ActivityStackUtil.getInstanse().exit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @OnClick({R.id.tab_find, R.id.tab_fight, R.id.tab_message, R.id.tab_my})
    void onTabClicked(SelectorImageView v) {
        EventBus.getDefault().post(new CloseDrawerEvent());

        switch (v.getId()) {
            case R.id.tab_find:
                setSelection(0);

                break;
            case R.id.tab_fight:
                setSelection(1);

                break;
            case R.id.tab_message:
                setSelection(2);

                break;
            case R.id.tab_my:
                setSelection(3);

                break;
            default:
                break;
        }
    }

    /**
     * 填充下方选项按钮的fragment内容
     *
     * @param i 选中的底部标签序号
     */
    private void setSelection(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        tabIndex = i;
        switch (i) {
            case 0:
                tab_find.toggle(true);
                tab_fight.toggle(false);
                tab_message.toggle(false);
                tab_my.toggle(false);
                if (loginFightFragment != null)
                    ft.hide(loginFightFragment);
                if (messageFragment != null)
                    ft.hide(messageFragment);
                if (loginMessageFragment != null)
                    ft.hide(loginMessageFragment);
                if (myFragment != null)
                    ft.hide(myFragment);
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    ft.add(R.id.content, findFragment);
                } else {
                    ft.show(findFragment);
                }
                break;
            case 1:
                tab_find.toggle(false);
                tab_fight.toggle(true);
                tab_message.toggle(false);
                tab_my.toggle(false);
                if (findFragment != null)
                    ft.hide(findFragment);
                if (messageFragment != null)
                    ft.hide(messageFragment);
                if (loginMessageFragment != null)
                    ft.hide(loginMessageFragment);
                if (myFragment != null)
                    ft.hide(myFragment);
                if (loginFightFragment == null) {
                    loginFightFragment = new FightFragment();
                    ft.add(R.id.content, loginFightFragment);
                } else {
                    ft.show(loginFightFragment);
                }
                break;
            case 2:
                tab_find.toggle(false);
                tab_fight.toggle(false);
                tab_message.toggle(true);
                tab_my.toggle(false);
                if (UserUtil.isLogin()) {

                    if (findFragment != null)
                        ft.hide(findFragment);
                    if (loginFightFragment != null)
                        ft.hide(loginFightFragment);
                    if (myFragment != null)
                        ft.hide(myFragment);
                    if (loginMessageFragment != null)
                        ft.hide(loginMessageFragment);
                    if (messageFragment == null) {
                        messageFragment = new MessageFragment();
                        ft.add(R.id.content, messageFragment);
                    } else {
                        ft.show(messageFragment);
                    }
                } else {
                    if (findFragment != null)
                        ft.hide(findFragment);
                    if (loginFightFragment != null)
                        ft.hide(loginFightFragment);
                    if (myFragment != null)
                        ft.hide(myFragment);
                    if (messageFragment != null)
                        ft.hide(messageFragment);
                    if (loginMessageFragment == null) {
                        loginMessageFragment = new LoginMessageFragment();
                        ft.add(R.id.content, loginMessageFragment);
                    } else {
                        ft.show(loginMessageFragment);
                    }
                }
                break;
            case 3:
                tab_find.toggle(false);
                tab_fight.toggle(false);
                tab_message.toggle(false);
                tab_my.toggle(true);
                if (findFragment != null)
                    ft.hide(findFragment);
                if (loginFightFragment != null)
                    ft.hide(loginFightFragment);
                if (messageFragment != null)
                    ft.hide(messageFragment);
                if (loginMessageFragment != null)
                    ft.hide(loginMessageFragment);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    ft.add(R.id.content, myFragment);
                } else {
                    ft.show(myFragment);
                }
                break;
        }
        // The match bar is checked on every tab change, so leaving tab 0 hides it.
        if (UserUtil.isLogin() && tabIndex == 0 && !canshow.equals("hide")) {
            match_details_layout.setVisibility(View.VISIBLE);
        } else {
            match_details_layout.setVisibility(View.GONE);
        }
        // Allows state loss because this can run from events and results after the state has been
        // saved; the tab change may then not be restored.
        ft.commitAllowingStateLoss();
    }


    /**
     * 把申请到的每个Fragment全部记录下来
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (findFragment == null && fragment instanceof FindFragment) {
            this.findFragment = (FindFragment) fragment;

        } else if (loginFightFragment == null && fragment instanceof FightFragment) {
            this.loginFightFragment = (FightFragment) fragment;
        } else if (messageFragment == null && fragment instanceof MessageFragment) {
            this.messageFragment = (MessageFragment) fragment;
        } else if (loginMessageFragment == null && fragment instanceof LoginMessageFragment) {
            this.loginMessageFragment = (LoginMessageFragment) fragment;
        } else if (myFragment == null && fragment instanceof MyFragment) {
            this.myFragment = (MyFragment) fragment;
        }
    }

    /**
     * Called only through SNKMainActivityPermissionsDispatcher, once the storage permission is
     * held or granted.
     */
    void updataApp() {
        SoftUpdate.checkUpdateForBackground(context);
    }

    void updataPatchApp() {
        SoftUpdate.checkApatchUpdateForBackground(context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so a granted request runs the check it was made for.
        SNKMainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 初始化注册网络监听广播
     */
    private void initNetWorkConnectReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkConnectReceiver = new NetworkConnectReceiver();
        context.registerReceiver(networkConnectReceiver, intentFilter);
    }

    private void unregisterNetworkReceiver() {
        // Guards against onDestroy running before initView created the receiver.
        if (networkConnectReceiver != null) {
            context.unregisterReceiver(networkConnectReceiver);
        }
    }

}
