package com.ny.android.customer.my.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;

/**
 * Butter Knife binding for MyFragment. unbind clears what the constructor set.
 */
public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    private View imageView;
    private View myPersonalDataRelaView;
    private View myLoginView;
    private View myMainRankingLayoutView;
    private View myMainScoreLayoutView;
    private View myMainLevelLayoutView;
    private View myMedalLayoutView;
    private View myVideoLayoutView;
    private View myOrderLayoutView;
    private View myWalletLayoutView;
    private View myCouponLayoutView;
    private View myServiceLayoutView;
    private View mySettingLayoutView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.image, "field 'Img_User' and method 'onClick'");
        target.Img_User = Utils.castView(view, R.id.image, "field 'Img_User'", ImageView.class);
        imageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.my_nickname = Utils.findRequiredViewAsType(source, R.id.my_nickname, "field 'my_nickname'", TextView.class);
        target.my_main_score_k8 = Utils.findRequiredViewAsType(source, R.id.my_main_score_k8, "field 'my_main_score_k8'", TextView.class);
        target.my_main_ranking = Utils.findRequiredViewAsType(source, R.id.my_main_ranking, "field 'my_main_ranking'", TextView.class);
        target.my_main_level = Utils.findRequiredViewAsType(source, R.id.my_main_level, "field 'my_main_level'", TextView.class);
        target.header_crown = Utils.findRequiredViewAsType(source, R.id.header_crown, "field 'header_crown'", ImageView.class);
        target.scroll_view_my_fragment = Utils.findRequiredViewAsType(source, R.id.scroll_view_my_fragment, "field 'scroll_view_my_fragment'", NestedScrollView.class);
        target.my_login_rela = Utils.findRequiredViewAsType(source, R.id.my_login_rela, "field 'my_login_rela'", RelativeLayout.class);
        target.tv_user_un_login_text = Utils.findRequiredViewAsType(source, R.id.tv_user_un_login_text, "field 'tv_user_un_login_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_personal_data_rela, "field 'my_personal_data_rela' and method 'onClick'");
        target.my_personal_data_rela = Utils.castView(view, R.id.my_personal_data_rela, "field 'my_personal_data_rela'", LinearLayout.class);
        myPersonalDataRelaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.my_video_news_layout = Utils.findRequiredViewAsType(source, R.id.my_video_news_layout, "field 'my_video_news_layout'", BadgeLayout.class);
        target.my_order_news_layout = Utils.findRequiredViewAsType(source, R.id.my_order_news_layout, "field 'my_order_news_layout'", BadgeLayout.class);
        target.mw_wallet_news = Utils.findRequiredViewAsType(source, R.id.mw_wallet_news, "field 'mw_wallet_news'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.my_login, "method 'onClick'");
        myLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_main_ranking_layout, "method 'onClick'");
        myMainRankingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_main_score_layout, "method 'onClick'");
        myMainScoreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_main_level_layout, "method 'onClick'");
        myMainLevelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_medal_layout, "method 'onClick'");
        myMedalLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_video_layout, "method 'onClick'");
        myVideoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_order_layout, "method 'onClick'");
        myOrderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wallet_layout, "method 'onClick'");
        myWalletLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_coupon_layout, "method 'onClick'");
        myCouponLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_service_layout, "method 'onClick'");
        myServiceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_setting_layout, "method 'onClick'");
        mySettingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Img_User = null;
        target.my_nickname = null;
        target.my_main_score_k8 = null;
        target.my_main_ranking = null;
        target.my_main_level = null;
        target.header_crown = null;
        target.scroll_view_my_fragment = null;
        target.my_login_rela = null;
        target.tv_user_un_login_text = null;
        target.my_personal_data_rela = null;
        target.my_video_news_layout = null;
        target.my_order_news_layout = null;
        target.mw_wallet_news = null;

        imageView.setOnClickListener(null);
        imageView = null;
        myPersonalDataRelaView.setOnClickListener(null);
        myPersonalDataRelaView = null;
        myLoginView.setOnClickListener(null);
        myLoginView = null;
        myMainRankingLayoutView.setOnClickListener(null);
        myMainRankingLayoutView = null;
        myMainScoreLayoutView.setOnClickListener(null);
        myMainScoreLayoutView = null;
        myMainLevelLayoutView.setOnClickListener(null);
        myMainLevelLayoutView = null;
        myMedalLayoutView.setOnClickListener(null);
        myMedalLayoutView = null;
        myVideoLayoutView.setOnClickListener(null);
        myVideoLayoutView = null;
        myOrderLayoutView.setOnClickListener(null);
        myOrderLayoutView = null;
        myWalletLayoutView.setOnClickListener(null);
        myWalletLayoutView = null;
        myCouponLayoutView.setOnClickListener(null);
        myCouponLayoutView = null;
        myServiceLayoutView.setOnClickListener(null);
        myServiceLayoutView = null;
        mySettingLayoutView.setOnClickListener(null);
        mySettingLayoutView = null;
    }
}
