/*
 * Declares the requests behind the user's own profile screens: shipping addresses, third-party
 * account binding, message and unread counts, medals, hobbies and similar lookups. Each method
 * returns void. All but notifyReadTrendMsg hand results back through the RequestCallback2 they
 * receive. Most also pass an int action code, named actionType or type. The activities below send
 * a code like this and then handle a reply under the same value as the what of success, so one
 * screen can tell several replies apart.
 */
package com.ny.android.customer.business.service.my;

import android.content.Context;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.my.receivingaddress.entity.ShippingAddressEntity;

/**
 * 文件说明:我的属性对接服务入口
 */

public interface MyAttributeService {
    //查询添加用户收货地址
    void addMyAddressEntity(RequestCallback2 callback, int actionType, ShippingAddressEntity entity);

    //更新主收货地址
    void updateMyAddressEntity(RequestCallback2 callback, int actionType, ShippingAddressEntity entity);

    //获取主收货地址
    void getMyAddress(RequestCallback2 callback, int actionType);

    //第三方账户绑定
    void bindThirdPartyAccount(RequestCallback2 callback, int actionType, String openId, String type, String sex, String name);

    void clearMySystemMessageCount(RequestCallback2 callback, int actionType);

    void clearUserVideoUnreadCount(RequestCallback2 callback);

    /**
     * Removes an address by its id string, whereas add and update above send a whole
     * ShippingAddressEntity.
     */
    void delteMyAddress(RequestCallback2 callback, int actionType, String shippingAddressId);

    void getAlipayAuthInfo(RequestCallback2 callback, int actionType);

    void queryUserDetailByNickName(RequestCallback2 callback, String nickName);


    void getAllBilliardType(RequestCallback2 callBack, int type);  //获取所有球种

    void getUserMedal(RequestCallback2 callback, int actionType);//获取用户勋章列表

    void getPersonalDetailData(RequestCallback2 callback, int actionType, String userId); //个人详情页面

    void getAllProfession(RequestCallback2 callback, int actionType);//获取职业列表

    void getAllHobby(RequestCallback2 callback, int actionType);//获取兴趣爱好标签列表

    void getUserFavoriteBilliardStars(RequestCallback2 callback, int actionType);//获取主播用户感兴趣的明星列表

    void getUserBindThirdPartyInfo(RequestCallback2 callback, int actionType);//获取第三方绑定信息

    void getUserHomeInfo(RequestCallback2 callBack, int type, String clubName);

    void getMySystemMessageCount(RequestCallback2 callback, int actionType);

    void getMyTrendMessageCount(RequestCallback2 callback, int actionType);

    /**
     * Takes a Context instead of a callback, so the caller gets no reply back through this
     * interface.
     */
    void notifyReadTrendMsg(Context context);

    void getUserVideoUnreadCount(RequestCallback2 callback, int actionType);

    void getMyMessageSystems(RequestCallback2 callback, int actionType, int pageNo);

    void getMyMessageTrends(RequestCallback2 callback, int actionType, int pageNo);

    void getRandomBilliardStars(RequestCallback2 callback, int actionType);

    void getAuthenticationStatue(RequestCallback2 callback, int actionType);

    void getMyInfoIntergrity(RequestCallback2 callback, int actionType);

    void queryUserGradeInfo(RequestCallback2 callback, int actionType);
}
