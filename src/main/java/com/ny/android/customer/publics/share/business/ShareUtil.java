/*
 * Builds ShareSDK share params and sends them through the private share method, which fetches the
 * platform by name, sets the listener and shares. Most public methods build a webpage share and
 * report how it ended as a toast. shareRegist instead shares to a Platform it is given and reports
 * to a ShareStatusListener. shareWXSmallProject sends a mini-program share to WeChat with the
 * caller's listener. share(Context, ...) and shareClubInfo show a dialog of PLATFORM_TITLES and
 * map the picked index to PLATFORM_NAMES.
 */
package com.ny.android.customer.publics.share.business;

import android.app.Activity;
import android.content.Context;

import com.ny.android.customer.R;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.ny.android.customer.info.entity.InitMenuEntity;
import com.ny.android.customer.publics.share.entity.ShareInfoEntity;
import com.ny.android.customer.publics.share.listener.ShareStatusListener;
import com.view.dialog.MyOperationDialog;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares through ShareSDK. Calls that name no platform let the user pick one first.
 */
public class ShareUtil {

    /**
     * The two arrays are parallel: picking index 1 in the dialog shows the second title and shares
     * to WechatMoments, so reordering one means reordering the other.
     */
    private static final String[] PLATFORM_NAMES = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};
    private static final String[] PLATFORM_TITLES = {"微信好友", "微信朋友圈", "QQ好友", "QQ空间"};

    /**
     * 邀请微信好友进入小程序应战，value 为约战编号
     */
    public static void shareWXSmallProject(String value, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WXMINIPROGRAM);
        params.setTitle("K8约战邀请");
        // The value is appended to the base URL as it is, with no encoding.
        params.setUrl(DeclareUrl.WX_SHARE_SMALLPROGREM + value);
        share(Wechat.NAME, params, listener);
    }

    /**
     * 分享K8战绩
     */
    public static void shareOdds(Context context, String platformName, String title, String content, String gameId) {
        // The game id is appended to the ratings URL, and no image is sent.
        shareWebpage(platformName, title, content, DeclareUrl.getThe_Ratings_Are_Shared_WeChat_Comment + gameId, null, toastListener(context));
    }

    /**
     * 分享注册邀请
     */
    public static void shareRegist(Context context, String text, String url, Platform platform, ShareStatusListener listener) {
        // The app name from resources is the title, and no image is sent.
        Platform.ShareParams params = webpage(context.getString(R.string.app_name), text, url, null);
        // This replaces any listener already on the given platform and maps each outcome to the
        // matching ShareStatusListener call.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                listener.shareSuccess(platform);
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                listener.shareFailed(platform);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                listener.shareCancel(platform);
            }
        });
        platform.share(params);
    }

    /**
     * 分享评级证书等页面
     */
    public static void shareGetLevel(Context context, String platformName, String url, String title, String subtitle) {
        // The subtitle is used as the share text, and no image is sent.
        shareWebpage(platformName, title, subtitle, url, null, toastListener(context));
    }

    /**
     * 分享搏金视频
     */
    public static void shareGoldVideo(Context context, InitMenuEntity.ShareBean.ShareContentBean content, String platformName) {
        // Title, text, URL and icon all come from the content bean.
        shareWebpage(platformName, content.shareTitle, content.shareSubtitle, content.shareUrl, content.shareIcon, toastListener(context));
    }

    /**
     * 网页分享，先选择平台
     */
    public static void share(Context context, ShareInfoEntity entity) {
        // contentUrl is used when NullUtil.isNotNull accepts it; otherwise the plain url is used.
        String url = NullUtil.isNotNull(entity.contentUrl) ? entity.contentUrl : entity.url;
        new MyOperationDialog(context, PLATFORM_TITLES).setDialogOnClickListener(position ->
                shareWebpage(PLATFORM_NAMES[position], entity.title, entity.contentText, url, entity.imgUrl, toastListener(context)));
    }

    /**
     * 分享球馆，先选择平台。球馆详情未加载时不分享
     */
    public static void shareClubInfo(Activity activity, ClubEntity club) {
        // Returns quietly without showing the dialog when the club is null.
        if (club == null) {
            return;
        }
        // Uses the first club picture when the list passes NullUtil.isNotNull, and otherwise the
        // logo.
        String imgUrl = NullUtil.isNotNull(club.clubPictures) ? club.clubPictures.get(0).imgUrl : club.logoUrl;
        new MyOperationDialog(activity, PLATFORM_TITLES).setDialogOnClickListener(position ->
                shareWebpage(PLATFORM_NAMES[position], club.name, club.address, DeclareUrl.CLUB_PRICE + club.id, imgUrl, toastListener(activity)));
    }

    /**
     * Always a webpage share. A null imageUrl is passed straight to setImageUrl.
     */
    private static Platform.ShareParams webpage(String title, String text, String url, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        return params;
    }

    /**
     * Builds the params and sends them in one step, for the webpage callers above.
     */
    private static void shareWebpage(String platformName, String title, String text, String url, String imageUrl, PlatformActionListener listener) {
        share(platformName, webpage(title, text, url, imageUrl), listener);
    }

    /**
     * The listener is set before share so the result reaches it, and it replaces any earlier
     * listener on that platform.
     */
    private static void share(String platformName, Platform.ShareParams params, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }

    /**
     * Tells the user how the share ended.
     */
    private static PlatformActionListener toastListener(Context context) {
        // A new listener is made on each call and keeps the context so it can show the toast when
        // the share ends.
        return new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                SToast.showString(context, R.string.share_completed);
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                SToast.showShort(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                SToast.showShort(context, "分享已取消");
            }
        };
    }
}
