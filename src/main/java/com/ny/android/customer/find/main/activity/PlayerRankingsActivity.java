/*
 * Hosts two ranking lists, by level and by score, as pages of a ViewPager under a segmented tab
 * bar. It opens on the page named by the "index" extra. initIntentData reads that extra before
 * initView builds the pages, so index is ready when the starting page is chosen. A listener on
 * each side keeps the tab bar and the pager in step.
 */
package com.ny.android.customer.find.main.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.fight.adapter.MyPagerAdapter;
import com.ny.android.customer.find.main.fragment.PlayerRankingFragment;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;
import com.zalneto.android.core.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class PlayerRankingsActivity extends BaseActivity{

    @BindView(R.id.Segment_tab_layout)
    SegmentTabLayout Segment_tab_layout;

    @BindView(R.id.public_view_page)
    ViewPager public_view_page;

    MyPagerAdapter mAdapter;
    /**
     * Starting page taken from the "index" extra, and 0 (the level ranking) when the extra is
     * absent. It should be 0 or 1 to match the two pages.
     */
    private int index;

    @Override
    public int getContentViewId() {
        return R.layout.rank_tablayout;
    }

    @Override
    public int getTitleRes() {
        return R.string.standing_ranking;
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        index=intent.getIntExtra("index",0);
    }

    @Override
    public void initView() {
        // The titles and the fragment list must keep the same order and length: position 0 is
        // "Level" and position 1 is "Score". The same titles go to both the pager adapter and the
        // tab bar.
        String[] titles = new String[]{
                "等级排名",
                 "积分排名"
        };
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PlayerRankingFragment.newInstance("Level"));
        fragments.add(PlayerRankingFragment.newInstance("Score"));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), titles, fragments);
        public_view_page.setAdapter(mAdapter);
        Segment_tab_layout.setTabData(titles);
        // Tab-to-pager and pager-to-tab syncing are both wired here, so a swipe also moves the tab
        // highlight.
        public_view_page.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Segment_tab_layout.setCurrentTab(position);
            }
        });
        Segment_tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                public_view_page.setCurrentItem(position);
            }

            // Tapping the tab that is already selected does nothing.
            @Override
            public void onTabReselect(int position) {
            }
        });
        // Both views are moved to index directly, so the starting state does not depend on the
        // listeners above firing.
        Segment_tab_layout.setCurrentTab(index);
        public_view_page.setCurrentItem(index);
    }

}
