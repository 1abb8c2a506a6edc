/*
 * Presenter between the share screen and the model. getShareInfo stores fetched content in a
 * field, and shareTo later reads it to share text and URL on the chosen ShareSDK platform. The
 * view's loading callbacks bracket each shareTo call, and only a successful share shows a toast
 * and calls popUntilActivity.
 */
package com.ny.android.customer.my.userinfo.share.presenter;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.my.userinfo.share.model.IShare;
import com.ny.android.customer.my.userinfo.share.model.IShareListener;
import com.ny.android.customer.my.userinfo.share.model.ShareImpl;
import com.ny.android.customer.my.userinfo.share.view.IShareView;
import com.ny.android.customer.publics.share.business.ShareUtil;
import com.ny.android.customer.publics.share.entity.ShareInfoEntity;
import com.ny.android.customer.publics.share.listener.ShareStatusListener;
import com.zalneto.android.core.util.ActivityStackUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

public class SharePresenter {
    private IShare iShare;
    private IShareView iShareView;
    private Context context;
    /**
     * Stays null until the fetch succeeds, and while it is null shareTo only toggles loading.
     */
    private ShareInfoEntity shareInfoEntity;

    public SharePresenter(IShareView iShareView, Context context) {
        this.iShareView = iShareView;
        this.iShare = new ShareImpl();
        this.context = context;

    }

    public void getShareInfo(){
        iShare.getShareInfo(context, new IShareListener() {
            @Override
            public void setShareInfo(ShareInfoEntity shareInfoEntity) {
                SharePresenter.this.shareInfoEntity = shareInfoEntity;
            }
        });

    }

    public void shareTo(String platformName) {
        iShareView.mShowLoading();
        // Sharing needs both fetched info and a contentUrl that NullUtil treats as present;
        // otherwise loading is hidden straight away.
        if (shareInfoEntity != null && NullUtil.isNotNull(shareInfoEntity.contentUrl)) {
            // ShareSDK.getPlatform resolves the name, and each outcome below hides the loading
            // shown above.
            ShareUtil.shareRegist(context, shareInfoEntity.contentText, shareInfoEntity.contentUrl, ShareSDK.getPlatform(platformName), new ShareStatusListener() {
                @Override
                public void shareSuccess(Platform platform) {
                    iShareView.mHideLoading();
                    shareSuccessTip();
                }

                @Override
                public void shareFailed(Platform platform) {
                    iShareView.mHideLoading();
                }

                @Override
                public void shareCancel(Platform platform) {
                    iShareView.mHideLoading();
                }
            });
        } else {
            iShareView.mHideLoading();
        }
    }

    private void shareSuccessTip(){
        SToast.showString(context, R.string.share_completed);
        // popUntilActivity is given SNKMainActivity after the toast; failure and cancel skip both
        // steps.
        ActivityStackUtil.getInstanse().popUntilActivity(SNKMainActivity.class);
    }
}
