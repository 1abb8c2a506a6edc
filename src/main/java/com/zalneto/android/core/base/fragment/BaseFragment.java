package com.zalneto.android.core.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalneto.android.core.R;
import com.zalneto.android.core.base.activity.BaseActivity;
import com.zalneto.android.core.base.inter.IButterKnife;
import com.zalneto.android.core.base.inter.IHttpHeader;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;
import com.zalneto.android.core.util.http.callback.RequestCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 描述：通用Fragment基类
 */
public abstract class BaseFragment extends BaseInterFragment implements View.OnTouchListener, IButterKnife, IHttpHeader {

    /**
     * The tag is the class name plus "--" and an instance id, for example "a.b.HomeFragment--1234".
     * It tags requests for cancelTag in onDestroy, so each instance cancels only its own requests.
     */
    protected final String TAG = this.getClass().getName() + "--" + System.identityHashCode(this);

    protected RequestCallback callback;

    protected BaseActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 保留Fragment实例
        setRetainInstance(true);

        // The host activity must be a BaseActivity; any other host throws ClassCastException here.
        context = (BaseActivity) getActivity();

        assert context != null;
        context.setStatisticsFragment(true);

        initCallBack();

        //绑定EventBus
        if (isRegistEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A retained instance outlives its activity; take the current one and rebuild the view for it.
        if (context != getActivity()) {
            context = (BaseActivity) getActivity();
            context.setStatisticsFragment(true);
            rootView = null;
        }

        //回调对象未初始化时重新创建
        if (callback == null) {
            initCallBack();
        }

        // onDestroy sets the callback's context to null, and the activity may have changed. This
        // puts the current one back whenever a view is created again.
        if (callback.getContext() != context) {
            callback.setContext(context);
        }

        // The root view is cached, so inflation and the init steps run once per cached view. A
        // view may have only one parent; the else branch detaches it from its old parent before it
        // is returned again.
        if (rootView == null) {
            //初始化Fragment
            rootView = inflater.inflate(getContentViewId(), container, false);
            rootView.setBackgroundResource(R.color.colorPrimary);
            // This class implements View.OnTouchListener without defining onTouch, so concrete
            // subclasses must provide it.
            rootView.setOnTouchListener(this);
            bind();
            //取得上一个界面传递的数据
            if (getArguments() != null) {
                initArgumentsData(getArguments());
            }
            initToolbar();
            //控件、监听、对象实列化
            initView();
            //数据的调用
            initData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            bind();
        }

        return rootView;
    }

    /**
     * fragment被销毁时调用。
     */
    @Override
    public void onDestroy() {
        //取消EventBus注册
        if (isRegistEventBus()) {
            // This must use the same condition as registration in onCreate, so isRegistEventBus
            // must return the same value for the whole lifecycle.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        //清除请求队列中的网络请求
        OkHttpUtil.cancelTag(TAG);
        callback.setContext(null);
    }

    /**
     * 初始化回调对象
     */
    private void initCallBack() {
        // Responses are forwarded to this fragment's success and failure. By default those only
        // close the loading dialog, so overrides should call super to keep that.
        callback = new RequestCallback(context, TAG) {
            @Override
            public Params getHeaders() {
                return BaseFragment.this.getPublicHeaders();
            }

            @Override
            public void success(int code, String res) {
                BaseFragment.this.success(code, res);
            }

            @Override
            public void failure(int code, String msg) {
                BaseFragment.this.failure(code, msg);
            }
        };
    }

    /**
     * 关闭dialog
     */
    protected void dismissProgress() {
        DialogUtil.dismissLoadingDialog();
    }

    protected void success(int code, String message) {
        dismissProgress();
    }

    protected void failure(int code, String message) {
        dismissProgress();
    }
}
