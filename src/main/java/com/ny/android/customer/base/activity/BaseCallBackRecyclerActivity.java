/*
 * Runs a paged list screen on an XRecyclerView. initView wires the list view, optional header,
 * divider and the adapter from getAdapter, then initData starts a pull-to-refresh. The view's
 * refresh and load-more callbacks post runnables that call getData with request code 24 (first
 * page, pageNo reset to 1) or 48 (next page, pageNo incremented). success and failure are called
 * back with the same code; they end the matching spinner and replace or append adapter rows,
 * showing or hiding an empty view. Every data path uses the adapter, so initView must run before
 * any response arrives.
 */
package com.ny.android.customer.base.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 封装带有下拉刷新和获取更多的recyclerview
 */
public abstract class BaseCallBackRecyclerActivity<T> extends BaseActivity implements XRecyclerView.LoadingListener, IRecyclerRefreshLoad<T> {

    protected XRecyclerView refreshRecyclerView;
    protected RelativeLayout refresh_recyclerview_rela;
    private BaseRecyclerAdapter<T> adapter;
    /**
     * Page wanted by the next getData call. It is reset to 1 on refresh and incremented before
     * each load more, so after a refresh and two load-mores it is 3.
     */
    protected int pageNo = 1;
    /**
     * Built-in empty view, inflated lazily by setEmptyView only when no custom view is given; it
     * stays null until the first empty result that needs it.
     */
    private View emptyView;

