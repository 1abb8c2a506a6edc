/*
 * Base list fragment that loads paged data into an XRecyclerView through pull-to-refresh and
 * load-more. initView wires the view, the adapter and this class as loading listener. The view's
 * onRefresh and onLoadMore calls post delayed runnables that set pageNo and call getData with
 * request id 24 (refresh) or 48 (load more). The responses come back through success or failure
 * under the same id, which fill or extend the adapter, toggle the empty view and end the view's
 * loading state. Subclasses supply data, the adapter and optional views through the overridable
 * hooks.
 */
package com.ny.android.customer.base.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ny.android.customer.R;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.inter.IRecyclerRefreshLoad;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.view.divider.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * 封装RecyclerAdapter和RecyclerView的通用ListFragment
 */
public abstract class BaseCallBackRecyclerFragment<T> extends BaseFragment implements XRecyclerView.LoadingListener, IRecyclerRefreshLoad<T> {

    //刷新控件
    protected XRecyclerView refreshRecyclerView;
    /**
     * Container around the list; the loading view and the default empty view are added to it when
     * present.
     */
    protected RelativeLayout refresh_recyclerview_rela;
    /**
     * Created once by getAdapter in initView and kept for the fragment's life, so getListItem and
     * clear need initView to have run first.
     */
    private BaseRecyclerAdapter<T> adapter;
    //分页
    protected int pageNo = 1;
    //空数据控件
    private View emptyView;

