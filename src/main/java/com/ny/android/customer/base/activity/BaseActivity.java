/*
 * Base for the app's screens: onCreate runs a fixed setup sequence that subclasses fill in through
 * hooks, and the other lifecycle methods attach and detach shared services. Each screen gets one
 * request callback, which forwards results to the overridable success and failure hooks and then
 * redirects to binding, profile completion or login based on the status field of the response. A
 * chat connection listener is created once and registered only while the screen is resumed, and
 * analytics page tracking follows the same resume and pause pairing. onDestroy undoes what
 * onCreate set up and reopens the main screen if none is on the activity stack.
 */
package com.ny.android.customer.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKLoadingActivity;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.SNKWelcomeActivity;
import com.ny.android.customer.base.request.PublicHeaderUtil;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.info.service.SGeTuiIntentService;
import com.ny.android.customer.info.service.SGeTuiService;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.my.userinfo.activity.CompleteInfoActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.publics.statistics.UmengStatisticsUtils;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.LoginOutUtil;
import com.zalneto.android.core.base.activity.BaseInterActivity;
import com.zalneto.android.core.base.inter.IButterKnife;
import com.zalneto.android.core.base.inter.IHttpHeader;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.AppUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.ExecutorUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.SharedPreferenceUtil;
import com.zalneto.android.core.util.StatusBarFontUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;
import com.umeng.analytics.MobclickAgent;
import com.view.dialog.LoginDialogActivity;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 核心基类
 */
