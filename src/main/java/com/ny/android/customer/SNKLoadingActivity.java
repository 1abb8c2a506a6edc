/*
 * Shows a four-image guide in a ViewPager, backed by a list of ImageViews that the inner adapter
 * adds to and removes from the pager. Page changes recolour an indicator row and hide it on the
 * last page. Tapping the last image stores false for first_load_app, opens SNKMainActivity with an
 * isFromLoadingActivity flag and finishes this screen.
 */
package com.ny.android.customer;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.zalneto.android.core.util.glide.GlideUtil;

import java.util.ArrayList;

public class SNKLoadingActivity extends BaseActivity {
    @BindView(R.id.viewPager_loading)
    ViewPager viewPager_loading;
    @BindView(R.id.index_layout)
    LinearLayout index_layout;

    /**
     * Filled once in initView, one ImageView per entry of imgId, in the same order; the adapter
     * reads pages from it by position.
     */
    private ArrayList<View> ViewList = new ArrayList<>();

    private int[] imgId = new int[]{R.drawable.img_loading1, R.drawable.img_loading2, R.drawable.img_loading3, R.drawable.img_loading4};


    @Override
    public void initView() {
        super.initView();

        LoadingAdapter myAdapter = new LoadingAdapter();
        // The adapter is attached while ViewList is still empty, which is why notifyDataSetChanged
        // is called once the views are added.
        viewPager_loading.setAdapter(myAdapter);

        for (int i = 0; i < imgId.length; i++) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            GlideUtil.displayOriginal(img, "",imgId[i]);
            // Only the view at index imgId.length - 1, index 3 for four images, gets a click
            // listener; the other pages are swiped past.
            if (i == imgId.length - 1) {
                img.setOnClickListener((v) -> {
                    SharedPreferenceUtil.set(context, "first_load_app", false);
                    lookAround();
                });
            }
            ViewList.add(img);
        }

        myAdapter.notifyDataSetChanged();

        viewPager_loading.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On position 3 the indicator is made INVISIBLE, which keeps its space so the
                // layout does not shift; any other position shows it again.
                if (imgId.length - 1 == position) {
                    index_layout.setVisibility(View.INVISIBLE);
                } else {
                    index_layout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < index_layout.getChildCount(); i++) {
                        View layout = index_layout.getChildAt(i);
                        // Indicator children are matched to pages by index: on position 1, child 1
                        // gets color_ffc616 and every other child color_fff4d0.
                        if (position == i) {
                            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffc616));
                        } else {
                            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_fff4d0));
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar fully transparent with no view to offset, so the images draw
        // beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_loading);
    }

    @Override
    public int getContentViewId() {
        return R.layout.loading_layout;
    }


    private class LoadingAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ViewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page's View itself as
            // the key object.
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited result is kept, so existing pages are not recreated when
            // notifyDataSetChanged runs.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the container; it stays in ViewList and is added
            // again when the page returns.
            container.removeView(ViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(ViewList.get(position));
            return ViewList.get(position);
        }

    }

    private void lookAround() {
        SharedPreferenceUtil.set(this, "first_load_app", false);
        Bundle bb = new Bundle();
        bb.putBoolean("isFromLoadingActivity", true);
        ActivityUtil.startActivity(context, SNKMainActivity.class, bb);
        // Finishing here keeps the guide off the back stack once the main screen opens.
        finish();
    }

}
