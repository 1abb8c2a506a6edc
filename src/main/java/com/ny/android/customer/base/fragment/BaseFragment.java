/*
 * Base fragment that ties the fragment lifecycle to requests, view binding and page statistics.
 * onCreate keeps the instance across recreation, takes the host activity as context and builds a
 * RequestCallback2. That callback sends every response to success or failure and then acts on the
 * JSON "status" field. onCreateView inflates the root once and runs initArgumentsData,
 * initToolbar, initView and initData only that first time; later calls reuse the same root.
 * onResume, onPause and setUserVisibleHint start and end page statistics. onDestroy unbinds views,
 * unregisters EventBus, cancels this fragment's requests and detaches the callback.
 */
package com.ny.android.customer.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.base.request.PublicHeaderUtil;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.my.userinfo.activity.BindingMobileActivity;
import com.ny.android.customer.my.userinfo.activity.CompleteInfoActivity;
import com.ny.android.customer.my.userinfo.activity.LoginActivity;
import com.ny.android.customer.publics.statistics.UmengStatisticsUtils;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.LoginOutUtil;
import com.zalneto.android.core.base.fragment.BaseInterFragment;
import com.zalneto.android.core.base.inter.IButterKnife;
import com.zalneto.android.core.base.inter.IHttpHeader;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SLog;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：fragment的基类
 */
public abstract class BaseFragment extends BaseInterFragment implements View.OnTouchListener, IButterKnife, IHttpHeader {
    /**
     * This is the runtime subclass name. It is used for looking up the statistics id; requests
     * are tagged with this instance.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Created in onCreate and recreated on demand in onCreateView or onResume, because onDestroy
     * sets it to null.
     */
    protected RequestCallback2 callback;
    protected BaseActivity context;

    protected Unbinder unbinder;

