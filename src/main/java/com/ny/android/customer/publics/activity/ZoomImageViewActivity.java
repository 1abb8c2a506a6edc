/*
 * Shows a list of image URLs in a swipeable pager of zoomable photo views, starting at a given
 * index with a page counter. initIntentData reads the list and the start index. initView then
 * attaches ZoomPagerAdapter and jumps to that index. It also calls onPageSelected directly,
 * because the listener is added after setCurrentItem and would not fire for the first page. Each
 * page loads its URL into a PhotoView and closes the screen on tap, and finish plays the zoom
 * animation.
 */
package com.ny.android.customer.publics.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.view.viewpager.HackyViewPager;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen zoomable pager over the image urls in "urls", opened at "position". A tap on the
 * image closes it.
 */
public class ZoomImageViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.ziv_vp)
    HackyViewPager ziv_vp;
    @BindView(R.id.ziv_index)
    TextView ziv_index;

    /**
     * Starts as an empty list so the adapter and counter still work when no urls extra is sent.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private int position;

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // An absent extra keeps the empty list, which gives a pager with no pages.
        if (intent.getStringArrayListExtra("urls") != null) {
            urls = intent.getStringArrayListExtra("urls");
        }
        // Defaults to the first page when no position is sent.
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public void initView() {
        super.initView();
        ziv_vp.setAdapter(new ZoomPagerAdapter());
        ziv_vp.setCurrentItem(position);
        ziv_vp.addOnPageChangeListener(this);
        // Draws the counter for the start page, for example position 2 of 5 urls shows 3/5.
        onPageSelected(position);
    }

    @Override
    public int getContentViewId() {
        return R.layout.zoom_image_view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // One image needs no counter.
        ziv_index.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
        // position is zero-based, so one is added: page 0 of 3 urls reads 1/3.
        ziv_index.setText((position + 1) + "/" + urls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the zoom animation replaces the default closing transition.
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    private class ZoomPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count follows the list, so an empty list gives zero pages.
            return urls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ZoomImageViewActivity.this);
            // A fresh PhotoView is built for every page the pager instantiates; destroyItem
            // removes it again.
            GlideUtil.displayOriginal(photoView, urls.get(position));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A tap anywhere on the photo calls the activity's finish, so the zoom exit animation
            // plays.
            photoView.setOnPhotoTapListener((view, x, y) -> finish());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }
    }
}
