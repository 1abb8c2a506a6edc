/*
 * Two-tab screen with a segmented tab bar above a ViewPager. Both pages are FriendsCommonFragment
 * instances, created with index 0 and index 1 to match the two titles, and each is told whether
 * the screen was opened from an invite. initIntentData sets that flag from the int extra
 * "isFromInvite", where only 1 means true. initView reads the flag while building the fragments,
 * so it has to be set first.
 */
package com.ny.android.customer.my.social.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.fight.adapter.MyPagerAdapter;
import com.ny.android.customer.my.main.fragment.FriendsCommonFragment;
import com.zalneto.android.core.view.tablayout.SegmentTabLayout;
import com.zalneto.android.core.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * k8球友 -> 我的劲敌 / 我的好友
 */
public class FriendsActivity extends BaseActivity {

    @BindView(R.id.Segment_tab_layout)
    SegmentTabLayout Segment_tab_layout;
    @BindView(R.id.public_view_page)
    ViewPager public_view_page;
    //点击邀请比赛邀请伙伴
    private boolean isFromInvite;
    MyPagerAdapter mAdapter;


    @Override
    public void initView() {
        super.initView();
        //tab标题
        String[] mTitles = new String[]{"我的劲敌", "我的好友"};
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // The second argument is the page index (0 and 1), lined up with the title at the same
        // position.
        mFragments.add(FriendsCommonFragment.newInstance(isFromInvite, 0));
        mFragments.add(FriendsCommonFragment.newInstance(isFromInvite, 1));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        public_view_page.setAdapter(mAdapter);
        Segment_tab_layout.setTabData(mTitles);
        // Tab clicks move the pager, and pager swipes update the selected tab.
        Segment_tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                public_view_page.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        public_view_page.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Segment_tab_layout.setCurrentTab(position);
            }
        });
        // Opens on the first page.
        public_view_page.setCurrentItem(0);

    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        // Any value other than 1, including the 0 given for a missing extra, leaves isFromInvite
        // false.
        int fromInvite = intent.getIntExtra("isFromInvite", 0);
        if (fromInvite == 1) {
            isFromInvite = true;
        } else {
            isFromInvite = false;
        }
    }

    @Override
    public String getTitleStr() {
        return "K8球友";
    }


    @Override
    public int getContentViewId() {
        return R.layout.rank_tablayout;
    }
}
