/*
 * Adds a pull-to-refresh RecyclerView and a page counter to the fragment base, with two tasks that
 * reset or advance pageNo before calling getData.
 */
package com.zalneto.android.core.base.fragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalneto.android.core.base.inter.IRecyclerRefreshLoad;

/**
 * <p>
 * 描述：RecyclerViewFragment基类
 */

public abstract class BaseRecyclerFragment<T> extends BaseFragment implements XRecyclerView.LoadingListener, IRecyclerRefreshLoad<T> {

    protected XRecyclerView refreshRecyclerView;//支持下拉刷新RecyclerView
    protected int           pageNo = 1;//初始页码值

    @Override
    public void onDestroy() {
        // Drops either task if it is still queued on the view, so getData does not run after the
        // fragment is destroyed.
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
     * @description 下拉刷新任务
     */
    private Runnable refreshRunnable = () -> {
        // Refresh restarts at page 1; load more increments first, so the first load-more after a
        // refresh asks for page 2.
        pageNo = 1;
        getData(24);
    };

    /**
     * @description 加载更多任务
     */
    private Runnable loadMoreRunnable = () -> {
        pageNo++;
        getData(48);
    };

}
