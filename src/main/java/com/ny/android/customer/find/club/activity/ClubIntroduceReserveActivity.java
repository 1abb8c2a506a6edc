/*
 * Shows one club's details in a header above a paged list of its comments. getData sends every
 * request with a numeric code, and success() uses that code to decide which header part a response
 * fills. getList parses each comment page. The comment and complaint buttons act only for a
 * logged-in user. A local broadcast receiver, registered in initView and unregistered in
 * onDestroy, reloads the list through onRefresh.
 */
package com.ny.android.customer.find.club.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.find.club.adapter.ClubCommentsAdapter;
import com.ny.android.customer.find.club.adapter.ClubFacilitiesServicesAdapter;
import com.ny.android.customer.find.club.entity.ClubCommentEntity;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.ny.android.customer.find.club.entity.ClubFacilityServiceEntity;
import com.ny.android.customer.publics.broadcast.BaseReceiver;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.base.resultjson.SingleIntResult;
import com.zalneto.android.core.util.DialogUtil;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.HtmlUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.view.dialog.MyOperationDialog;
import com.view.listview.HorizontalListView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 会所介绍与预约
 */
public class ClubIntroduceReserveActivity extends BaseRecyclerActivity<ClubCommentEntity> {

	/**
	 * Read from the "clubId" intent extra and passed unchanged to every club request and to the
	 * complaint flow.
	 */
	private String clubId;
	private ClubDetailHolder holder;
	/**
	 * Null until the detail response (code 1) arrives. Until then, tapping the comment button does
	 * nothing.
	 */
	private ClubEntity clubEntity;
	private ClubDetailRefreshCommentReceiver refreshCommentReceiver;

	@Override
	public String getTitleStr() {
		return getString(R.string.club_detail);
	}

	@Override
	public int getContentViewId() {
		return R.layout.club_introduce_reserve_layout;
	}

	@Override
	public int getHeadViewLayoutId() {
		return R.layout.club_introduce_reserve;
	}

	@Override
	public void initHeadView(View headview) {
		holder = new ClubDetailHolder(headview);
	}

	@Override
	public BaseRecyclerAdapter<ClubCommentEntity> getAdapter() {
		return new ClubCommentsAdapter(context);
	}

	@Override
	public void getData(final int code) {
		// Only code 24 also requests the header data, under codes 1 to 3. Any other code fetches
		// just the comments for the current pageNo, and the same code is passed on so getList can
		// recognise it.
		if (code == 24) {
			SFactory.getClubService().getClubDetail(callback, 1, clubId);
			SFactory.getClubService().getClubServices(callback, 2, clubId);
			SFactory.getClubService().getClubFacilities(callback, 3, clubId);
		}
		SFactory.getClubService().getClubComments(callback, code, clubId, pageNo);
	}

	@Override
	public void onListItemClick(int position) {
	}

	@Override
	public void success(int code, String result) {
		// The base class sees every response first. The switch below handles only the header codes
		// and the complaint code 5, so a comment page with code 24 matches no case here.
		super.success(code, result);
		switch (code) {
		case 1:
			clubEntity = GsonUtil.from(result, ClubEntity.class);
			holder.cir_club_name.setText(MessageFormat.format("{0}", clubEntity.name));
			// For example, an openTime of "09:00" and a closeTime of "23:00" display as
			// "09:00-23:00".
			holder.cir_business_hours.setText(String.format(Locale.getDefault(), "%s-%s", clubEntity.openTime, clubEntity.closeTime));
			holder.cir_club_address.setText(MessageFormat.format("{0}", clubEntity.address));
			// The introduction and traffic rows are hidden when NullUtil rejects their text. The
			// brief is HTML, so it is converted to plain text before it is shown.
			if (NullUtil.isNotNull(clubEntity.brief)) {
				holder.cir_introduce_linea.setVisibility(View.VISIBLE);
				holder.cir_introduce.setText(HtmlUtil.getTextFromHtml(clubEntity.brief));
			} else {
				holder.cir_introduce_linea.setVisibility(View.GONE);
			}
			if (NullUtil.isNotNull(clubEntity.traffic)) {
				holder.cir_traffic_linea.setVisibility(View.VISIBLE);
				holder.cir_traffic.setText(clubEntity.traffic);
			} else {
				holder.cir_traffic_linea.setVisibility(View.GONE);
			}
			break;
		case 2:
			// The anonymous TypeToken keeps the generic element type, so Gson builds
			// ClubFacilityServiceEntity objects instead of generic maps.
			ArrayList<ClubFacilityServiceEntity> clubServices = GsonUtil.from(result, new TypeToken<ArrayList<ClubFacilityServiceEntity>>() {
			});
			// When NullUtil rejects the list, the whole services row is hidden instead of showing
			// an empty horizontal list.
			if (NullUtil.isNotNull(clubServices)) {
				holder.cir_services_linea.setVisibility(View.VISIBLE);
				holder.cir_services.setAdapter(new ClubFacilitiesServicesAdapter(context, clubServices));
			} else {
				holder.cir_services_linea.setVisibility(View.GONE);
			}
			break;
		case 3:
			ArrayList<ClubFacilityServiceEntity> clubFacilities = GsonUtil.from(result, new TypeToken<ArrayList<ClubFacilityServiceEntity>>() {
			});
			if (NullUtil.isNotNull(clubFacilities)) {
				holder.cir_facilities_linea.setVisibility(View.VISIBLE);
				holder.cir_facilities.setAdapter(new ClubFacilitiesServicesAdapter(context, clubFacilities));
			} else {
				holder.cir_facilities_linea.setVisibility(View.GONE);
			}
			break;
		case 5:
			// Code 5 is the quick complaint sent from onClick; only the server's message is shown,
			// as a short toast.
			SingleIntResult feedbackResult = GsonUtil.from(result, SingleIntResult.class);
			SToast.showShort(context, feedbackResult.message);
			break;
		}
	}

