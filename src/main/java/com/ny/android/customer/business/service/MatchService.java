/*
 * Declares the ranking match, challenge, bonus, coupon and order requests the app can make. Every
 * method returns void and takes a RequestCallback2 and an int tag first, so results can only
 * arrive through the callback. Parameter shapes vary. Most ids are Strings, but
 * getMatchRatingRecordGroupByDate takes an int matchId while other methods take a String matchId.
 * getMatchuserRatingRanking takes a ready Params object, and several club table calls take a
 * single pre-built String named params. The interface holds no state and fixes no call order, so
 * any order between steps such as creating an order and paying for it rests with callers and
 * implementing classes.
 */
package com.ny.android.customer.business.service;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.my.account.entity.FavourableEntity;
import com.ny.android.customer.my.order.entity.OrderEntity;
import com.zalneto.android.core.util.http.Params;

import java.util.ArrayList;

/**
 * 排位赛
 */
public interface MatchService {

    //获取系统时间
    void getAppSystemtime(RequestCallback2 callback, int tag);

    //获取排位赛段位
    void getMatchRatingPlayer(RequestCallback2 callback, int tag, String userId, String matchId);

    //获取排位赛当前赛季
    void getClubMatchRatingStatus(RequestCallback2 callback, int tag);

    //获取排位赛最高排名信息
    void getRatingHighestRankingCurrent(RequestCallback2 callback, int tag);

    //查询赛事分组与积分比例设置
    void getMatchRatingRecordGroupByDate(RequestCallback2 callback, int tag, int matchId, boolean isnew);

    //入驻俱乐部 就是入驻积分比赛
    void getClubMatchRatingTableDetail(RequestCallback2 callback, int tag, String tableId);

    //查询积分比赛信息
    void getClubMatchRatingDetail(RequestCallback2 callback, int tag, String matchId);

    //查询俱乐部比赛金币操作类型列表
    void getClubMatchRatingGoldRecordType(RequestCallback2 callback, int tag);

    //立即报名（入驻积分赛）
    void getClubMatchRatingRelationGamelist(RequestCallback2 callback, int tag, String tableId);

    //查询积分比赛金币操作记录
    void getClubMatchRatingGoldRecord(RequestCallback2 callback, int tag, String tableId, String matchRatingId);

    //获取个人完赛进球视频收益
    void clubMatchRatingVideoSplendid(RequestCallback2 callback, int tag, String rankingId);

    //查询俱乐部金币比赛已报名数量
    void queryRelationGold(RequestCallback2 callback, int tag, String matchId);

    //取消报名
    void getClubMatchRatingCancle(RequestCallback2 callback, int tag, String rankingId);

    //入驻成功后查询个人赛事排位记录
    void queryUserRecord(RequestCallback2 callback, int tag, String rankingId);

    //查询排位赛报名用户信息
    void checkRatingAmount(RequestCallback2 callback, int tag, String matchId);

    //获取俱乐部开台列表
    void getClubTableDetail(RequestCallback2 callback, int tag, String club);

    /**
     * Takes one String named params rather than a Params object, like clubTableBill,
     * clubTableClose and clubTableConfirm. The interface gives no format for that string, so
     * callers and the implementing class must agree on how it is built.
     */
    void getClubPlayerBill(RequestCallback2 callback, int tag, String params);

    //获取用户当前排位赛信息，不存在如果单
    void getClubMatchUserRatingUserGame(RequestCallback2 callback, int tag, int page);

    //获取俱乐部排位赛挑战赛列表
    void getClubMatchUserRatingChallengeList(RequestCallback2 callback, int tag, int status);

    //比赛排名、记录、视频
    void getMatchuserRatingRanking(RequestCallback2 callback, int tag, Params params);

    //创建挑战赛
    void getMatchRatingChallengeAdd(RequestCallback2 callback, int tag, String matchId, String rankingId, String explain, String ratingId, String type);

    //挑战赛检查用户俱乐部
    void clubTableBill(RequestCallback2 callback, int tag, String params);

    //挑战赛关闭
    void clubTableClose(RequestCallback2 callback, int tag, String params);

    //挑战赛下注
    void clubTableConfirm(RequestCallback2 callback, int tag, String params);

    //挑战赛开启
    void clubTableOpen(RequestCallback2 callback, int tag, String clubId, String matchType);

    //挑战赛详情
    void getMatchRatingChallengeDetail(RequestCallback2 callback, int tag, String challengeId);

    //队员接受挑战赛邀请
    void getMatchRatingChallengeAccept(RequestCallback2 callback, int tag, String challengeId);

    //退出挑战赛
    void getClubMatchUserRatingChallengeQuit(RequestCallback2 callback, int tag, String challengeId);

    //用户分赛事积分的分组
    void queryMatchRatingRelationGroup(RequestCallback2 callback, int tag, String matchId);

    //查询用户分组在排名
    void queryMatchRatingRelationRank(RequestCallback2 callback, int tag, String groupId);

    //查询赛事分组进球排名
    void queryMatchGroups(RequestCallback2 callback, int tag, String groupId);

    //查询分组奖励积分
    void queryMatchRatingGroupAward(RequestCallback2 callback, int tag, String groupId);

    //查询个人分赛的视频奖励
    void queryUserVideo(RequestCallback2 callback, int tag, int page);

    //查询未领取视频赛列表
    void queryUserUnGettedBonus(RequestCallback2 callback, int tag);

    //查询收益记录
    void queryUserBonusRecords(RequestCallback2 callback, int tag, int page);

    //领取收益接口
    void getBonusWithdrawal(RequestCallback2 callback, int tag, double bonus, String asList);

    // 赛事结算前查看用户的比赛情况，包括（战绩，晋级，收益）
     void queryAccountMatchBonusPrevseason(RequestCallback2 callback, int tag);

    //获取我的对手列表
    void queryMyRivals(RequestCallback2 callback, int tag,  int page);

    //获取对手战绩
    void queryRivalsRecord(RequestCallback2 callback, int tag,String rivalId);

    //查询群聊信息
    void queryEasemobGroup(RequestCallback2 callback, int tag,int page);

    //查询领取优惠券分页列表
    void getUserCouponList(RequestCallback2 callback,int tag,int page,String objId);

    //商品（虚拟）订单结算接口
    void orderClubProductCreate(RequestCallback2 callback, int tag, OrderEntity order);

    /**
     * Identifies the order by orderId, while the neighbouring order methods getCodeOrderCreate,
     * getFavourableModify and updataOrderCancelProductVirtual take orderNo. Callers must pass the
     * value this parameter names, not the order number used elsewhere.
     */
    void getOrderDetail(RequestCallback2 callback, int tag, String orderId);

    //订单生成预支付订单
    void getCodeOrderCreate(RequestCallback2 callback, int tag, String orderNo);

    //查询订单可用优惠券
    void getFavourableConfirm(RequestCallback2 callback, int tag,String params,ArrayList<FavourableEntity>arrayList );

    //修改订单使用优惠券接口
    void getFavourableModify(RequestCallback2 callback, int tag, String orderNo, String favourableInstanceId);

    //取消订单
    void updataOrderCancelProductVirtual(RequestCallback2 callback, int tag, String orderNo);

    /**
     * Carries a person's real name and ID card number as plain Strings. The interface sets no
     * format or check on them, so any validation lies with the caller or the implementing class,
     * and the outcome only arrives through the callback.
     */
    void updateUserAuthentication(RequestCallback2 callback, int tag, String realName, String idCardNo);

}
