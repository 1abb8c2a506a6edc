package com.ny.android.customer.business.service.find;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 *  商城接口
 */

public interface StoreService {

    /**
     * 获取我的物品列表
     */
    void getMyExclusiveCards(RequestCallback2 callback, int tag, int pageNumber);

    /**
     * 获取会籍卡记录列表
     */
    void getExclusiveCardsRecords(RequestCallback2 callback, int tag, int pageNumber, String cardIndex);


    //查看物流
    void getEquipmentsLogistics(RequestCallback2 callback, int tag, String orderId);

}
