/*
 * Base activity that gives every screen the same lifecycle. onCreate adds the activity to
 * ActivityStackUtil and builds a RequestCallback that sends headers, success and failure to
 * overridable methods of this class. Only when getContentViewId is nonzero does it set the layout,
 * status bar, view binding and the init hooks, in a fixed order. onDestroy undoes this: it cancels
 * OkHttp requests under TAG, detaches the callback, unregisters from EventBus and leaves the
 * stack. The status bar font mode is cached in shared preferences under "system_type".
 */
package com.zalneto.android.core.base.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.zalneto.android.core.R;
import com.zalneto.android.core.base.inter.IButterKnife;
import com.zalneto.android.core.base.inter.IHttpHeader;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.AppUtil;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.SharedPreferenceUtil;
import com.zalneto.android.core.util.StatusBarFontUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;
import com.zalneto.android.core.util.http.callback.RequestCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类-带有Toolbar的基类Activity
 */
public abstract class BaseActivity extends BaseInterActivity implements IButterKnife, IHttpHeader {
    /**
     * Self-reference assigned in onCreate just before initCallBack, so the callback is built with
     * a non-null context.
     */
    protected BaseActivity context;
    /**
     * Built from the runtime subclass name and this instance's identity, so each activity instance
     * gets its own tag; onDestroy cancels OkHttp requests under this tag.
     */
    protected final String TAG = getClass().getName() + "--" + System.identityHashCode(this);

    /**
     * Builds the anonymous RequestCallback tagged with TAG. Headers come from getPublicHeaders,
     * and responses go to this activity's success or failure. onResume calls it again whenever
     * onDestroy has nulled the field.
     */
    private void initCallBack() {
        callback = new RequestCallback(context, TAG) {
            @Override
            public Params getHeaders() {
                return BaseActivity.this.getPublicHeaders();
            }

            @Override
            public void success(int heCode, String json) {
                BaseActivity.this.success(heCode, json);
            }

            @Override
            public void failure(int heCode, String json) {
                BaseActivity.this.failure(heCode, json);
            }
        };
    }

    /**
     * Null after onDestroy; onResume rebuilds it when null and reattaches the context if it was
     * cleared.
     */
    protected RequestCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackUtil.getInstanse().addActivity(this);
        this.context = this;
        initCallBack();
        // With a zero layout id none of the setup below runs: no content view, toolbar, init
        // hooks, EventBus registration or status bar font handling.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
            setStatusBar();
            bind();
            // Intent data is read before initToolbar, initView and initData, so those hooks can
            // use values taken from the intent.
            initIntentData(getIntent());
            initToolbar();
            initView();
            initData();
            // Registration depends on the same hook that onDestroy checks for unregistering, so
            // the hook should return a constant value.
            if (isRegistEventBus()) {
                EventBus.getDefault().register(this);
            }
            //这里可以改变状态栏字体色值
            final int type = SharedPreferenceUtil.get(context, "system_type", 0);
            // The stored value defaults to 0 when unset, which runs detection: setStatusBarMode
            // applies dark text and its returned type is cached. A cached 1, 2 or 3 is passed
            // straight to setLightMode by later activities, and -1 leaves the font untouched.
            switch (type) {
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
                    int var = StatusBarFontUtil.setStatusBarMode(this, true); // 设置黑色字体，并缓存返回的机型类型
                    SharedPreferenceUtil.set(context, "system_type", var);
                    break;
            }
        }
    }

    /**
     * 说明: 设置沉浸式状态栏,子类可通过重写此方法修改颜色
     */
    protected void setStatusBar() {
        // The default tints the status bar with colorPrimary and a status bar alpha of 0; it runs
        // right after setContentView.
        StatusBarUtil.setColor(this, ContextCompat.getColor(context, R.color.colorPrimary), 0);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (callback == null) {
            initCallBack();
        }
        if (callback.getContext() == null) {
            callback.setContext(context);
        }
    }

    @Override
    protected void onDestroy() {
        OkHttpUtil.cancelTag(TAG); // 清除该页面的所有网络请求
        // Clears the callback's context before dropping it, so the callback no longer holds this
        // destroyed activity.
        if (callback != null) {
            callback.setContext(null);
            callback = null;
        }
        if (isRegistEventBus()) {
            EventBus.getDefault().unregister(this); // 注销
        }
        ActivityStackUtil.getInstanse().removeActivity(this);

        super.onDestroy();
        // Glide requests are paused through the application context only when AppUtil.isMain()
        // holds.
        if (AppUtil.isMain()) {
            Glide.with(getApplicationContext()).pauseRequests();
        }
    }

    protected void dismissProgress() {
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * Subclasses overriding success or failure should call super, or the loading dialog stays on
     * screen.
     */
    protected void success(int heCode, String json) {
        dismissProgress();
    }

    protected void failure(int heCode, String json) {
        dismissProgress();
    }

    /**
     * 说明: 是否开启界面之外点击隐藏输入法功能
     */
    protected boolean isShouldHideInput() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //开启界面之外点击隐藏输入法功能
        if (isShouldHideInput() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only on ACTION_DOWN and only when the subclass enables it, the keyboard is hidden if
            // KeyBoardUtil judges the touch to be outside the focused view. The event is passed to
            // super in every case.
            View v = getCurrentFocus();
            if (KeyBoardUtil.isShouldHideInput(v, ev)) {
                KeyBoardUtil.hideSoftInput(context, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
