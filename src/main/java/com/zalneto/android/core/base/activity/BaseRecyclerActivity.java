/*
 * Extends BaseActivity for XRecyclerView screens with paging. pageNo starts at 1; a refresh
 * runnable resets it and calls getData(24), and a load-more runnable increments it and calls
 * getData(48). onDestroy removes any pending posts of both runnables from the recycler view before
 * the base teardown runs.
 */
package com.zalneto.android.core.base.activity;

import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalneto.android.core.base.inter.IRecyclerRefreshLoad;

/**
 * 带RecyclerView刷新,下拉加载,的基类Activity
 *
 */
public abstract class BaseRecyclerActivity<T>  extends BaseActivity implements XRecyclerView.LoadingListener, IRecyclerRefreshLoad<T> {
     protected XRecyclerView refreshRecyclerView;
     protected int pageNo = 1; // 页码从1开始

    @Override
    protected void onDestroy() {
        if (refreshRecyclerView != null) {
            if (refreshRunnable != null) {
                refreshRecyclerView.removeCallbacks(refreshRunnable);
            }
            if (loadMoreRunnable != null) {
                refreshRecyclerView.removeCallbacks(loadMoreRunnable);
            }
        }
        super.onDestroy();
    }

    /**
     * 初始化头部
     */
    public void initHeadView(View headview) {

    }

    /**
     * 添加头部数据
     */
    public void addHeadView(View headView) {
        // Requires refreshRecyclerView to be assigned first.
        refreshRecyclerView.addHeaderView(headView);
    }


    // 刷新：请求类型 24
    private Runnable refreshRunnable = () -> {
        pageNo = 1;
        getData(24);
    };
    // 加载更多：请求类型 48
    private Runnable loadMoreRunnable = () -> {
        // Increments before requesting, so the first load-more after a refresh asks for page 2.
        pageNo++;
        getData(48);
    };

}
