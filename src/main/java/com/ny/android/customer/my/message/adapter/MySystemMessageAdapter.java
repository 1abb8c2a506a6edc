/*
 * Shows a list of system messages, one row per MessageEntity, on the shared recycler-adapter base.
 * The base inflates the layout from getContentViewId, wraps it through getHolder, and calls
 * setView for each position. setView fills in the title, time and content, gives unread and read
 * rows different text colors, and passes taps on the content to the callback as the row's
 * position.
 */
package com.ny.android.customer.my.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.RecyclerViewHolder;
import com.ny.android.customer.my.ease.entity.MessageEntity;
import com.ny.android.customer.publics.spannable.SpannableStringUtil;
import com.ny.android.customer.util.ShowUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.callback.SCallBack;
import com.view.textview.SContentTextView;

public class MySystemMessageAdapter extends BaseRecyclerAdapter<MessageEntity> {
	/**
	 * Receives the adapter position of a row whose content text was tapped.
	 */
	private SCallBack<Integer> callBack;

	public MySystemMessageAdapter(Context context, SCallBack<Integer> callBack) {
		super(context);
		this.callBack = callBack;
	}

	@Override
	public int getContentViewId() {
		return R.layout.my_message_system_item;
	}

	@Override
	protected RecyclerViewHolder getHolder(View view) {
		return new MySystemMessageHolder(view);
	}

	/**
	 * Holds one row's views, filled by the companion ViewBinding class; its field names must match
	 * the ones that class assigns.
	 */
	class MySystemMessageHolder extends RecyclerViewHolder {
		@BindView(R.id.tv_news_title)
		TextView tv_news_title;
		@BindView(R.id.tv_news_time)
		TextView tv_news_time;
		@BindView(R.id.tv_news_content)
		SContentTextView tv_news_content;

		MySystemMessageHolder(View view) {
			super(view);
		}
	}

	@Override
	protected void setView(com.zalneto.android.core.base.holder.RecyclerViewHolder o, final int position, final MessageEntity data) {
		// The base hands over its own holder type, but rows come from getHolder, so the cast to
		// MySystemMessageHolder holds for rows this adapter created.
		RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) o;
		MySystemMessageHolder holder = (MySystemMessageHolder) recyclerViewHolder;
		holder.tv_news_title.setText(data.title);
		holder.tv_news_time.setText(data.createDate);
		SpannableStringUtil.formatContent(context, data.content, holder.tv_news_content);
		int mResColor;
		// An isRead value of 0 picks the hint color and any other value picks the primary color.
		// For example, isRead 1 shows both title and content in textColorPrimary.
		if (data.isRead == 0) {
			mResColor = R.color.textColorHint;
		} else {
			mResColor = R.color.textColorPrimary;
		}
		holder.tv_news_title.setTextColor(ContextCompat.getColor(context, mResColor));
		holder.tv_news_content.setTextColor(ContextCompat.getColor(context, mResColor));

		ShowUtil.setTextAddRough(holder.tv_news_title);
		// The position is captured when the row is bound, and the listener is replaced on every
		// bind, so a recycled row reports the position it currently shows.
		holder.tv_news_content.setOnClickListener(v-> callBack.onCallBack(position));

	}

	/**
	 * Overwrites the entry at position in the list from getList in place, so the list keeps its
	 * size.
	 */
	@Override
	public void set(int position, MessageEntity data) {
		getList().set(position, data);
	}
}
