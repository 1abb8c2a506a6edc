package com.ny.android.customer.business.service.my;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 * 文件说明:我的账户对接的服务
 */

public interface MyAccountService {

    //查询账户钱包信息
    void getAccountWallet(RequestCallback2 callback, int actionType);

    //查询K金过期明细
    void getKGoldExpireDetails(RequestCallback2 callback, int actionType);

    //查询现金余额明细
    void getMyAccountBalanceDetails(RequestCallback2 callback, int actionType, int pageNo);

    //查询K金余额明细
    void getMyAccountBalanceKGoldDetails(RequestCallback2 callback, int actionType, int pageNo);

    //查询K金冻结部分明细
    void getMyAccountKGoldBalanceFrozen(RequestCallback2 callback, int actionType);

    //查询现金余额
    void getMyCashBalance(RequestCallback2 callback, int actionType);

    //查询我的成长值记录
    void getMyGrowthRecords(RequestCallback2 callback, int actionType, int pageNo);

    //查询K金余额
    void getMyKgoldBalance(RequestCallback2 callback, int actionType);

    //获取个人订单列表
    void getOrderList(RequestCallback2 callback, int actionType, int pageNo, String userId);
}
