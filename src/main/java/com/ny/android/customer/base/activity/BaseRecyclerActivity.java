package com.ny.android.customer.base.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.igexin.sdk.PushManager;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKLoadingActivity;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.SNKWelcomeActivity;
import com.ny.android.customer.base.request.PublicHeaderUtil;
import com.ny.android.customer.info.service.SGeTuiIntentService;
import com.ny.android.customer.info.service.SGeTuiService;
import com.ny.android.customer.my.ease.utils.ImHelper;
import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.publics.listener.RecyclerViewScrollerListener;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.DateUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.http.Params;
import com.umeng.analytics.MobclickAgent;
import com.view.dialog.LoginDialogActivity;

import java.util.Date;

public abstract class BaseRecyclerActivity<T> extends BaseCallBackRecyclerActivity<T> {

    private EMConnectionListener connectionListener;

    @Override
    public void bind() {
        ButterKnife.bind(this);
    }

    /**
     * 需要设置Headers的类重写
     *
     * @return 公共的Headers
     */
    @Override
    public Params getPublicHeaders() {
        return PublicHeaderUtil.getPublicHeaders(context);
    }

    @Override
    public void initView() {
        super.initView();
        View btn_top = findViewById(R.id.btn_top);
        if (btn_top != null) {
            // Added only when the layout contains a btn_top view. The listener gets onRefresh as
            // its callback.
            refreshRecyclerView.addOnScrollListener(new RecyclerViewScrollerListener(refreshRecyclerView, btn_top, this::onRefresh));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every create of a subclass and uses the application context, so the push setup
        // is not tied to this activity.
        PushManager.getInstance().initialize(context.getApplicationContext(), SGeTuiService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), SGeTuiIntentService.class);
        initGlobalListeners();
    }

    private void initGlobalListeners() {
        // Only created here. It is registered in onResume and removed in onPause, so only the
        // activity in front reacts to connection changes.
        connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {
                // Switched to the main thread before logging or starting the login screen.
                runOnUiThread(() -> {
                    // 207: 账号被移除, 206: 账号在别处登录
                    if (error == 207) {
                        SLog.e("环信---" + "账号被移除");
                    } else if (error == 206) {
                        SLog.e("环信---" + "账号在别处登录");
                        // Only code 206 sends the user to the login dialog, with the current time
                        // as HH:mm in the hint. Code 207 is only logged.
                        String hint = "你的K8账号已于" + DateUtil.getFormat(new Date(), "HH:mm") + "在另外一台手机登录，请重新登录。";
                        ActivityUtil.startActivity(context, LoginDialogActivity.class, "hint", hint);
                    }
                });
            }

            @Override
            public void onConnected() {
                // Run on a separate thread so the connection callback returns without waiting for
                // it.
                new Thread() {
                    @Override
                    public void run() {
                        ImHelper.getInstance().notifyForRecevingEvents();
                    }
                }.start();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectionListener != null) {
            try {
                EMClient.getInstance().addConnectionListener(connectionListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MobclickAgent.onPageStart(context.TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (connectionListener != null) {
            // Pairs with the add in onResume, so a paused activity never keeps the listener
            // registered.
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
        MobclickAgent.onPageEnd(context.TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unless this is one of the listed screens, closing it relaunches the main screen when
        // none is on the stack. Names are compared exactly, so subclasses of those screens still
        // trigger the relaunch.
        if (!getClass().getName().equals(SNKMainActivity.class.getName())
                && !getClass().getName().equals(SNKWelcomeActivity.class.getName())
                && !getClass().getName().equals(BindingMobileActivity.class.getName())
                && !getClass().getName().equals(SNKLoadingActivity.class.getName())) {
            if (ActivityStackUtil.getInstanse().getActivityByClass(SNKMainActivity.class) == null)
                ActivityUtil.startActivity(context, SNKMainActivity.class);
        }
    }
}
