/*
 * Turns a banner tap into navigation. bannerClickEvent switches on the banner's type code and
 * starts the matching screen through ActivityUtil, using the Context given at construction. The
 * params string is read in one of three ways depending on the type: parsed as JSON into an entity,
 * queried for single keys, or used directly as a URL. Some codes do nothing, two web cases open
 * only for a logged-in user, and any unrecognised code falls back to opening params as a web page.
 */
package com.ny.android.customer.publics.banner.holder;

import android.content.Context;
import android.os.Bundle;

import com.ny.android.customer.find.club.activity.ClubAllListActivity;
import com.ny.android.customer.find.club.activity.ClubDetailNoReserveActivity;
import com.ny.android.customer.find.club.entity.ClubEntity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.publics.share.entity.ShareInfoEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.util.GsonUtil;

public class BannerHolderClick {

    /**
     * Used to start every target screen, so it must stay valid for as long as this object handles
     * taps.
     */
    private Context context;

    public BannerHolderClick(Context context) {
        this.context = context;
    }

    /**
     * 点击事件
     *
     * @param type
     * @param params
     */
    public void bannerClickEvent(String type, String params, String title) {
        // type must not be null, because a switch on a null String throws NullPointerException.
        switch (type) {
            case "A15"://跳转行业俱乐部列表
                ActivityUtil.startActivity(context, ClubAllListActivity.class);
                break;

            case "A12":
            case "A11":
            case "A":  //这些类型不做跳转
                break;
            case "A10"://跳转到俱乐部详情
                // params must be JSON describing a club; its id and name reach the detail screen
                // under the keys "clubId" and "clubName".
                ClubEntity clubEntity = GsonUtil.from(params, ClubEntity.class);
                Bundle args = new Bundle();
                args.putString("clubId", clubEntity.id);
                args.putString("clubName", clubEntity.name);
                ActivityUtil.startActivity(context, ClubDetailNoReserveActivity.class, args);
                break;

            case "A9":
                ActivityUtil.startActivity(context, ExclusiveCardListActivity.class, "IsFromBanner", 1);
                break;

            case "W"://跳转H5无参数
                ActivityUtil.startWebActivity(context, params, title);
                break;
            // Here params is JSON, not a URL: only its "Url" key (capital U) is passed on.
            case "H5": //跳转H5，地址取自参数中的Url
                ActivityUtil.startPublicNative_JsActivity(context, GsonUtil.getString(params, "Url"), title);
                break;
            case "WL"://跳转H5(需要登录)
                // A logged-out user gets no navigation and no prompt. The user id is appended with
                // "?", so a page URL ending in /page opens as /page?userId=<id>; a params URL that
                // already has a query string would end up with a second "?".
                if (UserUtil.isLogin(context)) {
                    ActivityUtil.startWebActivity(context, params + "?userId=" + UserUtil.getUserId(), title);
                }
                break;
            case "WSL"://需要登录分享
                if (UserUtil.isLogin(context)) {
                    ShareInfoEntity shareLoginEntity = GsonUtil.from(params, ShareInfoEntity.class);
                    ActivityUtil.startWebShareActivity(context, shareLoginEntity.url + "?userId=" + UserUtil.getUserId(), title, shareLoginEntity);
                }
                break;
            case "WS"://跳转到H5分享
                // Unlike WSL, this case has no login check, so the user id is appended to the
                // share URL whatever UserUtil.getUserId returns at that moment.
                ShareInfoEntity shareInfoEntity = GsonUtil.from(params, ShareInfoEntity.class);
                ActivityUtil.startWebShareActivity(context, shareInfoEntity.url + "?userId=" + UserUtil.getUserId(), title, shareInfoEntity);
                break;
            case "A17"://会籍列表(Vip)
                ActivityUtil.startMemberShipActivity(context);
                break;
            case "WBC":
                // Reads two keys from params JSON, "url" (lower case, unlike the H5 case) and
                // "clubId", and passes the flag 1; WBCL below instead passes params itself as the
                // URL with flag 2.
                ActivityUtil.startWebiShowBottomBtnActivity(context, GsonUtil.getString(params, "url"), title, GsonUtil.getString(params, "clubId"), 1, true);
                break;
            case "WBCL":
                ActivityUtil.startWebiShowBottomBtnActivity(context, params, title, 2, true);
                break;
            // Any type not listed above, including new codes from the server, treats params as a
            // plain web address.
            default:
                ActivityUtil.startWebActivity(context, params, title);
                break;
        }
    }
}
