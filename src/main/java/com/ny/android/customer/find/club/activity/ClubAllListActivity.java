/*
 * Shows all clubs as a paged list. getData asks the find service for the current pageNo, passing
 * null and "All" as its last two arguments. getList unpacks the club list from the paged reply for
 * the base activity to show. Tapping a row opens that club's detail screen.
 */
package com.ny.android.customer.find.club.activity;

import com.google.gson.reflect.TypeToken;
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
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.ArrayList;

/**
 * 分类页全部
 */

public class ClubAllListActivity extends BaseRecyclerActivity<ClubNewEntity> {

	@Override
	public BaseRecyclerAdapter<ClubNewEntity> getAdapter() {
		return new ClubsAdapter(context);
	}

	@Override
	public void getData(int requestCode) {
		SFactory.getFindService().getRecommendContent(callback, requestCode, pageNo, null, "All");
	}

	@Override
	public ArrayList<ClubNewEntity> getList(int requestCode, String data) {
		// The reply wraps a Pagination in a SingleResult, and only its list is used.
		Pagination<ClubNewEntity> pagination = GsonUtil.from(data, new TypeToken<SingleResult<Pagination<ClubNewEntity>>>() {
		}).value;
		ArrayList<ClubNewEntity> clubList = pagination.list;
		// When clubList fails NullUtil.isNotNull, a toast is shown, and only request code 24 also
		// hides the list view. The list is returned as it is, even when it is null.
		if (NullUtil.isNotNull(clubList)) showListView();
		else {
			if (requestCode == 24) hideListView();
			SToast.showString(context, R.string.club_search_not_searched);
		}
		return clubList;
	}

	@Override
	public void onListItemClick(int position) {
		// position indexes the base activity's current list, and the club's id chooses the detail
		// page.
		ClubNewEntity club = getListItem(position);
		ActivityUtil.startClubDetailActivity(context, club.id);
	}

	@Override
	public String getTitleStr() {
		return "全部球馆";
	}

	@Override
	public int getContentViewId() {
		return R.layout.all_club_refresh_recyclerview;
	}
}
