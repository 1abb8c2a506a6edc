/*
 * Puts a ViewPager in a frame, with a row of dots overlaid at the bottom center. setPages resets
 * the dots and the adapter. With more than one item, the adapter reports 1000 times the item count
 * and maps each position back with modulo, so swiping seems endless. start posts a runnable on the
 * main-thread handler that moves one page ahead and reposts itself every 3000 ms until pause
 * removes it. A touch stops that runnable, and lifting the finger restarts it only while playing
 * is set. Each page change recolors the dots.
 */
package com.view.viewpager_indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ny.android.customer.R;
import com.ny.android.customer.publics.banner.entity.BannerEntity;
import com.ny.android.customer.publics.banner.holder.BannerHolderClick;
import com.view.viewpager_indicator.holder.MZHolderCreator;
import com.view.viewpager_indicator.holder.MZViewHolder;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages through its items in an endless loop, moving on every 3 seconds between start()
 * and pause() (and not while touched), with a row of page dots. Each page is made by a new holder
 * from the creator.
 */
public class MZBannerView extends FrameLayout {

    private static final int DELAY = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Using the main looper means the runnable that moves the pager runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> datas = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<?>> creator;
    /**
     * Only start and pause change this flag; it decides whether the end of a touch resumes
     * auto-play.
     */
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            // The runnable reposts itself, so a single post keeps it advancing until
            // removeCallbacks takes it off the queue.
            handler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5 + 0.5, which becomes 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public <T> void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        // A null list is treated as empty, which gives no dots and an adapter count of 0.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.creator = creator;
        indicator.removeAllViews();
        for (int i = 0; i < this.datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        viewPager.setAdapter(new BannerAdapter());
        // With more than one item, size * 500 is half of the adapter's size * 1000 count and a
        // multiple of size, so it maps to item 0. For example, 4 items start at page 2000 of 4000,
        // leaving about 2000 pages of swiping each way.
        int size = this.datas.size();
        // Starts in the middle of the loop, on the first item.
        viewPager.setCurrentItem(size > 1 ? size * 500 : 0, false);
        // The dots are colored directly here instead of waiting for a page-change callback.
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The dot whose index equals position modulo the item count turns yellow and the rest
            // turn white; page 2001 with 4 items lights dot 1. With no items there are no dots, so
            // this modulo never runs.
            dot.setColor(i == position % datas.size() ? 0xffffc616 : 0xffffffff);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void start() {
        playing = true;
        // Removing any pending runnable before posting keeps at most one in the queue, so repeated
        // start calls, including those from touch release, don't speed up the paging.
        handler.removeCallbacks(next);
        // With zero or one item, nothing is posted, so the banner never advances on its own.
        if (datas.size() > 1) {
            handler.postDelayed(next, DELAY);
        }
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before super, so the timer stops as soon as a finger lands, even if a child
        // consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && playing) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A single item gets a count of 1, so it cannot be swiped.
            return datas.size() > 1 ? datas.size() * 1000 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager calls this only when the count is above 0, so the modulo never divides by
            // zero.
            int realPosition = position % datas.size();
            // Each page gets a fresh holder because a holder keeps the view it created.
            View view = bind(creator.createViewHolder(), realPosition);
            container.addView(view);
            return view;
        }

        @SuppressWarnings("unchecked")
        private View bind(MZViewHolder<?> holder, int position) {
            // setPages ties the creator's holder type to the item type T, so this cast matches the
            // items stored in datas.
            MZViewHolder<Object> h = (MZViewHolder<Object>) holder;
            // createView runs before onBind because holders such as BannerPaddingViewHolder store
            // their view in createView and use it in onBind.
            View view = h.createView(getContext());
            h.onBind(getContext(), position, datas.get(position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * A banner picture; a tap opens what the banner's type points to.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<BannerEntity> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, BannerEntity data) {
            GlideUtil.displayOriginal(imageView, data.imgUrl, R.drawable.bg_transparency);
            imageView.setOnClickListener(v -> {
                // A banner with a null type still shows its picture but ignores taps.
                if (data.type != null) {
                    new BannerHolderClick(context).bannerClickEvent(data.type, data.params, data.title);
                }
            });
        }
    }
}
