/*
 * Renders medal entries as list rows. setView picks the medal image and name from the entry type,
 * choosing the earned or the unearned image by status, and shows either the level or a not-earned
 * text. getHolder supplies the holder whose three views it fills.
 */
package com.ny.android.customer.my.social.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.my.social.entity.MedalEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.holder.RecyclerViewHolder;

import java.text.MessageFormat;

public class MyMedalAdapter extends BaseRecyclerAdapter<MedalEntity> {

	public MyMedalAdapter(Context context) {
		super(context);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.my_medal_item;
	}

	@Override
	protected RecyclerViewHolder getHolder(View view) {
		return new MyMedalHolder(view);
	}

	@Override
	protected void setView(RecyclerViewHolder recyclerViewHolder, int i, MedalEntity data) {
		MyMedalHolder holder = (MyMedalHolder) recyclerViewHolder;
		// Types 1, 2 and 3 each have their own image pair and name. Status 1 picks the earned
		// image and any other status the _none image. Any other type sets neither the image nor
		// the name.
		if (data.type == 1){
			if (data.status == 1){
				holder.mmiMedalBg.setBackgroundResource(R.drawable.img_medal_china);
			} else {
				holder.mmiMedalBg.setBackgroundResource(R.drawable.img_medal_china_none);
			}
			holder.mmiName.setText(R.string.medal_china);
		} else if (data.type == 2){
			if (data.status == 1){
				holder.mmiMedalBg.setBackgroundResource(R.drawable.img_medal_america);
			} else {
				holder.mmiMedalBg.setBackgroundResource(R.drawable.img_medal_america_none);
			}
			holder.mmiName.setText(R.string.medal_america);
		} else if (data.type == 3){
			if (data.status == 1){
				holder.mmiMedalBg.setBackgroundResource(R.drawable.img_medal_vip);
			} else {
				holder.mmiMedalBg.setBackgroundResource(R.drawable.img_medal_vip_none);
			}
			holder.mmiName.setText(R.string.medal_vip);
		}
		// Status 1 shows "LV." plus the level, so level 3 gives "LV.3"; any other status shows the
		// not_get string.
		if (data.status == 1){
			holder.mmiLevel.setText(MessageFormat.format("LV.{0}", data.level));
		} else {
			holder.mmiLevel.setText(R.string.not_get);
		}
	}

	/**
	 * getHolder returns this as a RecyclerViewHolder, and setView casts it back to reach the three
	 * bound views.
	 */
	class MyMedalHolder extends com.ny.android.customer.base.holder.RecyclerViewHolder {
		@BindView(R.id.mmi_medal_bg)
		ImageView mmiMedalBg;
		@BindView(R.id.mmi_level)
		TextView mmiLevel;
		@BindView(R.id.mmi_name)
		TextView mmiName;
		public MyMedalHolder(View itemView) {
			super(itemView);
		}
	}
}
