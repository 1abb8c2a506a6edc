/*
 * Declares club detail, comment, QR code, card, virtual product, coupon and payment requests. Each
 * returns void and delivers its result to the RequestCallback2. The int after the callback is
 * named type in the earlier methods and tag in the later ones; the interface gives neither name a
 * meaning.
 */
package com.ny.android.customer.business.service.find;

import com.ny.android.customer.base.request.RequestCallback2;

/**
 * 获取台球会服务接口
 */

public interface ClubService {


    /**
     * 获取台球会详情
     */
    void getClubDetail(RequestCallback2 callback, int type, String clubId);

    /**
     * 获取台球会优惠列表
     */
    void getClubDiscount(RequestCallback2 callback, int type, String clubId);

    /**
     * 获取台球会介绍图片列表
     */
    void getClubPicture(RequestCallback2 callback, int type, String clubId);

    /**
     * 获取台球会服务列表
     */
    void getClubServices(RequestCallback2 callback, int type, String clubId);

    /**
     * 获取台球会设施列表
     */
    void getClubFacilities(RequestCallback2 callback, int type, String clubId);

    /**
     * 获取台球会服务详情
     */
    void getClubService(RequestCallback2 callback, int type, String serviceId);


    /**
     * 获取台球会评论列表
     */
    void getClubComments(RequestCallback2 callback, int type, String clubId, int page);

    /**
     * 添加俱乐部评论
     */
    void addClubComment(RequestCallback2 callback, int type, String clubId, String content, String score);

    /**
     * 扫码解析
     */
    void getQrcodeAnalysis(RequestCallback2 callback, int type, String score);

    /**
     * 获取会员卡
     */
    void getClubProductCard(RequestCallback2 callback, int type);

    /**
     * 购买虚拟商品
     */
    void createProductVirtualOrder(RequestCallback2 callback, int tag,String productId,String clubId,int couponId);

    /**
     * 获取可用的优惠券
     */
    void getAccountProductFavourable(RequestCallback2 callback, int tag,String productId);

    //获取可用于购买虚拟商品的优惠券
    void getAccountProductVirtual(RequestCallback2 callback, int tag,String productId);

    /**
     * Takes the order number together with debitCardNo. Both are plain Strings with no format
     * fixed here.
     */
    void getorderPayStatus(RequestCallback2 callback, int tag,String orderNo,String debitCardNo);

    /**
     * Pairs the order number with debCardPayNum, which is named differently from debitCardNo
     * above. The interface does not say how the two relate.
     */
    void getOrderPayOnline(RequestCallback2 callback, int tag,String orderNo,String debCardPayNum);
}
