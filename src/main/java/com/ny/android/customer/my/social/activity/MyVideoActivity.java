/*
 * Shows the user's own videos in a gallery that is swiped sideways and reloaded by pulling at
 * either end. onLeftRefreshing sets pageNo to 1 and onRightRefreshing raises it, and both call
 * getData; the reply comes back to success or failure under code 1. The value of pageNo at that
 * moment decides whether the returned list replaces the gallery contents or is appended to them. A
 * refreshEvent from the EventBus reloads page one and also moves the gallery back to its first
 * item. Setting up the view also asks the server to clear the unread video count.
 */
package com.ny.android.customer.my.social.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.fight.entity.MatchRatingVideoEntity;
import com.ny.android.customer.info.entity.refreshEvent;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.view.viewpager.GalleryViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;
import xiao.free.horizontalrefreshlayout.RefreshCallBack;
import xiao.free.horizontalrefreshlayout.refreshhead.LoadingRefreshHeader;

public class MyVideoActivity extends BaseActivity implements RefreshCallBack {
    @BindView(R.id.refresh)
    HorizontalRefreshLayout refreshLayout;
    @BindView(R.id.viewpager)
    GalleryViewPager viewpager;//相册
    @BindView(R.id.empty_img)
    ImageView empty_img;
    @BindView(R.id.my_index)
    TextView my_index;
    /**
     * 1-based page of the latest request; raised before a load-more and lowered again if that
     * request fails.
     */
    private int pageNo = 1;
    /**
     * Set by the refreshEvent handler, so the next first-page reply also moves the gallery back to
     * position 0.
     */
    private boolean isRefresh;

    @Override
    protected void success(int code, String result) {
        super.success(code, result);
        // Stops the refresh indicator for any reply, whatever its code, before the switch looks at
        // the code.
        refreshLayout.onRefreshComplete();
        switch (code) {
            case 1:
                // The reply is a SingleResult whose value holds a Pagination; only its list is
                // used.
                ArrayList<MatchRatingVideoEntity> list = ((Pagination<MatchRatingVideoEntity>) GsonUtil.from(result,
                        new TypeToken<SingleResult<Pagination<MatchRatingVideoEntity>>>() {
                        }).value).list;
                if (pageNo == 1) { // 加载最新数据
                    if (NullUtil.isNotNull(list)) {
                        // The first non-empty first page initialises the gallery, passing
                        // my_index; after that, a new first page only replaces the gallery's list.
                        if (viewpager.isInit()) {
                            viewpager.setList(list);
                        } else {
                            viewpager.initViewPager(context, my_index, list);
                        }
                        // After an event-driven reload, the gallery goes back to item 0 and is
                        // initialised again with the new list. The flag is then cleared, so
                        // ordinary pulls keep the current position.
                        if (isRefresh) {
                            viewpager.setViewPagerCurrentPosition(0);
                            viewpager.initViewPager(context, my_index, list);
                            isRefresh = false;
                        }
                    }
                    // A null or empty first page hides the gallery and index and shows the empty
                    // image instead.
                    if (NullUtil.isNotNull(list)) {
                        empty_img.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        my_index.setVisibility(View.VISIBLE);
                    } else {
                        empty_img.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        my_index.setVisibility(View.GONE);
                    }
                } else { // 加载更多
                    // Later pages are added to the end of the gallery's list.
                    viewpager.addListLast(list);
                }
                break;
        }
    }

    @Override
    protected void failure(int code, String result) {
        super.failure(code, result);
        refreshLayout.onRefreshComplete();
        // Example: a load-more that asked for page 3 fails, so pageNo goes back to 2 and the next
        // right pull asks for page 3 again. A failed first page stays at 1.
        if (code == 1 && pageNo > 1) {
            pageNo--;
        }
        // Visibility follows what the gallery already holds: a failed load-more keeps the loaded
        // videos on screen, while a failure with nothing loaded shows the empty image.
        if (viewpager.getList().size() > 0) {
            empty_img.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            my_index.setVisibility(View.VISIBLE);
        } else {
            empty_img.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            my_index.setVisibility(View.GONE);
        }
    }

    /**
     * Any refreshEvent posted on the bus triggers this reload from page one.
     */
    @Subscribe
    public void updateGoldBallData(refreshEvent refreshEvent) {
        isRefresh = true;
        onLeftRefreshing();
    }

    @Override
    public boolean isRegistEventBus() {
        // Returning true registers the activity on the EventBus, which the @Subscribe handler
        // above needs.
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        // 1 is the request code that success and failure check; pageNo is read at call time.
        SFactory.getMatchService().queryUserVideo(callback, 1, pageNo);
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setRefreshCallback(this);
        // Loading headers are set for positions 0 and 1, one for each refresh callback.
        refreshLayout.setRefreshHeader(new LoadingRefreshHeader(this), 0);
        refreshLayout.setRefreshHeader(new LoadingRefreshHeader(this), 1);
        // Sent with the shared callback, so its reply also passes through success or failure.
        SFactory.getMyAttributeService().clearUserVideoUnreadCount(callback);
    }

    @Override
    public int getTitleRes() {
        return R.string.my_video;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_video;
    }

    @Override
    public void onLeftRefreshing() {// 刷新
        pageNo = 1;
        getData();
    }

    @Override
    public void onRightRefreshing() {// 加载更多
        pageNo++;
        getData();
    }
}
