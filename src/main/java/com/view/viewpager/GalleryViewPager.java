/*
 * A pager that shows match videos as a centered gallery, with the current page enlarged, and keeps
 * a "current/total" counter in a caller-supplied TextView. initViewPager must run before
 * addListLast or setList, because it creates the adapter and stores the counter view those methods
 * use. The adapter reads the shared list directly. Each change to the list is followed by
 * notifyDataSetChanged and a counter refresh. Page selections update the stored position and then
 * the counter.
 */
package com.view.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.fight.entity.MatchRatingVideoEntity;
import com.ny.android.customer.info.activity.VideoSharing_JsActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.util.DipUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.ScreenUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class GalleryViewPager extends ViewPager {
	/**
	 * initViewPager replaces this with the caller's non-null list object itself, not a copy, so
	 * later changes from either side are shared.
	 */
	private ArrayList<MatchRatingVideoEntity> list = new ArrayList<>();
	private MyPagerAdapter myPagerAdapter;
	private TextView my_index;
	/**
	 * viewPager控件当前的位置
	 */
	private int viewPagerCurrentPosition = 0;
	private boolean isInit = false;

	public GalleryViewPager(@NonNull Context context) {
		super(context);
	}

	public GalleryViewPager(@NonNull Context context,
	                        @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("ClickableViewAccessibility")
	public void initViewPager(Context context, TextView my_index, ArrayList<MatchRatingVideoEntity> entityArrayList) {
		this.my_index = my_index;
		if (NullUtil.isNotNull(entityArrayList)) {
			list = entityArrayList;
		}

		// The cast requires the parent to be a FrameLayout. Example: on a 1080x1920 screen the
		// pager becomes 648 wide and 960 tall, since multiplication runs before the integer
		// division.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
		layoutParams.height = ScreenUtil.getScreenHeight(context) * 5 / 10;
		layoutParams.width = ScreenUtil.getScreenWidth(context) * 6 / 10;
		layoutParams.topMargin = DipUtil.dip2px(context, 100.0f);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		setLayoutParams(layoutParams);

		// Clipping is turned off so pages enlarged by ZoomOutPageTransformer are not cut at their
		// edges. The offscreen limit keeps up to two pages on each side instantiated.
		setClipChildren(false);
		myPagerAdapter = new MyPagerAdapter();
		setAdapter(myPagerAdapter);
		setPageTransformer(true, new ZoomOutPageTransformer());
		setOffscreenPageLimit(2);
		setPageMargin(DipUtil.dip2px(context, 45.0f));

		addOnPageChangeListener(new GalleryViewPager.MyOnPageChangeListener());

		setIndex();
		isInit = true;
	}

	public boolean isInit() {
		return isInit;
	}

	public int getViewPagerCurrentPosition() {
		return viewPagerCurrentPosition;
	}

	public void setViewPagerCurrentPosition(int viewPagerCurrentPosition) {
		this.viewPagerCurrentPosition = viewPagerCurrentPosition;
	}

	public int getDataSize() {
		return list.size();
	}

	/**
	 * 在集合的尾部添加数据
	 *
	 * @param data 列表
	 */
	public void addListLast(ArrayList<MatchRatingVideoEntity> data) {
		// Because the adapter returns POSITION_NONE, notifyDataSetChanged rebuilds every live
		// page, not only the appended ones.
		list.addAll(data);
		myPagerAdapter.notifyDataSetChanged();
		setIndex();
	}

	/**
	 * 设置数据
	 *
	 * @param data 列表
	 */
	public void setList(ArrayList<MatchRatingVideoEntity> data) {
		// Copying first keeps the data if the caller passes the very list this view holds;
		// otherwise clear() would empty it before addAll.
		ArrayList<MatchRatingVideoEntity> copy = new ArrayList<>(data);
		list.clear();
		list.addAll(copy);
		myPagerAdapter.notifyDataSetChanged();
		setIndex();
	}

	public ArrayList<MatchRatingVideoEntity> getList() {
		return list;
	}

	private void setIndex() {
		// Shows a 1-based position over the size; position 0 of 5 items gives "1/5", and an empty
		// list gives "1/0".
		my_index.setText(MessageFormat.format("{0}/{1}", getViewPagerCurrentPosition() + 1, getDataSize()));
	}

	class ZoomOutPageTransformer implements ViewPager.PageTransformer {

		@Override
		public void transformPage(View view, float position) {

			if (position < -1) { // [-Infinity,-1)
				view.setScaleX(1);
				view.setScaleY(1);

			} else if (position <= 1) { // [-1,1]
				// Scale grows linearly from 1 at one page away to about 1.2 at the center.
				// Example: position 0.5 gives 1 + 0.5 × 0.2 = 1.1, and that page is shifted 2.2 px
				// toward the center.
				float scaleFactor = 1 + (1 - Math.abs(position)) * 0.20000005f;
				view.setScaleX(scaleFactor);

				if (position > 0) {
					view.setTranslationX(-scaleFactor * 2);
				} else if (position < 0) {
					view.setTranslationX(scaleFactor * 2);
				}
				view.setScaleY(scaleFactor);

			} else { // (1,+Infinity]
				view.setScaleX(1);
				view.setScaleY(1);
			}
		}
	}

	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			// Storing the position before setIndex makes the counter show the newly selected page.
			GalleryViewPager.this.setViewPagerCurrentPosition(position);

			setIndex();
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}


	}

	class MyPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// Reporting every page as gone makes notifyDataSetChanged recreate all pages with
			// fresh data.
			return POSITION_NONE;
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {

			// Inflating with no parent means the item root's layout params are not resolved
			// against the container.
			View view = LayoutInflater.from(container.getContext()).inflate(R.layout.my_video_item, null);
			MyVideoHolder myVideoHolder = new MyVideoHolder(view);
			GlideUtil.displayOriginal(myVideoHolder.mviVideoBg, list.get(position).coverImgUrl, R.drawable.img_videodefault);
			// "Gold" picks one tag drawable; any other value, null included, picks the other.
			if ("Gold".equals(list.get(position).type)) {
				myVideoHolder.mviVideoTag.setBackgroundResource(R.drawable.icon_my_video_bojin);
			} else {
				myVideoHolder.mviVideoTag.setBackgroundResource(R.drawable.icon_my_video_splendid);
			}

			// The bundle is built per page, so a click opens VideoSharing_JsActivity with that
			// item's vid and type under "vId" and "vType".
			Bundle bundle = new Bundle();
			bundle.putString("vId", list.get(position).vid);
			bundle.putString("vType", list.get(position).type);
			myVideoHolder.parent_layout.setOnClickListener((v)-> ActivityUtil.startActivity(container.getContext(), VideoSharing_JsActivity.class,bundle));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			// The object is the view returned by instantiateItem, which isViewFromObject matches
			// by identity.
			container.removeView((View) object);
		}

		class MyVideoHolder extends ViewHolder {
			@BindView(R.id.mvi_video_bg)
			ImageView mviVideoBg;
			@BindView(R.id.mvi_video_tag)
			ImageView mviVideoTag;
			@BindView(com.zalneto.android.core.R.id.parent_layout)
			RelativeLayout parent_layout;

			public MyVideoHolder(View itemView) {
				super(itemView);
			}
		}
	}

}