    @Override
    public void bind() {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public Params getPublicHeaders() {
        return PublicHeaderUtil.getPublicHeaders(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps rootView and callback, which is why onCreateView and
        // onResume refresh context and reuse the view.
        setRetainInstance(true);
        context = (BaseActivity) getActivity();
        assert context != null;
        // 页面统计由fragment自行处理
        context.setStatisticsFragment(true);
        // Runs after context is set, because the callback is built with the current context.
        initCallBack();
        if (isRegistEventBus()) {
            // Subclasses choose registration through isRegistEventBus; onDestroy checks the same
            // flag to unregister.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (callback == null) {
            initCallBack();
        }
        // 回调的context可能已被置空，重新设置，避免空指针
        if (callback.getContext() == null) {
            callback.setContext(context);
        }
        if (rootView == null) {
            // Only the first view creation runs the init chain, in this order: arguments, toolbar,
            // view, data. initView can therefore rely on arguments already read.
            rootView = inflater.inflate(getContentViewId(), container, false);
            // With onTouch returning true, touches that reach the root are consumed instead of
            // passing to what lies behind it.
            rootView.setOnTouchListener(this);
            bind();
            if (getArguments() != null) {
                initArgumentsData(getArguments());
            }
            initToolbar();
            initView();
            initData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                // A reused root may still belong to its old container; a view can have only one
                // parent, so it is detached before being returned.
                parent.removeView(rootView);
            }
            // Binds again so the bound fields point into the reused root.
            bind();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After recreation the retained fragment may sit in a new activity, so the context and the
        // callback's context are both updated.
        context = (BaseActivity) getActivity();
        // 回调的context可能已被置空，重新设置，避免空指针
        if (callback == null) {
            initCallBack();
        }
        if (callback.getContext() != context) {
            callback.setContext(context);
        }
        // 对用户可见时开始页面统计
        if (getUserVisibleHint()) {
            // Paired with the same check in onPause, so each page start here has a matching page
            // end.
            onVisibilityChangedToUser(true, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 已resume时，可见性变化直接更新页面统计
        if (isResumed()) {
            // Visibility changes made before resume are left to onResume, so each start is
            // reported only once.
            onVisibilityChangedToUser(isVisibleToUser, true);
        }
    }

    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
        // The statistics id is looked up by the runtime class name; when no id comes back, nothing
        // is reported.
        String id = UmengStatisticsUtils.getInstance().getActivityTag(TAG);
        if (isVisibleToUser) {
            if (NullUtil.isNotNull(id)) {
                SLog.e(TAG + "---" + isVisibleToUser + "-" + id);
                MobclickAgent.onPageStart(id);
            }
        } else {
            if (NullUtil.isNotNull(id)) {
                SLog.e(TAG + "---" + isVisibleToUser + "-" + id);
                MobclickAgent.onPageEnd(id);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 对用户可见时结束页面统计
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the event.
        return true;
    }

    /**
     * 初始化请求回调接口
     */
    private void initCallBack() {
        callback = new RequestCallback2(context, this) {
            @Override
            public Params getHeaders() {
                return BaseFragment.this.getPublicHeaders();
            }

            @Override
            public void success(int method, String json) {
                // Any exception in the subclass handler is swallowed, and the status redirects
                // below still run.
                try {
                    try {
                        // The inner try swallows any exception from the subclass handler, so the
                        // status redirects below still run.
                        BaseFragment.this.success(method, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (json != null) {
                        // Status is parsed only when the text contains "status"; -100 opens mobile
                        // binding, -101 opens profile completion and -102 logs out and opens
                        // login.
                        if (json.contains("status")) {
                            int status = GsonUtil.getInt(json, "status");
                            switch (status) {
                                case -100:
                                    ActivityUtil.startActivity(BaseFragment.this.context, BindingMobileActivity.class);
                                    break;
                                case -101:
                                    ActivityUtil.startActivity(BaseFragment.this.context, CompleteInfoActivity.class);
                                    break;
                                case -102:
                                    LoginOutUtil.getInstance().loginOut(BaseFragment.this.context);
                                    SToast.showShort(BaseFragment.this.context, "未登录");
                                    ActivityUtil.startActivity(BaseFragment.this.context, LoginActivity.class);
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(int method, String json) {
                try {
                    // Not wrapped separately: if the subclass handler throws, the status handling
                    // below is skipped.
                    BaseFragment.this.failure(method, json);

                    if (json != null) {
                        if (json.contains("status")) {
                            int status = GsonUtil.getInt(json, "status");
                            switch (status) {
                                case -100:
                                    ActivityUtil.startActivity(BaseFragment.this.context, BindingMobileActivity.class);
                                    break;
                                case -101:
                                    ActivityUtil.startActivity(BaseFragment.this.context, CompleteInfoActivity.class);
                                    break;
                                case -102:
                                    LoginOutUtil.getInstance().loginOut(BaseFragment.this.context);
                                    SToast.showShort(BaseFragment.this.context, "未登录");
                                    ActivityUtil.startActivity(BaseFragment.this.context, LoginActivity.class);
                                    break;
                                // Any other status shows a timeout toast. For example,
                                // {"status":-5} shows that toast, while a body without "status"
                                // shows nothing.
                                default:
                                    SToast.showShort(BaseFragment.this.context, "请求超时，请稍后再试");
                                    break;
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /** 显示进度条 */
    protected void showProgress() {
        DialogUtil.showLoadingDialog(context, false);
    }

    /** 隐藏进度条 */
    protected void dismissProgress() {
        DialogUtil.dismissLoadingDialog();
    }

    /**
     * Subclass overrides call super so the loading dialog is dismissed.
     */
    protected void success(int method, String json) {
        try {
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void failure(int method, String json) {
        try {
            dismissProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (NullUtil.isNotNull(unbinder)) {
            // Unbound here rather than in onDestroyView, because the root view is kept and reused
            // while the instance lives.
            unbinder.unbind();
        }

        if (isRegistEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

        // Only requests tagged with this instance are cancelled.
        OkHttpUtil.cancelTag(this); // 取消本页面的请求

        if (NullUtil.isNotNull(callback)) {
            // The context is cleared before the callback is dropped, so the callback no longer
            // holds the activity.
            callback.setContext(null);
            callback = null;
        }
    }

}
