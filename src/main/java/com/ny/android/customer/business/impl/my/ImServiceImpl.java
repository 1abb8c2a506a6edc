/*
 * Sends IM-related requests: the logged-in user's friend, fan and follow lists, recommended users,
 * nickname search, and uploading a message sent from a real user to a virtual user. The relation
 * list calls check UserUtil.isLogin first and do nothing when logged out, so their callback never
 * fires then. The recommendation and search calls skip that check but still read
 * UserUtil.getUserId.
 */
package com.ny.android.customer.business.impl.my;

import android.content.Context;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.my.ImService;
import com.ny.android.customer.my.ease.entity.ImMessageRealUserToVirtualUserEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

/**
 * 即时通信（IM）相关接口实现类
 * */
public class ImServiceImpl implements ImService {

    @Override
    public void getFriendList(RequestCallback2 callback, int requestCode, int pageNo) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            params.putPagination(pageNo);
            // The userId sent is always the current user's and is not a parameter, so only one's
            // own friends can be requested.
            params.put("userId", UserUtil.getUserId());
            OkHttpUtil.post(AppConfig.IP + "user/relation/friends/get"
                    , params
                    , callback
                    , requestCode);
        }
    }

    @Override
    public void getFansList(RequestCallback2 callback, int requestCode, int pageNo) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            params.putPagination(pageNo);
            params.put("userId", UserUtil.getUserId());
            OkHttpUtil.post(AppConfig.IP + "user/relation/fans/get", params, callback, requestCode);
        }
    }

    /**
     * Fans and follows use the same pattern as friends and differ only in endpoint;
     * getAllFollowsList below hits the same follow endpoint without caller paging.
     */
    @Override
    public void getFollowsList(RequestCallback2 callback, int requestCode, int pageNo) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            params.putPagination(pageNo);
            params.put("userId", UserUtil.getUserId());
            OkHttpUtil.post(AppConfig.IP + "user/relation/focus/get",
                    params,
                    callback,
                    requestCode);
        }
    }
    @Override
    public void getAllFollowsList(RequestCallback2 callback, int requestCode) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            // Asks for page 1 with pageSize Integer.MAX_VALUE so the whole follow list comes in
            // one response; the fields are set by hand instead of through putPagination.
            params.put("pageNo",1);
            params.put("pageSize",Integer.MAX_VALUE);
            params.put("userId", UserUtil.getUserId());
            OkHttpUtil.post(AppConfig.IP + "user/relation/focus/get",
                    params,
                    callback,
                    requestCode);
        }
    }

    @Override
    public void getRecommendUserListByCityId(RequestCallback2 callback
            , int requestCode
            , String recommendType
            , int listOrderType
            , String cityId
            , int pageNo) {
        Params params = new Params();
        params.putPagination(pageNo);
        params.put("type", recommendType);
        // A listOrderType of 0 drops cityId from the request; any other value, such as 1, sends
        // cityId as areaId.
        if (listOrderType != 0) {
            params.put("areaId", cityId);
        }
        // visitUid comes from UserUtil.getUserId with no login check.
        params.put("visitUid", UserUtil.getUserId());
        OkHttpUtil.post(AppConfig.IP + "user/recommend/member",
                params,
                callback,
                requestCode);
    }

    @Override
    public void searchFriendsByNickName(RequestCallback2 callback, int requestCode, int pageNo, String nickName) {
        Params params = new Params();
        params.put("userId", UserUtil.getUserId());
        params.putPagination(pageNo);
        params.put("keyword", nickName);
        OkHttpUtil.post(AppConfig.IP + "user/relation/get/users/keyword",
                params,
                callback,
                requestCode);
    }

    @Override
    public void uploadMessageForRealUserToVirtualUser(Context contex, ImMessageRealUserToVirtualUserEntity imMessageRealUserToVirtualUserEntity) {
        // The entity is serialized to JSON with GsonUtil and posted as a JSON body. A new
        // RequestCallback2 built from the context handles the reply, and the caller passes no
        // callback or requestCode.
        OkHttpUtil.postJson(AppConfig.IP + "message/easemob/save/message/realuser/to/virtualuser",
                GsonUtil.to(imMessageRealUserToVirtualUserEntity),
                new RequestCallback2(contex));
    }
}
