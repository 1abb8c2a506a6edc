/*
 * Shows rating videos in a list, loading each row's cover image into a rounded image view.
 * getContentViewId names the row layout, getHolder wraps each row in a MyVideoHolder, and setView
 * loads the cover for one entry.
 */
package com.ny.android.customer.my.social.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.fight.entity.MatchRatingVideoEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.util.glide.GlideUtil;

public class MyPerfectVideoAdapter extends BaseRecyclerAdapter<MatchRatingVideoEntity> {

	/**
	 * Reports false for the base adapter's ripple-background option.
	 */
	@Override
	public boolean isSetRippleBg() {
		return false;
	}

	@Override
	protected int getContentViewId() {
		return R.layout.my_perfect_video_item;
	}
	String url;
	@Override
	protected RecyclerViewHolder getHolder(View view) {
		return new MyVideoHolder(view);
	}

	@Override
	protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder recyclerViewHolder, int i, MatchRatingVideoEntity matchRatingVideoEntity) {
		MyVideoHolder holder = (MyVideoHolder)recyclerViewHolder;

		// Loads coverImgUrl with img_videodefault as the fallback image and a corner value of 10.
		GlideUtil.displayOriginalRound(holder.mviVideoBg, matchRatingVideoEntity.coverImgUrl, R.drawable.img_videodefault, 10);
	}

	/**
	 * Protected, so instances come only from subclasses or this package; it passes a null context
	 * to the base adapter.
	 */
	protected MyPerfectVideoAdapter() {
		super(null);
	}

	/**
	 * Static, so it holds no reference to the adapter; the binding class fills its five view
	 * fields.
	 */
	static class MyVideoHolder extends RecyclerViewHolder {
		@BindView(R.id.mvi_video_bg)
		ImageView mviVideoBg;
		@BindView(R.id.mvi_name)
		TextView mviName;
		@BindView(R.id.mvi_type)
		TextView mviType;
		@BindView(R.id.mvi_time)
		TextView mviTime;
		@BindView(R.id.mpvi_upload_layout)
		LinearLayout mpvi_upload_layout;

		public MyVideoHolder(View itemView) {
			super(itemView);
		}
	}
}