	@Override
	public ArrayList<ClubCommentEntity> getList(int code, String result) {
		Pagination<ClubCommentEntity> pagination = GsonUtil.from(result, new TypeToken<Pagination<ClubCommentEntity>>() {
		});
		// The total is written only for code 24, so fetching later pages leaves it unchanged. For
		// example, a totalCount of 12 shows "评论（12条）".
		if (code == 24) {
			holder.club_detail_comment_count.setText(String.format(Locale.getDefault(), "评论（%d条）", pagination.totalCount));
		}
		return pagination.list;
	}

	@OnClick({ R.id.cir_comment_linea, R.id.cir_feedback_linea })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.cir_comment_linea:// 评论
			// Both login and loaded details are required, because the id and name passed to the
			// next screen come from clubEntity, not from clubId.
			if (UserUtil.isLogin(context) && clubEntity != null) {
				Bundle bundle = new Bundle();
				bundle.putString("clubId", String.valueOf(clubEntity.id));
				bundle.putString("clubName", clubEntity.name);
				ActivityUtil.startActivity(context, ClubSendCommentActivity.class, bundle);
			}
			break;
		case R.id.cir_feedback_linea:// 投诉
			if (UserUtil.isLogin(context)) {
				final String[] club_feedback_text = getResources().getStringArray(R.array.club_feedback_text);
				final String[] club_feedback_type = getResources().getStringArray(R.array.club_feedback_type);
				new MyOperationDialog(context, club_feedback_text).setDialogOnClickListener(position -> {
					// The text array and the type array are matched by index. The last choice
					// opens ClubFeedBackActivity, and any other choice sends its type value
					// straight away as request code 5.
					if (position == club_feedback_type.length - 1) {
						ActivityUtil.startActivity(context, ClubFeedBackActivity.class, "clubId", clubId);
					} else {
						SFactory.getMyOperateService().feedBack(callback, 5, 4, clubId, club_feedback_type[position], null);
					}
				});
			}
			break;
		}
	}

	@Override
	public void onRefreshSuccess() {
		super.onRefreshSuccess();
		// After each refresh, the list the base class now holds decides whether the no-comment
		// hint is shown.
		if (NullUtil.isNotNull(getList())) {
			holder.club_detail_no_comment.setVisibility(View.GONE);
		} else {
			holder.club_detail_no_comment.setVisibility(View.VISIBLE);
		}
	}

	class ClubDetailHolder extends ViewHolder {
		@BindView(R.id.cir_club_name)
		TextView cir_club_name;
		@BindView(R.id.cir_business_hours)
		TextView cir_business_hours;
		@BindView(R.id.cir_club_address)
		TextView cir_club_address;
		@BindView(R.id.cir_facilities_linea)
		LinearLayout cir_facilities_linea;
		@BindView(R.id.cir_facilities)
		HorizontalListView cir_facilities;
		@BindView(R.id.cir_services_linea)
		LinearLayout cir_services_linea;
		@BindView(R.id.cir_services)
		HorizontalListView cir_services;
		@BindView(R.id.cir_introduce_linea)
		LinearLayout cir_introduce_linea;
		@BindView(R.id.cir_introduce)
		TextView cir_introduce;
		@BindView(R.id.cir_traffic_linea)
		LinearLayout cir_traffic_linea;
		@BindView(R.id.cir_traffic)
		TextView cir_traffic;
		@BindView(R.id.club_detail_comment_count)
		TextView club_detail_comment_count;
		@BindView(R.id.club_detail_no_comment)
		TextView club_detail_no_comment;

		public ClubDetailHolder(View headview) {
			super(headview);
		}
	}

	@Override
	public void initView() {
		super.initView();
		IntentFilter intentFilter = new IntentFilter();
		// Only intents with this action reach the receiver, and each one reloads the comments
		// through onRefresh.
		intentFilter.addAction("RefreshClubCommentsAfterComment");
		refreshCommentReceiver = new ClubDetailRefreshCommentReceiver();
		LocalBroadcastManager.getInstance(context).registerReceiver(refreshCommentReceiver, intentFilter);
	}

	private class ClubDetailRefreshCommentReceiver extends BaseReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			onRefresh();
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver added in initView, so a later broadcast cannot call onRefresh
		// on this destroyed activity.
		super.onDestroy();
		// 注销广播
		LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshCommentReceiver);
	}

	@Override
	public void onMenuItemClick() {
		super.onMenuItemClick();
		// The menu button opens the service phone dialog; its text and icon come from
		// getMenuTextRes and getMenuIconRes.
		DialogUtil.showCallServicePhone(context);
	}

	@Override
	public int getMenuTextRes() {
		return R.string.call_service_phone;
	}

	@Override
	public int getMenuIconRes() {
		return R.drawable.icon_phone;
	}

	@Override
	public void initIntentData(Intent intent) {
		super.initIntentData(intent);
		// Read through getIntent() rather than the intent parameter. The value is null when the
		// extra is absent, and is then sent as-is with every request.
		clubId = getIntent().getStringExtra("clubId");
	}
}
