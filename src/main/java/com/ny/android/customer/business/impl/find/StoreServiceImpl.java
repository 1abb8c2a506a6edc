/*
 * Fetches store-side data: logistics for an equipment order, the user's membership cards, and
 * their consumption records. Each is sent as a GET whose result reaches the caller's
 * RequestCallback2 under requestCode.
 */
package com.ny.android.customer.business.impl.find;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.find.StoreService;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

/**
 * 该类主要用来从网络获取商城部分的数据
 */
public class StoreServiceImpl implements StoreService {

    /**
     * 器材购买 物流详情
     * @param callback
     * @param requestCode
     * @param orderNo
     */
    @Override
    public void getEquipmentsLogistics(RequestCallback2 callback, int requestCode, String orderNo) {
        Params params = new Params("orderNo", orderNo);
        OkHttpUtil.get(AppConfig.IP + "order/product/logistics", params, callback, requestCode);
    }

    /**
     * 我的会籍卡
     */
    @Override
    public void getMyExclusiveCards(RequestCallback2 callback, int requestCode, int pageNo) {
        // The card list builds its paging through the Params(pageNo) constructor, while the record
        // query below adds paging with putPagination next to cardNo.
        Params params = new Params(pageNo);
        OkHttpUtil.get(AppConfig.IP + "account/card/list", params, callback, requestCode);
    }

    /**
     * 读取会籍卡消费记录
     * @param callback
     * @param requestCode
     * @param pageNo
     * @param cardNo
     */
    @Override
    public void getExclusiveCardsRecords(RequestCallback2 callback, int requestCode, int pageNo,String cardNo) {
        Params params = new Params("cardNo", cardNo);
        params.putPagination(pageNo);
        // cardNo is not checked before sending.
        OkHttpUtil.get(AppConfig.IP + "useraccount/card/exclusivecard/consume/record", params, callback, requestCode);
    }



}
