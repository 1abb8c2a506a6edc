/*
 * Shows found users as list rows with an avatar, nickname, address, badges and a follow button,
 * and sends follow or unfollow requests from that button. setView fills a row and attaches a click
 * listener that stores the clicked position and button in adapter fields, then calls toggleFollow
 * with one shared callback. On success the callback updates that item's relation and redraws the
 * stored button. It therefore relies on clickPosition and clickBtn still describing the most
 * recent click.
 */
package com.ny.android.customer.my.social.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.social.entity.UserInfoEntity;
import com.ny.android.customer.util.ShowUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.glide.GlideUtil;

public class FindUserListAdapter extends BaseRecyclerAdapter<UserInfoEntity> {
	/**
	 * Position and button of the latest follow click, shared by all rows and read back in the
	 * callback's success.
	 */
	private int clickPosition;
	private ImageView clickBtn;
	/**
	 * One callback built in the constructor and reused for every follow request.
	 */
	private RequestCallback2 callback;

	public FindUserListAdapter(Context context) {
		super(context);
		// Runs in the constructor so that callback exists before any row can be clicked.
		initCallback();
	}

	@Override
	public int getContentViewId() {
		return R.layout.im_find_friends_item;
	}

	@Override
	protected RecyclerViewHolder getHolder(View view) {
		return new FindUserListHolder(view);
	}

	@Override
	protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder recyclerViewHolder, final int position, final UserInfoEntity data) {
		FindUserListHolder holder = (FindUserListHolder)recyclerViewHolder;
		GlideUtil.displayCirlce(holder.ifii_header, data.avatar, R.drawable.user_defaute_head);
		holder.friendInfo.setText(data.address);
		// The button is made visible on every bind before displayFollowView styles it from
		// relation.
		holder.friendAttention.setVisibility(View.VISIBLE);
		holder.ratPlayNameOne.setText(data.nickname);
		ShowUtil.displayUserSexImg(data.gender, holder.ratPlayLevelOne);
		ShowUtil.displayUserMenberShipImg(data.isVip, holder.ratPlayTagOne);
		ShowUtil.displayUserRatTitle(data.billiardSkillLevelDesc, holder.ratPlayTitleOne);
		ShowUtil.displayFollowView(data.relation, holder.friendAttention);
		holder.friendAttention.setOnClickListener(view -> {
			clickPosition = position;
			clickBtn = (ImageView) view;
			// Without a login the click only records the position and button and sends nothing.
			// Relation values outside 0 to 3 also send nothing.
			if (UserUtil.isLogin(context)) {
				if (data.relation == 1 || data.relation == 0) {//关注
					showDialog();
					// Code 5 with false is sent for relation 0 or 1; the success switch matches on
					// the same code.
					SFactory.getMyOperateService().toggleFollow(callback, 5, String.valueOf(data.userId), false);
				} else if (data.relation == 2 || data.relation == 3) {//取消关注
					showDialog();
					// Code 6 with true is sent for relation 2 or 3 and handled by case 6 on
					// success.
					SFactory.getMyOperateService().toggleFollow(callback, 6, String.valueOf(data.userId), true);
				}
			}
		});
	}

	private void initCallback() {
		callback = new RequestCallback2(context) {
			@Override
			public void success(int method, String requestSuccess) {
				// The dialog shown before the request is closed on success and on failure alike.
				FindUserListAdapter.this.dissmissDialog();
				switch (method) {
					case 5:
						// Code 5 moves relation 1 to 3 and 0 to 2. Any other value stays, but the
						// success toast is still shown.
						int add = getListItem(clickPosition).relation;
						if (add == 1) {
							getListItem(clickPosition).relation = 3;
						} else if (add == 0) {
							getListItem(clickPosition).relation = 2;
						}
						SToast.showString(FindUserListAdapter.this.context, R.string.follow_success);
						break;
					case 6:
						// Code 6 reverses the change: 2 becomes 0 and 3 becomes 1.
						int cancel = getListItem(clickPosition).relation;
						if (cancel == 2) {
							getListItem(clickPosition).relation = 0;
						} else if (cancel == 3) {
							getListItem(clickPosition).relation = 1;
						}
						SToast.showString(FindUserListAdapter.this.context, R.string.follow_cancel_success);
						break;
				}
				// Redraws only the stored button from the updated relation, without refreshing the
				// list.
				ShowUtil.displayFollowView(getListItem(clickPosition).relation, clickBtn);
			}

			@Override
			public void failure(int i, String failureMessage) {
				// On failure only the dialog is closed; relation and the button stay as they were.
				FindUserListAdapter.this.dissmissDialog();

			}
		};
	}

	class FindUserListHolder extends RecyclerViewHolder {
		@BindView(R.id.ifii_header)
		ImageView ifii_header;
		@BindView(R.id.rat_play_name_one)
		TextView ratPlayNameOne;
		@BindView(R.id.rat_play_level_one)
		ImageView ratPlayLevelOne;
		@BindView(R.id.rat_play_tag_one)
		ImageView ratPlayTagOne;
		@BindView(R.id.rat_play_title_one)
		TextView ratPlayTitleOne;
		@BindView(R.id.friendInfo)
		TextView friendInfo;
		@BindView(R.id.friendAttention)
		ImageView friendAttention;

		public FindUserListHolder(View view) {
			super(view);
		}
	}
}
