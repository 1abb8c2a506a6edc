/*
 * Builds a tabbed view from top to bottom: a row of equal-width titles, a 10 dp spacer, and a
 * ViewPager. The pager shows either each SlideView's own View or its Fragment's view, and a thin
 * line marks the selected title. setSlideViews builds the titles and each tab's line geometry,
 * places the line and attaches the adapter chosen by viewType, so setViewType must run first.
 * Swipes, and title clicks that change the page, both reach onPageSelected. It animates the line
 * from the old title to the new one, recolours the two titles and reports the index, with
 * nowSelectIndex holding the previous selection until then.
 */
package com.view.linearlayout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ny.android.customer.R;
import com.zalneto.android.core.util.DipUtil;

import java.util.ArrayList;

public class SlideSelectView extends RelativeLayout implements View.OnClickListener {

    protected LayoutInflater inflater = null;
    protected Context context;
    /**
     * Screen width in pixels, read once. Each title gets an equal share of the screen, not of this
     * view's own width.
     */
    private int windowWidth = 0;
    public ArrayList<SlideView> slideListView = new ArrayList<>();
    /**
     * Together with itemLineX, holds each tab's line width and left margin in pixels. Both are
     * indexed like slideListView and rebuilt on each setSlideViews.
     */
    private ArrayList<Integer> itemLineW = new ArrayList<>();
    private ArrayList<Integer> itemLineX = new ArrayList<>();
    /**
     * Index of the orange title with the line beneath it. onPageSelected reads it as the animation
     * start before overwriting it.
     */
    private int nowSelectIndex = 0;
    private View orangeSledeLine;
    private ViewPagerAdapter viewPagerAdapter;
    private OnItemCheckListener mOnItemCheckListener;
    private FragmentPagerAdapter fragmentPagerAdapter;
    public ParentViewPager slideViewPager;
    protected int titlesLayoutID = R.id.SlideSelectViewTitlesLayout;
    /**
     * Title TextView ids are titleTextID plus the tab index; onClick and setTitleColor map between
     * views and tabs this way.
     */
    protected int titleTextID = 199;
    protected int titleHeight = 40;
    /**
     * Pixel height of a strip at the top of the first page whose touches the pager leaves to its
     * children; at 0 no strip is exempt.
     */
    private int childVPHeight = 0;
    private int sledeLineHeight;
    private View marginTopView;
    private int viewType;

    protected LinearLayout titlesLayout;

