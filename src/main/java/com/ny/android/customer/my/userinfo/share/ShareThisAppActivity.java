/*
 * Screen that offers to share fetched share text and link to WeChat Moments or QZone. initView
 * creates a SharePresenter and starts the fetch. Each share button passes a ShareSDK platform name
 * to the presenter, which drives the loading callbacks implemented here and, after a successful
 * share, leaves the screen itself.
 */
package com.ny.android.customer.my.userinfo.share;

import butterknife.OnClick;

import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jaeger.library.StatusBarUtil;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.my.userinfo.share.presenter.SharePresenter;
import com.ny.android.customer.my.userinfo.share.view.IShareView;

public class ShareThisAppActivity extends BaseActivity implements IShareView {

    private SharePresenter sharePresenter;

    @Override
    public int getContentViewId() {
        return R.layout.register_success_share_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void initView() {
        super.initView();
        sharePresenter = new SharePresenter(this, context);
        // The fetch is asynchronous, so a tap before it succeeds finds no share info and shares
        // nothing.
        sharePresenter.getShareInfo();
    }

    @OnClick(R.id.register_success_moment)
    void shareToMoment() {
        sharePresenter.shareTo(WechatMoments.NAME);
    }

    @OnClick(R.id.register_success_qzone)
    void shareToQzone() {
        sharePresenter.shareTo(QZone.NAME);
    }

    @OnClick(R.id.register_success_sina)
    void shareToSina() {

    }

    @OnClick(R.id.register_success_skip)
    void skip() {
        // Skip leaves the screen the same way the back key does.
        onBackPressed();
    }

    @Override
    public void mShowLoading() {

    }

    @Override
    public void mHideLoading() {

    }
}
