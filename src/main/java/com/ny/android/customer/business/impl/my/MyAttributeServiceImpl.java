/*
 * Sends requests about the user's profile and related data: user lookups, grade, messages and
 * unread counts, choice lists, shipping addresses, third-party binding, authentication and video
 * counts. Most calls hand a URL, optional Params and the caller's RequestCallback2 with
 * requestCode to OkHttpUtil. Address writes send the entity as JSON through postJson or putJson,
 * and delete passes the id as Params. Some calls check UserUtil.isLogin first and send nothing
 * when logged out. Others build their own RequestCallback2 from a Context or pass no requestCode.
 */
package com.ny.android.customer.business.impl.my;

import android.content.Context;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.my.MyAttributeService;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.Code;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

/**
 * @ClassName: MyAttributeServiceImpl
 * @Description: 个人属性相关接口实现类
 */
public class MyAttributeServiceImpl extends Code implements MyAttributeService {

    @Override
    public void queryUserDetailByNickName(RequestCallback2 callback, String nickname) {
        // requestCode is fixed at 0 because the method takes none, so the callback sees 0 for this
        // reply.
        Params params = new Params("nickname", nickname);
        OkHttpUtil.get(AppConfig.IP + "user/userinfo/by/nickname", params, callback, 0);
    }

    @Override
    public void queryUserGradeInfo(RequestCallback2 callback, int requestCode) {
        // Grade info is requested only when logged in, keyed by the current user's id; otherwise
        // the callback is never reached.
        if (UserUtil.isLogin()) {
            Params params = new Params("userId", UserUtil.getUserId());
            OkHttpUtil.get(AppConfig.IP + "user/detail/grade", params, callback, requestCode);
        }
    }

    @Override
    public void getUserHomeInfo(RequestCallback2 callback, int requestCode, String userId) {
        // Uses the same endpoint and parameter as getPersonalDetailData below; any userId may be
        // passed, not only the current user's.
        Params params = new Params("userId", userId);
        OkHttpUtil.get(AppConfig.IP + "user/detail/user", params, callback, requestCode);
    }

    @Override
    public void getMyMessageTrends(RequestCallback2 callback, int requestCode, int pageNo) {
        // Trend messages page through Params(pageNo) with no login check, while system messages
        // below check UserUtil.isLogin first.
        Params params = new Params(pageNo);
        OkHttpUtil.get(AppConfig.IP + "message/dynamic", params, callback, requestCode);
    }

    @Override
    public void getMyMessageSystems(RequestCallback2 callback, int requestCode, int pageNo) {
        if (UserUtil.isLogin()) {
            Params params = new Params(pageNo);
            OkHttpUtil.get(AppConfig.IP + "message/system/message/list", params, callback, requestCode);
        }
    }

    @Override
    public void getMySystemMessageCount(RequestCallback2 callback, int requestCode) {
        // Unread counters take no parameters; clearing system counts is a POST carrying the
        // caller's requestCode.
        OkHttpUtil.get(AppConfig.IP + "message/system/count/unread", callback, requestCode);
    }

