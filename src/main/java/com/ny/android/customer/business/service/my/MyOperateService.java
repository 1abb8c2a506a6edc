/*
 * Declares write actions taken by the user: saving a certificate, sending feedback, deleting or
 * marking system messages read, following or unfollowing, and adding, checking or removing a club
 * favourite. Each returns void and reports back through the RequestCallback2 it is given.
 */
package com.ny.android.customer.business.service.my;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 * 文件说明:我的操作对接服务入口
 */

public interface MyOperateService {

    void saveBilliardCertificate(RequestCallback2 callback,String userId, int type);

    //保存意见反馈给服务器
    void feedBack(RequestCallback2 callback, int type, int userId, String appFlag, String content, String img);

    //删除我的系统信息
    void deleteSystemMessage(RequestCallback2 callback, int actionType, String type);

    //点击系统信息(标记已读)
    void readSystemMessage(RequestCallback2 callback, int actionType, String type);

    //关注or取关
    void toggleFollow(RequestCallback2 callback, int actionType, String style, boolean isFollow);

    void addClubCollection(RequestCallback2 callback, int actionType, String clubId);
    void isCollectionClub(RequestCallback2 callBack, int type, String clubId);

    void deleteClubCollection(RequestCallback2 callback, int actionType, String clubId);

}
