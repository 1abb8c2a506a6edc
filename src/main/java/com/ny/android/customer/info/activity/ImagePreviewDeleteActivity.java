/*
 * Shows a swipeable, zoomable full-screen preview of image paths passed in the launching Intent,
 * lets the user delete the current image from the menu, and returns the remaining list as the
 * result. initData reads the list and start index, builds a SamplePagerAdapter over the shared
 * selectImagePath list and sets a page counter. onPageSelected keeps selectIndex in step with the
 * visible page, and onMenuItemClick relies on that index to remove the right path. Leaving by the
 * back key or by tapping a photo sends the current list back with result code 1.
 */
package com.ny.android.customer.info.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.zalneto.android.core.util.glide.GlideUtil;
import com.view.viewpager.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewDeleteActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.ipd_vp)
    HackyViewPager ipd_vp;
    @BindView(R.id.ipd_current_index)
    TextView ipd_current_index;

    private SamplePagerAdapter samplePagerAdapter;
    private ArrayList<String> selectImagePath = new ArrayList<>();
    private int selectIndex;

    @Override
    public void initData() {
        // Replaces the empty list created at the field; getStringArrayListExtra yields null when
        // the extra is absent, and the null checks below and in getCount then keep the pager
        // empty.
        selectImagePath = getIntent().getStringArrayListExtra("selectImagePath");
        selectIndex = getIntent().getIntExtra("selectIndex", 0);

        samplePagerAdapter = new SamplePagerAdapter();
        ipd_vp.setAdapter(samplePagerAdapter);
        ipd_vp.setCurrentItem(selectIndex);
        ipd_vp.addOnPageChangeListener(this);
        if (selectImagePath != null) {
            // The counter is 1-based: start index 0 of 4 images shows "1/4".
            ipd_current_index.setText((selectIndex + 1) + "/" + selectImagePath.size());
        }
    }

    @Override
    public void onMenuItemClick() {
        super.onMenuItemClick();
        if (selectImagePath != null) {
            selectImagePath.remove(selectIndex);
            // A new adapter makes the pager rebuild its pages from the shortened list instead of
            // keeping views for removed paths.
            samplePagerAdapter = new SamplePagerAdapter();
            ipd_vp.setAdapter(samplePagerAdapter);
            if (selectImagePath.size() == 0) {
                // Deleting the only remaining image closes the preview at once and returns an
                // empty list.
                onBackPressed();
            } else {
                if (selectIndex != 0) {
                    // Example: deleting index 2 of 3 images leaves 2, and the view moves to index
                    // 1, the new last page. After index 0 the next image has moved into index 0.
                    selectIndex -= 1;
                }
                ipd_vp.setCurrentItem(selectIndex);
                // Called directly so that selectIndex and the counter are refreshed even if the
                // pager does not report a page change.
                onPageSelected(selectIndex);
            }
        }
    }

    @Override
    public int getMenuTextRes() {
        return R.string.delete;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_preview_image);
    }

    @Override
    public int getContentViewId() {
        return R.layout.image_preview_delete;
    }

    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return selectImagePath == null ? 0 : selectImagePath.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ImagePreviewDeleteActivity.this);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Each page creates a new PhotoView, loads the path at this position through GlideUtil
            // and adds it to the container; tapping the photo closes the preview the same way the
            // back key does.
            String path = selectImagePath.get(position);
            GlideUtil.displayOriginal(photoView,path);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            photoView.setOnPhotoTapListener((view, x, y) -> onBackPressed());
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                if (getCount() > 1)
                    container.removeView((View) object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectIndex = position;
        if (selectImagePath != null) {
            ipd_current_index.setText((position + 1) + "/" + selectImagePath.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent();
        mIntent.putStringArrayListExtra("selectImagePath", selectImagePath);
        // Result code 1 with the current list, so the caller receives the list after any
        // deletions, and also when nothing was deleted.
        setResult(1, mIntent);
        super.onBackPressed();
        overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
