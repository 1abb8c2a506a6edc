/*
 * Sends the logged-in user's club collection, feedback, follow and system message requests to the
 * server. Every method first checks UserUtil.isLogin(); when it is false no request is made and
 * this class never calls the callback. Otherwise the values go into a Params and are handed with
 * the callback and tag to OkHttpUtil. The HTTP verb picks the action: the same
 * club/collection/user path is POST to add and PUT to delete. The class keeps no state between
 * calls.
 */
package com.ny.android.customer.business.impl.my;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.my.MyOperateService;
import com.ny.android.customer.my.setting.update.VersionUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

public class MyOperateServiceImpl implements MyOperateService {

    @Override
    public void isCollectionClub(RequestCallback2 callback, int tag, String clubId) {
        // A caller waiting on this callback while logged out gets no response from this class,
        // because the request is simply skipped.
        if (UserUtil.isLogin()) {
            Params params = new Params("clubId",
                    clubId);
            OkHttpUtil.get(AppConfig.IP + "club/collection/user/iscollected",
                    params, callback, tag);
        }

    }

    @Override
    public void addClubCollection(RequestCallback2 callback, int tag, String clubId) {
        if (UserUtil.isLogin()) {
            Params params = new Params("clubId",
                    clubId);
            OkHttpUtil.post(AppConfig.IP + "club/collection/user",
                    params, callback, tag);
        }

    }

    @Override
    public void saveBilliardCertificate(RequestCallback2 callback, String url, int tag) {
        if (UserUtil.isLogin()) {
            // Unlike the other methods, the URL is used as given, with no AppConfig.IP prefix and
            // no Params. The caller must pass a full address.
            OkHttpUtil.get(url,
                    callback, tag);
        }

    }

    @Override
    public void deleteClubCollection(RequestCallback2 callback, int tag, String clubId) {
        if (UserUtil.isLogin()) {
            Params params = new Params("clubId",
                    clubId);
            OkHttpUtil.put(AppConfig.IP + "club/collection/user",
                    params, callback, tag);
        }

    }

    @Override
    public void feedBack(RequestCallback2 callback,int tag, int objType, String objId, String type,
                         String content) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            params.put("objId", objId);
            params.put("objType", objType);
            // The user id is read from UserUtil when the request is sent; the caller does not pass
            // it in.
            params.put("userId", UserUtil.getUserId());
            params.put("type", type);
            params.put("content", content);
            params.put("clientType", "Android");
            // The version name comes from the callback's Context, so the callback must hold a
            // usable Context when this runs.
            params.put("version", VersionUtil.getVersionName(callback.getContext()));
            OkHttpUtil.post(AppConfig.IP + "appconfig/app/feedback",
                    params, callback, tag);
        }
    }

    @Override
    public void toggleFollow(RequestCallback2 callback,int tag, String followedUserId, boolean isFollowed) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            params.put("userId", UserUtil.getUserId());
            params.put("ruserId", followedUserId);
            // isFollowed is the state before the call. true posts to focus/cancel and false posts
            // to focus/add, with the same userId and ruserId body either way.
            if (isFollowed) {
                OkHttpUtil.post(AppConfig.IP + "user/relation/focus/cancel",
                        params, callback, tag);
            } else {
                OkHttpUtil.post(AppConfig.IP + "user/relation/focus/add",
                        params, callback, tag);
            }
        }

    }

    @Override
    public void deleteSystemMessage(RequestCallback2 callback, int tag, String messageId) {
        if (UserUtil.isLogin()) {
            Params params = new Params("messageId",
                    messageId);
            // Deletion uses HTTP DELETE, while readSystemMessage below uses POST on the /read
            // subpath with the same messageId.
            OkHttpUtil.delete(AppConfig.IP + "message/system/message",
                    params, callback, tag);
        }

    }

    @Override
    public void readSystemMessage(RequestCallback2 callback, int tag, String messageId) {
        if (UserUtil.isLogin()) {
            Params params = new Params("messageId",
                    messageId);
            OkHttpUtil.post(AppConfig.IP + "message/system/message/read",
                    params, callback, tag);
        }

    }

}