    @Override
    public void success(int code, String response) {
        super.success(code, response);
        switch (code) {
            case 24:
                try {
                    // Caching is wrapped so that a failure to save the response never stops the
                    // list from being updated below.
                    savaCacheData(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshRecyclerView.refreshComplete();
                ArrayList<T> list = getList(code, response);
                // Rows are replaced, not merged: the old page is cleared before the new list is
                // set, so a null or empty result leaves the list empty and shows the empty view.
                clear();
                if (NullUtil.isNotNull(list)) {
                    adapter.setList(list);
                    hideEmptyView();
                } else {
                    setEmptyView();
                }
                onRefreshSuccess();
                break;
            case 48:
                refreshRecyclerView.loadMoreComplete();
                ArrayList<T> listmore = getList(code, response);
                if (NullUtil.isNotNull(listmore)) {
                    adapter.addList(listmore);
                } else {
                    // An empty next page marks the list as having no more data, so the footer
                    // stops triggering onLoadMore.
                    refreshRecyclerView.setNoMore(true);
                    onLoadMoreNoData();
                }
                onLoadMoreSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void failure(int code, String errorMsg) {
        super.failure(code, errorMsg);
        switch (code) {
            case 24:
                // If initView has not set the list view yet, the failure is ignored.
                if (refreshRecyclerView == null) {
                    return;
                }
                refreshRecyclerView.refreshComplete();
                break;
            case 48:
                if (refreshRecyclerView == null) {
                    return;
                }
                refreshRecyclerView.loadMoreComplete();
                // A failed load more is handled like an empty page, so no further loads are asked
                // for from the footer.
                refreshRecyclerView.setNoMore(true);
                onLoadMoreNoData();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Views already assigned are kept; only missing ones are looked up by id.
        if (refreshRecyclerView == null) {
            refreshRecyclerView = (XRecyclerView) findViewById(R.id.refresh_recyclerview);
        }
        if (refresh_recyclerview_rela == null) {
            refresh_recyclerview_rela = (RelativeLayout) findViewById(R.id.refresh_recyclerview_rela);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(layoutManager);
        refreshRecyclerView.setRefreshProgressStyle(22);
        refreshRecyclerView.setLoadingMoreProgressStyle(22);
        refreshRecyclerView.setArrowImageView(R.drawable.icon_pulltorefresh);

        // A custom loading view is centred over the list inside the wrapping RelativeLayout.
        if (getLoadingView() != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            refresh_recyclerview_rela.addView(getLoadingView(), layoutParams);
        }
        if (getHeadViewLayoutId() != 0) {
            // The header is inflated with the list as parent but not attached, so its layout
            // params suit the list. It is then added as a header and handed to initHeadView.
            View view = LayoutInflater.from(context).inflate(getHeadViewLayoutId(), refreshRecyclerView, false);
            refreshRecyclerView.addHeaderView(view);
            initHeadView(view);
        }
        if (getDividerHeight() != 0) {
            // getDividerHeight is in dp and is converted to pixels for the spacing decoration; 0
            // adds no decoration.
            refreshRecyclerView.addItemDecoration(new SpaceItemDecoration(DipUtil.dip2px(context, getDividerHeight())));
        }
        // Registering this activity routes pull-down to onRefresh and scroll-to-end to onLoadMore.
        // The footer only loads more if isSupportLoadmore returns true.
        refreshRecyclerView.setLoadingListener(this);
        refreshRecyclerView.setLoadingMoreEnabled(isSupportLoadmore());
        // An adapter that is already set is kept, so rows it holds are not replaced by a new
        // instance.
        if (adapter == null) {
            adapter = getAdapter();
        }
        refreshRecyclerView.setAdapter(adapter);

        if (isSetItemClick()) {
            // Both click listeners sit on the adapter and forward only the position to the
            // overridable handlers.
            adapter.setOnItemClickListener((view, position) -> onListItemClick(position));
        }
        if (isSetItemLongClick()) {
            adapter.setOnItemLongClickListener((view, position) -> onListItemLongClick(position));
        }
    }

    /**
     * 下拉刷新成功的回调方法
     */
    public void onRefreshSuccess() {

    }

    /**
     * 上拉获取更多成功的回调方法
     */
    public void onLoadMoreSuccess() {

    }

    /**
     * 没有更多数据时调用
     */
    public void onLoadMoreNoData() {

    }

    @Override
    public void initData() {
        super.initData();
        // The first page goes through the pull-to-refresh path, so the header spinner shows and
        // onRefresh sends the request.
        refresh();
    }

    protected void refresh() {
        refreshRecyclerView.refresh();
    }

    @Override
    public void onRefresh() {
        // The request is posted to the view's queue rather than run inline, so getData runs after
        // the current callback returns.
        refreshRecyclerView.post(refreshRunnable);
    }

    @Override
    public void onLoadMore() {
        // Load more waits 300 ms before pageNo is raised and the request is sent.
        refreshRecyclerView.postDelayed(loadMoreRunnable, 300);
    }

    /**
     * 队列中处理下拉刷新
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            pageNo = 1;
            getData(24);
        }
    };

    /**
     * 任务队列中处理获取更多，增加pageNo，调getData方法
     */
    private Runnable loadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            pageNo++;
            getData(48);
        }
    };

    @Override
    protected void onDestroy() {
        // Pending runnables are removed so that no getData call fires after the activity is
        // destroyed.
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
     * Returning false disables the load-more footer; the value is read once in initView.
     */
    public boolean isSupportLoadmore() {
        return true;
    }

    public boolean isSetItemClick() {
        return true;
    }

    /**
     * 条目的点击事件
     */
    public void onListItemClick(int position) {
    }

    public boolean isSetItemLongClick() {
        return false;
    }

    /**
     * 条目的长点击事件
     */
    public void onListItemLongClick(int position) {
    }

    /**
     * 子类可以重写，使用自定义的loading view
     */
    public View getLoadingView() {
        return null;
    }

    /**
     * 空数据时显示的文字
     */
    public int getEmptyTextId() {
        return 0;
    }

    /**
     * 自定义的空界面
     */
    public View getEmptyView() {
        return null;
    }

    /**
     * 空数据时显示的图片，有文字的情况下
     */
    public int getEmptyImgId() {
        return 0;
    }

    /**
     * 空数据时显示的界面上是否显示按钮
     */
    public boolean isShowEmptyButton() {
        return false;
    }

    /**
     * 空数据时显示的界面上按钮的文字
     */
    public int getEmptyButtonTextId() {
        return 0;
    }

    /**
     * 空数据时点击按钮
     */
    public void onEmptyButtonClick() {
    }

    /**
     * 显示空数据
     */
    public void setEmptyView() {
        // Nothing is shown before initView has set up the list.
        if (refreshRecyclerView == null) {
            return;
        }
        // Rows that arrive later hide it again (hideEmptyView).
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.VISIBLE);
        } else {
            // With neither a custom view nor a text id, no empty view is shown at all.
            if (getEmptyTextId() == 0) {
                return;
            }
            // Built and added only once, and its text, image and button are fixed at that first
            // build.
            if (emptyView == null) {
                // The view is inflated against the window decor view only to resolve layout
                // params, then added to the list's RelativeLayout, filling it.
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
                    emptyBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onEmptyButtonClick();
                        }
                    });
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                refresh_recyclerview_rela.addView(emptyView, layoutParams);
            }
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏emptyview
     */
    public void hideEmptyView() {
        if (getEmptyView() != null) {
            getEmptyView().setVisibility(View.GONE);
        }
        // Both the custom and the built-in empty view are hidden, whichever one was used.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 子类可以重写，item间添加分割线
     */
    public int getDividerHeight() {
        return 0;
    }

    /**
     * 隐藏列表
     */
    public void hideListView() {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示列表
     */
    public void showListView() {
        if (refreshRecyclerView != null) {
            refreshRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 子类可以重写，添加headview,返回0标示不要添加
     */
    public int getHeadViewLayoutId() {
        return 0;
    }

    /**
     * 初始化头部视图方法
     */
    public void initHeadView(View headview) {
    }

    /**
     * 动态添加头部视图
     */
    public void addHeadView(View headView) {
        // Unlike a header from getHeadViewLayoutId, this view is added as it is and initHeadView
        // is not called.
        refreshRecyclerView.addHeaderView(headView);
    }

    public void add(T element) {
        // Only add hides the empty view; set and the remove methods leave its visibility
        // unchanged.
        adapter.add(element);
        hideEmptyView();
    }

    public void set(int location, T element) {
        adapter.set(location, element);
    }

    public void remove(int location) {
        adapter.remove(location);
    }

    public void remove(T element) {
        adapter.remove(element);
    }

    public T getListItem(int location) {
        return adapter.getListItem(location);
    }

    public ArrayList<T> getList() {
        return adapter.getList();
    }

    /**
     * Only adapter rows are cleared; the empty view and pageNo stay as they are.
     */
    public void clear() {
        adapter.clear();
    }
}
