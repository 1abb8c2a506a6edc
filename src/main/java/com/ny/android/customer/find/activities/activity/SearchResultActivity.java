/*
 * Lists clubs that match a search text passed in the cityNameEdit extra, built on
 * BaseRecyclerActivity's paging. getData sends the text with the current pageNo and the request
 * id, getList unwraps the paged reply and shows or hides the list, and a tap on a row opens that
 * club's detail screen. The title echoes the search text in quotes, shortened when long.
 */
package com.ny.android.customer.find.activities.activity;

import android.content.Intent;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.adapter.ClubsAdapter;
import com.ny.android.customer.find.main.entity.clubEntity.ClubNewEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.KeyBoardUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;

public class SearchResultActivity extends BaseRecyclerActivity<ClubNewEntity> {
    @BindView(R.id.refresh_recyclerview)
    XRecyclerView mRefreshRecyclerview;

    /**
     * Search text from the launching intent, used both as the query and in the title.
     */
    private String cityNameEdit;

    @Override
    public int getContentViewId() {
        return R.layout.public_refresh_recyclerview_default;
    }

    @Override
    public BaseRecyclerAdapter<ClubNewEntity> getAdapter() {
        return new ClubsAdapter(context);
    }

    @Override
    public void getData(int id) {
        SFactory.getFindService().getRecommendContent(callback, id, pageNo, cityNameEdit, "All");
    }

    @Override
    public ArrayList<ClubNewEntity> getList(int id, String data) {
        // Unwraps the SingleResult envelope and then the Pagination page to reach the club list
        // for this response.
        ArrayList<ClubNewEntity> mReturnList = GsonUtil.from(data, new TypeToken<SingleResult<Pagination<ClubNewEntity>>>() {
        }).value.list;
        // A list that passes isNotNull shows the list view. Otherwise a not-found toast always
        // appears, but only request id 24 hides the list; other ids leave it visible.
        if (NullUtil.isNotNull(mReturnList)) {
            showListView();
        } else {
            if (id == 24) {
                hideListView();
            }
            SToast.showString(context, R.string.club_search_not_searched);
        }
        return mReturnList;
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the soft keyboard as the screen sets up its views.
        KeyBoardUtil.hideSoftInput(this);
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        cityNameEdit = intent.getStringExtra("cityNameEdit");
    }

    @Override
    public void onListItemClick(int position) {
        ClubNewEntity entity = getListItem(position);
        ActivityUtil.startClubDetailActivity(context, entity.id);
    }

    @Override
    public String getTitleStr() {

        String titleStr = cityNameEdit;
        // The title keeps at most six characters of the text. A seven-character query shows its
        // first six followed by an ellipsis inside the quotes, while six or fewer appear whole.
        if (titleStr.length() > 6)
            return "“" + titleStr.substring(0, 6) + "...”" + "的查找结果";
        return "“" + titleStr + "”" + "的查找结果";
    }
}