    @Override
    public void success(int method, String json) {
        // super dismisses the loading dialog before the list is updated.
        super.success(method, json);
        switch (method) {
            case 24://刷新、第一次加载数据
                try {
                    // A failure while caching is only logged, so the list is still filled from the
                    // same response.
                    savaCacheData(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshRecyclerView.refreshComplete();
                ArrayList<T> list = getList(method, json);
                // Old items are dropped before the new page is set, so a refresh replaces the list
                // instead of appending to it; a null or empty result leaves the list empty and
                // shows the empty view.
                clear();
                if (NullUtil.isNotNull(list)) {
                    adapter.setList(list);
                    hideEmptyView();
                } else {
                    setEmptyView();
                }
                // Runs on both branches, so it fires even when the refresh returned no items.
                onRefreshSuccess();
                break;
            case 48://加载更多数据
                refreshRecyclerView.loadMoreComplete();
                ArrayList<T> moreData = getList(method, json);
                if (NullUtil.isNotNull(moreData)) {
                    adapter.addList(moreData);
                } else {
                    // An empty page means the end of the data: further load-more is turned off
                    // until the view's no-more state is cleared.
                    refreshRecyclerView.setNoMore(true);
                    onLoadMoreNoData();
                }
                onLoadMoreSuccess();
                break;
        }
    }

    @Override
    public void failure(int method, String json) {
        super.failure(method, json);
        switch (method) {
            case 24://刷新、第一次加载数据
                // Responses can arrive before initView has found the list, so each branch checks
                // for null.
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.refreshComplete();
                }
                break;
            case 48://加载更多数据
                if (refreshRecyclerView != null) {
                    refreshRecyclerView.loadMoreComplete();
                    // A failed load-more also turns off further paging; pageNo keeps its increased
                    // value.
                    refreshRecyclerView.setNoMore(true);
                    onLoadMoreNoData();
                }
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A subclass may already have set these fields before calling super, so they are looked up
        // only when still null.
        if (refreshRecyclerView == null) {
            refreshRecyclerView = (XRecyclerView) rootView.findViewById(R.id.refresh_recyclerview);
        }
        if (refresh_recyclerview_rela == null) {
            refresh_recyclerview_rela = (RelativeLayout) rootView.findViewById(R.id.refresh_recyclerview_rela);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(layoutManager);

        //设置header加载效果
        refreshRecyclerView.setRefreshProgressStyle(22);
        refreshRecyclerView.setLoadingMoreProgressStyle(22);
        //设置下拉刷新箭头图
        refreshRecyclerView.setArrowImageView(R.drawable.icon_pulltorefresh);

        //加载loadingview
        if (getLoadingView() != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            refresh_recyclerview_rela.addView(getLoadingView(), layoutParams);
        }

        //添加头部
        if (getHeadViewLayoutId() != 0) {
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflated against the list for its layout params but not attached; addHeaderView
            // places it above the items.
            View inflate = LayoutInflater.from(context).inflate(getHeadViewLayoutId(), refreshRecyclerView, false);
            inflate.setLayoutParams(layoutParams);
            refreshRecyclerView.addHeaderView(inflate);
            initHeadView(inflate);
        }

        //设置列表项间隔
        if (getDividerHeight() != 0) {
            // getDividerHeight is in dp; for example 10 dp becomes 10 × the screen density in
            // pixels.
            refreshRecyclerView.addItemDecoration(new SpaceItemDecoration(DipUtil.dip2px(context, getDividerHeight())));
        }


        // Must be set before refresh or load-more can reach onRefresh and onLoadMore.
        refreshRecyclerView.setLoadingListener(this);
        //设置是否支持加载更多
        refreshRecyclerView.setLoadingMoreEnabled(isSupportLoadmore());

        if (adapter == null) {
            adapter = getAdapter();
        }

        refreshRecyclerView.setAdapter(adapter);

        if (isSetItemClick()) {
            // The listeners are attached to the adapter, so they are set only after it exists.
            adapter.setOnItemClickListener((view, position) -> onListItemClick(position));
        }
        if (isSetItemLongClick()) {
            adapter.setOnItemLongClickListener((view, position) -> onListItemLongClick(position));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the refresh first; the cache is shown next, and the refresh request only fires
        // after the 400 ms delay in onRefresh.
        refresh();
        showCacheData();
    }

    protected void refresh() {
        refreshRecyclerView.refresh();
    }


    @Override
    public void onRefresh() {
        // The request is posted 400 ms later instead of being sent at once; onDestroyView removes
        // the pending post.
        refreshRecyclerView.postDelayed(refreshRunnable, 400);
    }

    private Runnable refreshRunnable = () -> {
        // Going back to page 1 keeps later load-more pages counting from the first page. For
        // example, after two load-mores pageNo is 3, and a refresh resets it to 1.
        pageNo = 1;
        getData(24);
    };

    @Override
    public void onLoadMore() {
        refreshRecyclerView.postDelayed(loadMoreRunnable, 400);
    }

    private Runnable loadMoreRunnable = () -> {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        pageNo++;
        getData(48);
    };

    @Override
    public void onDestroyView() {
        // Removing queued runnables stops a request from starting after the fragment is destroyed.
        // It runs while the view is attached: a detached view no longer reaches its handler's queue.
        if (this.refreshRecyclerView != null) {
            if (this.refreshRunnable != null) {
                this.refreshRecyclerView.removeCallbacks(this.refreshRunnable);
            }

            if (this.loadMoreRunnable != null) {
                this.refreshRecyclerView.removeCallbacks(this.loadMoreRunnable);
            }
        }

        super.onDestroyView();
    }

    public void onRefreshSuccess() {
    }

    public void onLoadMoreSuccess() {
    }

    public void onLoadMoreNoData() {
    }

    /**
     * 是否支持加载更多
     */
    public boolean isSupportLoadmore() {
        return true;
    }

    public boolean isSetItemClick() {
        return true;
    }

    public void onListItemClick(int position) {
    }

    public boolean isSetItemLongClick() {
        return false;
    }

    public void onListItemLongClick(int position) {
    }

    /**
     * 获取加载动画
     */
    public View getLoadingView() {
        return null;
    }

    public int getEmptyTextId() {
        return 0;
    }

    /**
     * 获取无数据显示的空界面
     */
    public View getEmptyView() {
        return null;
    }

    /**
     * 空数据 图片id
     */
    public int getEmptyImgId() {
        return 0;
    }

    /**
     * 是否显示中间按钮
     */
    public boolean isShowEmptyButton() {
        return false;
    }

    public int getEmptyButtonTextId() {
        return 0;
    }

    public void onEmptyButtonClick() {
    }

    /**
     * 隐藏emptyview
     */
    public void hideEmptyView() {
        if (getEmptyView() != null) {
            // Both the subclass-supplied view and the default one are hidden, whichever was shown.
            getEmptyView().setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setEmptyView() {
        if (refreshRecyclerView == null) {
            //解决fragment在activity还没进入完成回调的时候，就数据请求完成，导致的控件为空
            return;
        }
        // A subclass-supplied empty view takes priority; the default view is built only when
        // getEmptyTextId is non-zero, so with neither set nothing is shown.
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.VISIBLE);
        } else if (getEmptyTextId() != 0) {//加载默认的emptyView
            if (emptyView == null) {
                // The window's decor view is only the parent for layout params; with attach false
                // it is added below to refresh_recyclerview_rela instead.
                emptyView = LayoutInflater.from(context).inflate(R.layout.public_empty_view, (ViewGroup) context.getWindow().getDecorView(), false);
                TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
                emptyText.setText(getEmptyTextId());
                if (getEmptyImgId() != 0) {
                    ImageView emptyBtn = (ImageView) emptyView.findViewById(R.id.img_empty_icon);
                    emptyBtn.setBackgroundResource(getEmptyImgId());
                }
                if (isShowEmptyButton()) {
                    Button emptyBtn = (Button) emptyView.findViewById(R.id.btn_empty);
                    emptyBtn.setVisibility(View.VISIBLE);
                    emptyBtn.setText(getEmptyButtonTextId());
                    emptyBtn.setOnClickListener(view -> onEmptyButtonClick());
                }

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                if (refresh_recyclerview_rela != null) {
                    refresh_recyclerview_rela.addView(emptyView, layoutParams);
                }
            }
            // Runs on every call, including later ones that reuse the cached view.
            emptyView.setVisibility(View.VISIBLE);


        }
    }

    /**
     * 列表项间隔高度(dp)
     */
    public int getDividerHeight() {
        return 0;
    }

    public int getHeadViewLayoutId() {
        return 0;
    }

    public void initHeadView(View headview) {
    }

    public T getListItem(int position) {
        return adapter.getListItem(position);
    }

    public void clear() {
        adapter.clear();
    }
}
