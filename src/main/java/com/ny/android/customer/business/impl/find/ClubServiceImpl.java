/*
 * Sends club and virtual-membership requests to the server. Each method packs its arguments into a
 * Params object and hands it, with the caller's RequestCallback2 and requestCode, to OkHttpUtil
 * get or post, so the answer returns through that callback tagged by requestCode. The class has no
 * fields, so calls share no state with one another.
 */
package com.ny.android.customer.business.impl.find;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.find.ClubService;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

/**
 * @ClassName: ClubServiceImpl
 * @Description: 球馆服务实现接口
 */
public class ClubServiceImpl implements ClubService {

    @Override
    public void getClubDetail(RequestCallback2 callback, int requestCode, String clubId) {
        // Each club reader sends clubId as its only parameter and issues a GET; an empty or null
        // clubId is not checked before sending.
        Params params = new Params("clubId", clubId);
        OkHttpUtil.get(AppConfig.IP + "club/detail", params, callback, requestCode);
    }

    /**
     * Sends the same request as getClubService below: both call the club service endpoint with
     * only clubId.
     */
    @Override
    public void getClubServices(RequestCallback2 callback, int requestCode, String clubId) {
        Params params = new Params("clubId", clubId);
        OkHttpUtil.get(AppConfig.IP + "club/service", params, callback, requestCode);
    }

    @Override
    public void getClubPicture(RequestCallback2 callback, int requestCode,String clubId) {
        Params params = new Params("clubId", clubId);
        OkHttpUtil.get(AppConfig.IP + "club/picture", params, callback, requestCode);
    }


    @Override
    public void getClubDiscount(RequestCallback2 callback, int requestCode,String clubId) {
        Params params = new Params("clubId", clubId);
        OkHttpUtil.get(AppConfig.IP + "club/discount", params, callback, requestCode);
    }

    @Override
    public void getClubService(RequestCallback2 callback, int requestCode,String clubId) {
        Params params = new Params("clubId", clubId);
        OkHttpUtil.get(AppConfig.IP + "club/service", params, callback, requestCode);
    }

    @Override
    public void getClubFacilities(RequestCallback2 callback, int requestCode,String clubId) {
        Params params = new Params("clubId", clubId);
        OkHttpUtil.get(AppConfig.IP + "club/facility", params, callback, requestCode);
    }

    @Override
    public void getClubComments(RequestCallback2 callback, int requestCode, String clubId, int pageNo) {
        // Paging is added by putPagination(pageNo) next to clubId; FindServiceImpl also uses an
        // overload that takes a page size.
        Params params = new Params("clubId", clubId);
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "club/comment", params, callback, requestCode);
    }

    @Override
    public void addClubComment(RequestCallback2 callback, int requestCode, String clubsId, String star, String content) {
        // Unlike the readers here, posting a comment checks UserUtil.isLogin first and returns
        // silently when logged out, so no request is sent and the callback is never invoked. star
        // is sent as starLevel and clubsId as clubId.
        if (!UserUtil.isLogin()) {
            return;
        }
        Params params = new Params("clubId", clubsId);
        params.put("content", content);
        params.put("starLevel", star);
        OkHttpUtil.post(AppConfig.IP + "club/comment", params, callback, requestCode);
    }

    @Override
    public void getClubProductCard(RequestCallback2 callback, int requestCode) {
        // No arguments are needed: an empty Params is sent for the virtual product list.
        Params params = new Params();
        OkHttpUtil.get(AppConfig.IP + "account/product/virtual/list", params, callback, requestCode);
    }

    /**
     * 虚拟会员商品
     * @param callback
     * @param requestCode
     * @param type
     */
    @Override
    public void getAccountProductVirtual(RequestCallback2 callback, int requestCode,String type) {
        Params params = new Params();
        // type is added without a null check, unlike clubId in createProductVirtualOrder.
        params.put("type", type);
        OkHttpUtil.get(AppConfig.IP + "account/product/virtual", params, callback, requestCode);
    }

    /**
     * 虚拟会员优惠商品 pid:商品Id
     * @param callback
     * @param requestCode
     * @param pid
     */
    @Override
    public void getAccountProductFavourable(RequestCallback2 callback, int requestCode,String pid) {
        Params params = new Params();
        params.put("pid", pid);
        OkHttpUtil.get(AppConfig.IP + "account/product/favourable", params, callback, requestCode);

    }


    /**
     * 创建订单 pid:商品ID,clubId:球馆ID,buyCount:购买数量
     * @param callback
     * @param requestCode
     * @param pid
     * @param clubId
     * @param buyCount
     */
    @Override
    public void createProductVirtualOrder(RequestCallback2 callback, int requestCode,String pid,String clubId,int buyCount) {
        Params params = new Params();
        params.put("pid", pid);
        // clubId is optional and is left out when NullUtil.isNotNull rejects it, while pid and
        // buyCount are always sent.
        if (NullUtil.isNotNull(clubId))
            params.put("clubId", clubId);
        params.put("buyCount",buyCount);
        OkHttpUtil.post(AppConfig.IP + "order/create/product/virtual", params, callback, requestCode);
    }


    @Override
    public void getQrcodeAnalysis(RequestCallback2 callback, int requestCode,String qrcode) {
        Params params = new Params();
        // The qrcode string is passed through unchanged as a query parameter.
        params.put("qrcode", qrcode);
        OkHttpUtil.get(AppConfig.IP + "appconfig/qrcode/analysis", params, callback, requestCode);
    }


    /**
     * 虚拟商品支付
     * @param callback
     * @param requestCode
     * @param payChannel
     * @param orderNo
     */
    @Override
    public void getOrderPayOnline(RequestCallback2 callback, int requestCode,String orderNo,String payChannel) {
        Params params = new Params();
        params.put("orderNo", orderNo);
        params.put("payChannel", payChannel);
        // Paying is a POST, unlike the status check below, which is a GET; both send orderNo with
        // payChannel.
        OkHttpUtil.post(AppConfig.IP + "order/pay/online", params, callback, requestCode);
    }

    @Override
    public void getorderPayStatus(RequestCallback2 callback, int requestCode,String outTradeNo,String payChannel) {
        Params params = new Params();
        // outTradeNo is sent under the key orderNo, so both payment calls fill the same server
        // field.
        params.put("orderNo", outTradeNo);
        params.put("payChannel", payChannel);
        OkHttpUtil.get(AppConfig.IP + "order/pay/status", params, callback, requestCode);
    }
}
