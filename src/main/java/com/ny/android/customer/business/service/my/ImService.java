package com.ny.android.customer.business.service.my;

import android.content.Context;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.my.ease.entity.ImMessageRealUserToVirtualUserEntity;

/**
 * 文件说明:IM对接的服务入口
 */

public interface ImService {

    //推送消息给虚拟用户
    void uploadMessageForRealUserToVirtualUser(Context context, ImMessageRealUserToVirtualUserEntity message);

    //获取好友列表
    void getFriendList(RequestCallback2 callback, int actionType, int pageNo);

    //获取关注列表
    void getFollowsList(RequestCallback2 callback, int actionType, int pageNo);
    //获取关注全部列表
    void getAllFollowsList(RequestCallback2 callback, int actionType);

    //获取粉丝列表
    void getFansList(RequestCallback2 callback, int actionType, int pageNo);

    //搜索好友
    void searchFriendsByNickName(RequestCallback2 callback, int actionType, int pageNo, String nickName);

    //根据cityId获取城市推荐列表数据接口
    void getRecommendUserListByCityId(RequestCallback2 callback, int pageNo, String cityId, int flag, String userName, int actionType);
}
