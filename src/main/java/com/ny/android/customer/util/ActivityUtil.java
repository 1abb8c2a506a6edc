/*
 * Static helpers that build Intents for the app's screens and start them from a given Context. The
 * class extends the core ActivityUtil and reuses its startActivity and startActivityForResult
 * helpers. Each method packs its arguments as named extras, either directly on the Intent or
 * through a Bundle, so the receiving screen must read the same keys. Two entry points check
 * UserUtil.isLogin first and do nothing for a logged-out user.
 */
package com.ny.android.customer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.ny.android.customer.R;
import com.ny.android.customer.find.club.activity.ClubDetailsActivity;
import com.ny.android.customer.info.activity.PublicNative_JsActivity;
import com.ny.android.customer.my.account.activity.PurchaseCardDetailsActivity;
import com.ny.android.customer.my.social.activity.HomeCharacterDataActivity;
import com.ny.android.customer.publics.activity.CommentChooseFriendsActivity;
import com.ny.android.customer.publics.activity.PublicWebviewActivity;
import com.ny.android.customer.publics.activity.ZoomImageViewActivity;
import com.ny.android.customer.publics.share.entity.ShareInfoEntity;
import com.zalneto.android.core.util.NullUtil;

import java.util.ArrayList;

public class ActivityUtil extends com.zalneto.android.core.util.ActivityUtil {

    /**
     * 查看一张图片
     * @param context
     * @param url
     */
    public static void startZoomPicActivity(Context context, String url) {
        // A null url starts nothing. Otherwise the single image is wrapped in a one-element list
        // and opened at index 0 of the gallery overload below.
        if (NullUtil.isNotNull(url)) {
            ArrayList<String> urls = new ArrayList<>(1);
            urls.add(url);
            startZoomPicActivity(context, urls, 0);
        }
    }

    /**
     * 查看图片浏览
     *
     * @param context
     * @param urls
     * @param position
     */
    public static void startZoomPicActivity(Context context, ArrayList<String> urls, int position) {
        // The viewer receives the starting index under "position" and the image list under "urls",
        // so position is an index into urls.
        Intent in = new Intent();
        in.putExtra("position", position);
        in.putStringArrayListExtra("urls", urls);
        in.setClass(context, ZoomImageViewActivity.class);
        // The transition override comes after startActivity and casts context, so context must be
        // an Activity for this call.
        context.startActivity(in);
        ((Activity)context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * 跳转到webview界面
     * @param context
     * @param strURL
     * @param strTitle
     */
    public static void startWebActivity(Context context, String strURL, String strTitle) {
        // Extras are set directly on the Intent under "url" and "title", the same keys the
        // Bundle-based web launchers below use for this screen.
        Intent i = new Intent(context, PublicWebviewActivity.class);
        i.putExtra("url", strURL);
        i.putExtra("title", strTitle);
        context.startActivity(i);
    }

    /**
     * 跳转到原生与h5混合的页面
     * @param context
     * @param strURL
     * @param strTitle
     */
    public static void startPublicNative_JsActivity(Context context, String strURL, String strTitle) {
        Intent intent = new Intent(context, PublicNative_JsActivity.class);
        Bundle bundle = new Bundle();
        // The key here is "Url" with a capital U, unlike the "url" key PublicWebviewActivity
        // receives, so each screen must read its own key.
        bundle.putString("Url", strURL);
        bundle.putString("title", strTitle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 需要跳转到web有分享功能的
     * @param context
     * @param strURL
     * @param strTitle
     */
    public static void startWebShareActivity(Context context, String strURL, String strTitle, ShareInfoEntity shareInfoEntity) {
        Intent intent = new Intent(context, PublicWebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", strURL);
        bundle.putString("title", strTitle);
        // isSupportShare is always true on this path. The share entity travels as a Parcelable,
        // which putParcelable requires of ShareInfoEntity.
        bundle.putBoolean("isSupportShare", true);
        bundle.putParcelable("shareInfoEntity", shareInfoEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 有可能把收藏和分享与一体的
     * @param context
     * @param strURL
     * @param strTitle
     * @param type
     * @param iShowBottomBtn
     */
    public static void startWebiShowBottomBtnActivity(Context context, String strURL, String strTitle, int type, boolean iShowBottomBtn) {
        // Delegates with a null clubId, which the overload below leaves out of the extras.
        startWebiShowBottomBtnActivity(context, strURL, strTitle, null, type, iShowBottomBtn);
    }

    /**
     * 有可能把收藏和分享与一体的
     * @param context
     * @param strURL
     * @param strTitle
     * @param clubId
     * @param type
     * @param iShowBottomBtn
     */
    public static void startWebiShowBottomBtnActivity(Context context, String strURL, String strTitle, String clubId,
                                                     int type, boolean iShowBottomBtn) {
        Intent intent = new Intent(context, PublicWebviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", strURL);
        bundle.putString("title", strTitle);
        // clubId is added only when non-empty, so for a null or empty clubId the receiver finds no
        // "clubId" key at all.
        if (!TextUtils.isEmpty(clubId)) {
            bundle.putString("clubId", clubId);
        }
        bundle.putInt("type", type);
        bundle.putBoolean("iShowBottomBtn", iShowBottomBtn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转选择@好友界面
     * @param context
     * @param requestCode
     */
    public static void startAtActivity(Context context, int requestCode) {
        // 未登录用户不允许进入
        if (UserUtil.isLogin(context)) {
            // The inherited startActivityForResult sends the chosen friends back to the calling
            // Activity under requestCode, and the cast below again requires an Activity context.
            startActivityForResult(context, CommentChooseFriendsActivity.class, requestCode);
            ((Activity)context).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        }
    }

    /**
     * 跳转用户主页
     * @param context
     * @param userId
     * @param userName
     */
    public static void startHomePageActivity(Context context, String userId, String userName) {
        Intent intent = new Intent(context, HomeCharacterDataActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        context.startActivity(intent);
    }

    /**
     * 会所详情
     * @param context
     * @param clubId
     */
    public static void startClubDetailActivity(Context context, String clubId) {
        Bundle clubDetailBundle = new Bundle();
        clubDetailBundle.putString("clubId", clubId);
        // The inherited startActivity receives clubId as the only extra in the Bundle.
        startActivity(context, ClubDetailsActivity.class, clubDetailBundle);
    }

    /**
     * 跳转会员卡
     * @param context
     */
    public static void startMemberShipActivity(Context context) {
        // 未登录用户不允许进入
        if (UserUtil.isLogin(context)) {
            // A logged-out user gets no screen and no feedback from this method. Otherwise
            // favourableType is sent with the fixed value "Vip".
            Bundle bundle = new Bundle();
            bundle.putString("favourableType", "Vip");
            startActivity(context, PurchaseCardDetailsActivity.class, bundle);
        }
    }

    /**
     * 跳转应用详情设置页面
     * @param context
     */
    public static void skipToSettingPage(Context context){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI carries this app's own package name, so the system settings screen
        // opens on this app's details page.
        Uri uri = Uri.parse("package:" + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }
}