    /**
     * The context is cast to Activity to read the display metrics, so this view can only be
     * created with an Activity context.
     */
    public SlideSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        this.context = context;
        WindowManager m = ((Activity) context).getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(outMetrics);
        this.windowWidth = outMetrics.widthPixels;
        sledeLineHeight = DipUtil.dip2px(context, 1);
        initView();
    }

    public void setShowMarginTop(boolean showMarginTop) {
        if (showMarginTop == true) {
            marginTopView.setVisibility(View.VISIBLE);
        } else {
            marginTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    /**
     * The titles strip is titleHeight dp tall. The spacer and the pager are positioned below it by
     * its id.
     */
    protected void addTitleView() {
        titlesLayout = new LinearLayout(context);
        titlesLayout.setId(titlesLayoutID);
        LinearLayout.LayoutParams titlesLayoutParams = new android.widget.LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DipUtil.dip2px(context, titleHeight));
        titlesLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.public_item_bg));
        addView(titlesLayout, titlesLayoutParams);
    }

    public void initView() {
        addTitleView();
        orangeSledeLine = new View(context);
        slideViewPager = new ParentViewPager(context);
        RelativeLayout.LayoutParams slideViewPagerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        MyOnPageChangeListener changeListener = new MyOnPageChangeListener();
        slideViewPager.addOnPageChangeListener(changeListener);
        marginTopView = new View(getContext());

        marginTopView.setId(R.id.SlideSelectViewTitlesTopView);
        marginTopView.setBackgroundResource(com.zalneto.android.core.R.color.app_background);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DipUtil.dip2px(getContext(), 10));
        layoutParams.addRule(RelativeLayout.BELOW, titlesLayout.getId());
        addView(marginTopView, layoutParams);

        // Stacks titles, then spacer, then pager. Hiding the spacer with setShowMarginTop(false)
        // lets the pager sit directly under the titles.
        slideViewPagerParams.addRule(RelativeLayout.BELOW, marginTopView.getId());
        slideViewPager.setBackgroundColor(ContextCompat.getColor(context, com.zalneto.android.core.R.color.black));

        addView(slideViewPager, slideViewPagerParams);
    }

    public void setSlideTitleVisibility(int v) {
        titlesLayout.setVisibility(v);
        // The line is hidden together with the titles, since it is drawn over the bottom of the
        // strip.
        orangeSledeLine.setVisibility(v);
    }

    /**
     * 1 pages the slides' views, any other value their fragments. Set it before setSlideViews.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @SuppressLint("NewApi")
    public void setSlideViews(ArrayList<SlideView> slideView, int selectIndex) {
        // An empty list returns early, leaving the previous tabs, titles and adapter in place.
        if (slideView.size() != 0) {
            this.slideListView = slideView;
        }
        else {
            return;
        }
        this.nowSelectIndex = selectIndex;
        titlesLayout.removeAllViews();
        itemLineW.clear();
        itemLineX.clear();
        removeView(orangeSledeLine);
        // For example, on a 1080 px screen with 3 tabs, itemWidth is 360. Each line is 240 wide
        // with left margins 60, 420 and 780, centring a line two thirds the width of its tab.
        int itemWidth = windowWidth / slideListView.size();
        for (int i = 0; i < slideListView.size(); i++) {
            TextView titleText = addTitleTextView(i);
            titleText.setText(slideListView.get(i).getTitle());
            titleText.setId(titleTextID + i);
            titleText.setOnClickListener(this);
            int lineX = itemWidth * i + (itemWidth / 6);
            this.itemLineW.add(itemWidth * 2 / 3);
            this.itemLineX.add(lineX);
            // Only the selected tab gets the line, the orange text and the pager adapter, so a
            // selectIndex outside the list leaves all three unset.
            if (i == this.nowSelectIndex) {
                LayoutParams sledeLineLayoutParams = new LayoutParams(
                        itemWidth * 2 / 3, sledeLineHeight);
                // A top margin of titleHeight minus 2 dp places the 1 dp line near the bottom edge
                // of the titles strip.
                sledeLineLayoutParams.setMargins(lineX, DipUtil.dip2px(context, titleHeight - 2), 0, 0);
                orangeSledeLine.setBackgroundColor(ContextCompat.getColor(context, com.zalneto.android.core.R.color.orange));
                addView(orangeSledeLine, sledeLineLayoutParams);
                titleText.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
                addViewPager(this.nowSelectIndex, viewType);
            }
        }
    }

    protected TextView addTitleTextView(int i) {
        TextView titleText = new TextView(context);
        android.widget.LinearLayout.LayoutParams textLayoutParams = new android.widget.LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 on every title splits the strip evenly, matching the itemWidth used for the
        // line.
        textLayoutParams.weight = 1;

        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(16);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        titlesLayout.addView(titleText, textLayoutParams);
        return titleText;
    }

    public void setSledeIndex(int index) {
        if (index != slideViewPager.getCurrentItem()) {
            // onPageSelected moves the line, recolours the titles and notifies the listener.
            slideViewPager.setCurrentItem(index);
            return;
        }
        // Reached when the index is already the current page. The line slides in place, the
        // colours are re-applied and the listener is notified again, so repeated taps on the
        // current tab are still reported.
        this.setTitleColor(nowSelectIndex, index);
        slideViewPager.setCurrentItem(index);
        slideview(itemLineX.get(nowSelectIndex), itemLineX.get(index), itemLineW.get(index));
        if (mOnItemCheckListener != null) {
            mOnItemCheckListener.itemCheckListener(index);
        }
        nowSelectIndex = index;
    }

    public void addViewPager(int index, int type) {
        // Type 1 pages the plain views and refreshes the adapter on every call. Any other type
        // creates the fragment adapter once and does not notify it here.
        if (type == 1) {
            if (viewPagerAdapter == null) {
                viewPagerAdapter = new ViewPagerAdapter();
                slideViewPager.setAdapter(viewPagerAdapter);
            }
            viewPagerAdapter.notifyDataSetChanged();
        } else {
            if (fragmentPagerAdapter == null) {
                fragmentPagerAdapter = new FragmentPagerAdapter();
                slideViewPager.setAdapter(fragmentPagerAdapter);
            }
        }
        slideViewPager.setCurrentItem(index);
    }

    private class FragmentPagerAdapter extends PagerAdapter {
        private FragmentManager fragmentManager;

        public FragmentPagerAdapter() {
            super();
            // Fragment mode requires the context to be a FragmentActivity.
            fragmentManager = ((FragmentActivity) context)
                    .getSupportFragmentManager();
        }

        @Override
        public int getCount() {
            return slideListView.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the fragment's view from the pager; the fragment stays added to the
            // manager. A later instantiateItem therefore reuses it without a new transaction.
            container.removeView(slideListView.get(position).getFragment().getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = slideListView.get(position).getFragment();
            // The fragment is added without a container, tagged with its class's simple name.
            // Executing the pending transaction at once lets its view be created before it is read
            // below.
            if (!fragment.isAdded()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(fragment, fragment.getClass().getSimpleName());
                ft.commit();
                /**
                 * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
                 * 会在进程的主线程中，用异步的方式来执行。 如果想要立即执行这个等待中的操作，就要调用这个方法（只能在主线程中调用）。
                 * 要注意的是，所有的回调和相关的行为都会在这个调用中被执行完成，因此要仔细确认这个方法的调用位置。
                 */
                fragmentManager.executePendingTransactions();
            }

            // Guards against adding a view that already has a parent, which ViewGroup rejects with
            // an exception.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }
            // Returning the view itself as the page object matches the identity check in
            // isViewFromObject.
            return fragment.getView();

        }

    }

    public class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return slideListView.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(slideListView.get(position).getView());
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page object is the SlideView's view itself, so isViewFromObject can compare by
            // identity.
            container.addView(slideListView.get(position).getView());
            return slideListView.get(position).getView();
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // The line slides from the previous tab's margin to the new tab's and takes the new
            // tab's width. nowSelectIndex is updated last because the steps before it need the old
            // value.
            slideview(itemLineX.get(nowSelectIndex), itemLineX.get(position), itemLineW.get(position));
            if (mOnItemCheckListener != null) {
                mOnItemCheckListener.itemCheckListener(position);
            }
            setTitleColor(nowSelectIndex, position);
            nowSelectIndex = position;

        }
    }

    @Override
    public void onClick(View view) {
        // For example, with titleTextID 199 the third title has id 201, which maps to index 2.
        int index = view.getId() - titleTextID;
        setSledeIndex(index);
    }

    public void slideview(float startX, final float endX, final int w) {
        TranslateAnimation animation = new TranslateAnimation(0, endX - startX, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // At the start, the layout is pinned at startX with the target width, so the
                // translation is measured from there.
                LayoutParams sledeLineLayoutParams = new LayoutParams(
                        w,
                        sledeLineHeight
                );
                sledeLineLayoutParams.setMargins((int) startX, DipUtil.dip2px(context, titleHeight - 2), 0, 0);
                orangeSledeLine.setLayoutParams(sledeLineLayoutParams);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end, the translation is cleared and the layout margin moves to endX. The
                // line then stays at the new tab from its layout alone.
                orangeSledeLine.clearAnimation();
                LayoutParams sledeLineLayoutParams = new LayoutParams(
                        w,
                        sledeLineHeight
                );
                sledeLineLayoutParams.setMargins((int) endX, DipUtil.dip2px(context, titleHeight - 2), 0, 0);
                orangeSledeLine.setLayoutParams(sledeLineLayoutParams);
            }
        });
        orangeSledeLine.startAnimation(animation);
    }

    public void setTitleColor(int lastIndex, int index) {
        // Both indices must name existing titles, since their views are looked up by id.
        TextView lastSelectText = (TextView) findViewById(titleTextID + lastIndex);
        TextView nowSelectText = (TextView) findViewById(titleTextID + index);
        lastSelectText.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        nowSelectText.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
    }

    public class ParentViewPager extends ViewPager {

        public ParentViewPager(Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            // Keeps up to two pages on each side of the current one alive.
            this.setOffscreenPageLimit(2);
            this.setId(R.id.SlideSelectView);
        }

        // 第一页顶部 childVPHeight 区域内的触摸交给子视图处理
        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
            // On page 0, touches above childVPHeight are not intercepted, so children there keep
            // the gesture. Everywhere else normal paging applies.
            if (getCurrentItem() != 0 || !(motionEvent.getY() < childVPHeight)) {
                return super.onInterceptTouchEvent(motionEvent);
            }
            return false;
        }
    }

    public void setOnItemCheckListener(OnItemCheckListener mOnItemCheckListener) {
        this.mOnItemCheckListener = mOnItemCheckListener;
    }

    public interface OnItemCheckListener {
        void itemCheckListener(int index);
    }

    public void setChildViewListenerHeigth(int height) {
        // Takes dp and stores pixels, which are compared with the touch y in the pager's
        // coordinates.
        childVPHeight = DipUtil.dip2px(context, height);

    }

    /**
     * Holds one tab: its title and either a View for viewType 1 or a Fragment for other types. As
     * an inner class, it is created through a SlideSelectView instance.
     */
    public class SlideView {
        public Fragment getFragment() {
            return fragment;
        }

        private Fragment fragment;
        private View view;

        public View getView() {
            return view;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public void setView(View view) {
            this.view = view;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        private String title;

    }
}