public abstract class BaseActivity extends BaseInterActivity
        implements IButterKnife, IHttpHeader {
    /**
     * Holds the subclass name. It is the analytics page key; requests are tagged with this
     * instance, so closing one screen does not cancel another's requests.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Created in onCreate, added to the chat client in onResume and removed in onPause, so
     * disconnect events are handled only while this screen is resumed.
     */
    private EMConnectionListener connectionListener;
    /**
     * The same object as this; set in onCreate and again in onResume, and used for dialogs,
     * toasts, navigation and the request callback.
     */
    protected BaseActivity context;
    /**
     * Built in onCreate before any hook runs, set to null in onDestroy, and rebuilt by onResume if
     * it is null.
     */
    protected RequestCallback2 callback;

    @Override
    public void bind() {
        ButterKnife.bind(this);
    }

    @Override
    public Params getPublicHeaders() {
        return PublicHeaderUtil.getPublicHeaders(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed first, so that when another screen runs its onDestroy check, the stack already
        // includes this one.
        ActivityStackUtil.getInstanse().addActivity(this);
        context = this;
        // Built before setContentView and the hooks, so a request started from initView or
        // initData already has a callback.
        initCallBack();
        // A subclass that returns 0 skips view setup, EventBus registration and status-bar font
        // handling, but still gets push setup and the connection listener.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
            setStatusBar();
            // Binding must follow setContentView, because the views are looked up in the inflated
            // layout.
            bind();
            // Runs before initView and initData, so intent values are already in fields when those
            // hooks use them.
            initIntentData(getIntent());
            initToolbar();
            initView();
            initData();
            if (isRegistEventBus()) {
                EventBus.getDefault().register(this);
            }
            // The font mode is cached in preferences. 0 (missing) probes the device once via
            // setStatusBarMode and stores the result, 1 to 3 reapply a known mode, and -1 skips
            // it. For example, the first screen reads 0, the probe returns 2, and later screens go
            // straight to case 2.
            int systemType = SharedPreferenceUtil.get(context, "system_type", 0);
            switch (systemType) {
                case 1:
                    StatusBarFontUtil.setLightMode(this, 1);
                    break;

                case 2:
                    StatusBarFontUtil.setLightMode(this, 2);
                    break;

                case 3:
                    StatusBarFontUtil.setLightMode(this, 3);
                    break;

                case -1:
                    break;

                default:
                    systemType = StatusBarFontUtil.setStatusBarMode(this, true);
                    SharedPreferenceUtil.set(context, "system_type", systemType);
                    break;
            }

        }
        // Push setup runs on every screen creation, including screens with no layout.
        PushManager.getInstance().initialize(context.getApplicationContext(), SGeTuiService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), SGeTuiIntentService.class);

        // Only builds the listener here; registration waits for onResume.
        initGlobalListeners();
    }


    private void initGlobalListeners() {
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                // The work is posted to the UI thread because it starts an activity and does not
                // depend on which thread delivers the callback.
                runOnUiThread(() -> {
                    // Only a login on another device opens the login dialog, with a hint stamped
                    // with the current time in HH:mm. A removed account is only logged, and other
                    // error codes do nothing.
                    if (error == EMError.USER_REMOVED) {
                        SLog.e("环信---账号被移除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        SLog.e("环信---账号在别处登录");
                        String hint = "你的K8账号已于" + DateUtil.getFormat(new Date(), "HH:mm")
                                + "在另外一台手机登录，请重新登录。";
                        ActivityUtil.startActivity(context, LoginDialogActivity.class, "hint", hint);
                    }
                });
            }

            @Override
            public void onConnected() {
                // Handed to the executor so the event registration does not run on the thread that
                // delivered onConnected.
                ExecutorUtil.getInstance().execute(() -> {
                    // 注册相关循环事件的监听
                    ImHelper.getInstance().notifyForRecevingEvents();
                });
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
        // Rebuilds a dropped callback, so the getContext call below never runs on null.
        if (callback == null)
            initCallBack();
        // Puts the context back on a detached callback, so responses reach this screen again.
        if (callback.getContext() == null)
            callback.setContext(context);
        if (connectionListener != null) {
            // A failure when adding the listener is printed, and the screen resumes without
            // disconnect handling.
            try {
                EMClient.getInstance().addConnectionListener(connectionListener);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Only classes that have an analytics tag for their name are tracked; the page start here
        // pairs with the page end in onPause under the same id.
        String id = UmengStatisticsUtils.getInstance().getActivityTag(TAG);
        if (NullUtil.isNotNull(id)) {
            SLog.e(TAG + "-onResume-" + id);
            MobclickAgent.onPageStart(id);
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (connectionListener != null) {
            // Removed on every pause, so a screen in the background does not also react to a
            // disconnect.
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
        String id = UmengStatisticsUtils.getInstance().getActivityTag(TAG);
        if (NullUtil.isNotNull(id)) {
            SLog.e(TAG + "--onPause--" + id);
            MobclickAgent.onPageEnd(id);
            MobclickAgent.onPause(this);
        }
    }

    private void initCallBack() {
        // Bound to context and this instance when created. onResume sets the context again if it
        // was cleared.
        callback = new RequestCallback2(context, this) {
            @Override
            public Params getHeaders() {
                return BaseActivity.this.getPublicHeaders();
            }

            @Override
            public void success(int model, String result) {
                // An exception from the hook or from parsing is printed, not thrown; the
                // redirects below still run after one from the hook.
                try {
                    try {
                        BaseActivity.this.success(model, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The contains check skips parsing for bodies without a status field. -100
                    // opens BindingMobileActivity, -101 opens CompleteInfoActivity (LoginActivity
                    // and BindingMobileActivity open them themselves), and -102 logs out and
                    // opens LoginActivity. Other codes do nothing on success.
                    if (result != null && result.contains("status")) {
                        int status = GsonUtil.getInt(result, "status");
                        boolean selfRouted = BaseActivity.this instanceof LoginActivity || BaseActivity.this instanceof BindingMobileActivity;
                        switch (status) {
                            case -100:
                                if (!selfRouted)
                                    ActivityUtil.startActivity(BaseActivity.this.context, BindingMobileActivity.class);
                                break;
                            case -101:
                                if (!selfRouted)
                                    ActivityUtil.startActivity(BaseActivity.this.context, CompleteInfoActivity.class);
                                break;
                            case -102:
                                LoginOutUtil.getInstance().loginOut(BaseActivity.this.context);
                                SToast.showShort(BaseActivity.this.context, "未登录");
                                ActivityUtil.startActivity(BaseActivity.this.context, LoginActivity.class);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(int model, String result) {
                try {
                    // Unlike success, an exception from this hook skips the redirects below,
                    // because only the outer try catches it.
                    BaseActivity.this.failure(model, result);

                    // The same codes redirect as on success, but without the exception for
                    // LoginActivity and BindingMobileActivity, and any other status shows a
                    // timeout toast. A body without a status field triggers nothing beyond the
                    // hook.
                    if (result != null && result.contains("status")) {
                        int status = GsonUtil.getInt(result, "status");
                        switch (status) {
                            case -100:
                                ActivityUtil.startActivity(BaseActivity.this.context, BindingMobileActivity.class);
                                break;
                            case -101:
                                ActivityUtil.startActivity(BaseActivity.this.context, CompleteInfoActivity.class);
                                break;
                            case -102:
                                LoginOutUtil.getInstance().loginOut(BaseActivity.this.context);
                                SToast.showShort(BaseActivity.this.context, "未登录");
                                ActivityUtil.startActivity(BaseActivity.this.context, LoginActivity.class);
                                break;
                            default:
                                SToast.showShort(BaseActivity.this.context, "请求超时，请稍后再试");
                                break;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    protected void setStatusBar() {
        // The default tints the status bar with the primary colour at alpha 0; screens such as the
        // welcome screen override this.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.colorPrimary), 0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Applies only to subclasses that return true from isShouldHideInput, and only on the
        // first touch of a gesture; the event always goes on to super afterwards.
        if (isShouldHideInput() && ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (KeyBoardUtil.isShouldHideInput(v, ev)) {
                KeyBoardUtil.hideSoftInput(context, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** 显示默认加载框圈 */
    protected void showProgress() {
        // The default success and failure hooks close this dialog when a response arrives.
        DialogUtil.showLoadingDialog(context, false);
    }

    /** 显示无法取消的默认加载框圈 */
    protected void showProgressIrrevocable() {
        // The success and failure hooks call only dismissProgress, so this dialog must be closed
        // with dismissProgressIrrevocable.
        DialogUtil.showLoadingDialogManualDismiss(context);
    }

    /** 关闭无法取消的默认加载框圈 */
    protected void dismissProgressIrrevocable() {
        DialogUtil.dismissManualLoadingDialog();
    }

    /** 关闭默认加载框圈 */
    protected void dismissProgress() {
        DialogUtil.dismissLoadingDialog();
    }

    /** 请求成功 */
    protected void success(int model, String result) {
        try {
            // An override that skips super leaves a dialog opened by showProgress on screen.
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 请求失败 */
    protected void failure(int model, String result) {
        try {
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否点击空白处隐藏输入法
     * 默认 false
     */
    protected boolean isShouldHideInput() {
        return false;
    }


    @Override
    protected void onDestroy() {
        // Closing any screen other than these four reopens the main screen when none is on the
        // stack.
        if (!getClass().getName().equals(SNKMainActivity.class.getName()) &&
                !getClass().getName().equals(SNKWelcomeActivity.class.getName()) &&
                !getClass().getName().equals(BindingMobileActivity.class.getName()) &&
                !getClass().getName().equals(SNKLoadingActivity.class.getName())) {
            // Checked while this screen is still on the stack; it is removed only further down.
            if (ActivityStackUtil.getInstanse().getActivityByClass(SNKMainActivity.class) == null) {
                ActivityUtil.startActivity(context, SNKMainActivity.class);
            }
        }

        // Cancels requests tagged with this instance and detaches the callback, so late
        // responses find no activity.
        OkHttpUtil.cancelTag(this);
        // Detached and then dropped; if the screen comes back, onResume builds a new one.
        if (NullUtil.isNotNull(callback)) {
            callback.setContext(null);
            callback = null;
        }
        if (isRegistEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // Removed after the stack check above and before super.onDestroy.
        ActivityStackUtil.getInstanse().removeActivity(this);

        super.onDestroy();

        // Image requests are paused only when AppUtil.isMain() reports true, and this applies to
        // the application-wide Glide manager, not only to this screen.
        if (AppUtil.isMain()) {
            // 暂停所有图片请求
            Glide.with(getApplicationContext()).pauseRequests();
        }
    }
}