    @Override
    public void getMyTrendMessageCount(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "message/dynamic/count/unread", callback, requestCode);
    }

    @Override
    public void clearMySystemMessageCount(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.post(AppConfig.IP + "message/system/count/unread/clear", callback, requestCode);
    }

    @Override
    public void notifyReadTrendMsg(Context context) {
        // Clearing trend counts builds a new RequestCallback2 from context and has no requestCode,
        // so the caller supplies no callback of its own.
        OkHttpUtil.post(AppConfig.IP + "message/dynamic/count/unread/clear", new RequestCallback2(context));
    }

    @Override
    public void getPersonalDetailData(RequestCallback2 callback, int requestCode, String userId) {
        Params params = new Params("userId", userId);
        OkHttpUtil.get(AppConfig.IP + "user/detail/user", params, callback, requestCode);
    }

    @Override
    public void getAllBilliardType(RequestCallback2 callback, int requestCode) {
        // The lookup lists below, for billiard types, stars, professions and hobbies, are plain
        // GETs without parameters.
        OkHttpUtil.get(AppConfig.IP + "club/billiardtype", callback, requestCode);
    }

    @Override
    public void getRandomBilliardStars(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/detail/billiard/stars/random", callback, requestCode);
    }

    @Override
    public void getUserFavoriteBilliardStars(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/detail/billiard/stars/favorite", callback, requestCode);
    }

    @Override
    public void getAllProfession(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/detail/profession", callback, requestCode);
    }

    @Override
    public void getAllHobby(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/detail/hobby", callback, requestCode);
    }

    @Override
    public void addMyAddressEntity(RequestCallback2 callback, int requestCode, ShippingAddressEntity shippingAddressEntity) {
        // Adding posts the entity as JSON serialized by GsonUtil; updating below sends the same
        // JSON form with putJson.
        OkHttpUtil.postJson(AppConfig.IP + "user/shippingaddress",
                GsonUtil.to(shippingAddressEntity), callback, requestCode);
    }


    @Override
    public void getMyAddress(RequestCallback2 callback, int requestCode) {
        // Addresses are read only when logged in, for the current user's id.
        if (UserUtil.isLogin()) {
            Params params = new Params("userId", UserUtil.getUserId());
            OkHttpUtil.get(AppConfig.IP + "user/shippingaddress", params, callback, requestCode);
        }
    }

    @Override
    public void updateMyAddressEntity(RequestCallback2 callback, int requestCode, ShippingAddressEntity shippingAddressEntity) {
        OkHttpUtil.putJson(AppConfig.IP + "user/shippingaddress",
                GsonUtil.to(shippingAddressEntity), callback, requestCode);

    }

    @Override
    public void delteMyAddress(RequestCallback2 callback, int requestCode, String id) {
        // Deletion identifies the address only by id, sent as Params rather than JSON.
        OkHttpUtil.delete(AppConfig.IP + "user/shippingaddress",
                new Params("id", id), callback, requestCode);
    }

    @Override
    public void getMyInfoIntergrity(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/detail/intergrity", callback, requestCode);
    }

    @Override
    public void bindThirdPartyAccount(RequestCallback2 callback, int requestCode, String channel, String codeldm,String aili_uid,String aili_openId) {
        Params params = new Params();
        params.put("channel", channel);
        // Authorization is read from the shared preference named token through the callback's
        // Context and sent as a form field, with null as the default when it is missing.
        params.put("Authorization", SharedPreferenceUtil.get(callback.getContext(), "token", null));
        params.put("code", codeldm);
        // uid and openId are sent only as a pair: if NullUtil.isNotNull rejects either one, both
        // are left out. For example, a uid with no openId sends just channel, Authorization and
        // code.
        if (NullUtil.isNotNull(aili_uid)&&NullUtil.isNotNull(aili_openId)) {
            params.put("uid", aili_uid);
            params.put("openId",aili_openId);
        }
        OkHttpUtil.post(AppConfig.IP + "user/account/third", params, callback, requestCode);
    }

    @Override
    public void getAuthenticationStatue(RequestCallback2 callback, int requestCode) {
        // An empty Params is passed, so the check carries no arguments of its own.
        Params params = new Params();
        OkHttpUtil.get(AppConfig.IP + "user/authentication/confirm", params, callback, requestCode);
    }

    @Override
    public void getUserBindThirdPartyInfo(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/account/third", callback, requestCode);
    }

    @Override
    public void getAlipayAuthInfo(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/authinfo/alipay", callback, requestCode);
    }

    @Override
    public void getUserVideoUnreadCount(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "club/matchvideo/rating/video/count/unread", callback, requestCode);
    }

    @Override
    public void clearUserVideoUnreadCount(RequestCallback2 callback) {
        // Clearing the video unread count passes only the callback, with no requestCode.
        OkHttpUtil.post(AppConfig.IP + "club/matchvideo/rating/video/count/clear", callback);
    }

    @Override
    public void getUserMedal(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "user/medal", callback, requestCode);
    }
}
