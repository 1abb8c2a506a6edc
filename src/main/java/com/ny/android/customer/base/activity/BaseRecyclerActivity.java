/*
 * Adds the app's common setup to the recycler base: ButterKnife binding, shared request headers,
 * and a back-to-top button wired to a scroll listener. It also registers push services on create
 * and reports page analytics, paired across resume and pause.
 */
package com.ny.android.customer.base.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.igexin.sdk.PushManager;
import com.ny.android.customer.R;
import com.ny.android.customer.base.request.PublicHeaderUtil;
import com.ny.android.customer.info.service.SGeTuiIntentService;
import com.ny.android.customer.info.service.SGeTuiService;
import com.ny.android.customer.publics.listener.RecyclerViewScrollerListener;
import com.zalneto.android.core.util.http.Params;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseRecyclerActivity<T> extends BaseCallBackRecyclerActivity<T> {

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
        // Requests from these screens get the headers built by PublicHeaderUtil for this context.
        return PublicHeaderUtil.getPublicHeaders(context);
    }

    @Override
    public void initView() {
        super.initView();
        View btn_top = findViewById(R.id.btn_top);
        // Only layouts that contain a view with id btn_top get the scroll listener, which receives
        // the list, that button and onRefresh.
        if (btn_top != null) {
            refreshRecyclerView.addOnScrollListener(new RecyclerViewScrollerListener(refreshRecyclerView, btn_top, this::onRefresh));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push services are registered against the application context rather than the activity,
        // on each create.
        PushManager.getInstance().initialize(context.getApplicationContext(), SGeTuiService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), SGeTuiIntentService.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same TAG, so each visit is reported as a
        // pair.
        MobclickAgent.onPageStart(context.TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(context.TAG);
        MobclickAgent.onPause(this);
    }
}
