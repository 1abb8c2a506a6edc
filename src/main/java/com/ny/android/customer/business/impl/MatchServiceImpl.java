/*
 * Client calls for rating matches, challenges, club tables, orders, coupons and match bonuses.
 * Each method builds its request parameters and hands them, with the caller's RequestCallback2 and
 * requestCode, to OkHttpUtil. No method returns a value: responses reach only the callback, and
 * requestCode is passed through unchanged. Paths are appended to AppConfig.IP. Most calls send
 * Params, three use postJson (two of them serialize objects with GsonUtil), and a few send no
 * parameters. Three methods send nothing unless UserUtil.isLogin() is true, and in that case the
 * callback is never invoked.
 */
package com.ny.android.customer.business.impl;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.MatchService;
import com.ny.android.customer.my.account.entity.FavourableEntity;
import com.ny.android.customer.my.order.entity.OrderEntity;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

import java.util.ArrayList;

public class MatchServiceImpl implements MatchService {

    //获取用户当前排名
    @Override
    public void getMatchuserRatingRanking(RequestCallback2 callback, int requestCode, Params params) {
        // The caller builds the params, and they are forwarded untouched.
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/user/ranking", params, callback, requestCode);
    }

    /**
     * userId is optional and left out when NullUtil.isNotNull rejects it; type is always put.
     */
    @Override
    public void getMatchRatingPlayer(RequestCallback2 callback, int requestCode, String type, String userId) {
        Params params = new Params();
        if (NullUtil.isNotNull(userId)) params.put("userId", userId);
        params.put("type", type);
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/winrate/standings", params, callback, requestCode);
    }

    /**
     * The page number is added through Params.putPagination rather than under a named key here.
     */
    @Override
    public void getClubMatchUserRatingUserGame(RequestCallback2 callback, int requestCode, int pageNo) {
        Params params = new Params();
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/user/game", params, callback, requestCode);
    }

    @Override
    public void getClubMatchUserRatingChallengeList(RequestCallback2 callback, int requestCode, int pageNo) {
        Params params = new Params();
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/challenge/list", params, callback, requestCode);
    }

    /**
     * Quitting a challenge goes through OkHttpUtil.post, unlike the read calls around it.
     */
    @Override
    public void getClubMatchUserRatingChallengeQuit(RequestCallback2 callback, int requestCode, String challengeLetterId) {
        Params params = new Params();
        params.put("challengeLetterId", challengeLetterId);
        OkHttpUtil.post(AppConfig.IP + "club/matchuser/rating/challenge/quit", params, callback, requestCode);
    }

    /**
     * tableId is always sent; priceId only when NullUtil.isNotNull accepts it.
     */
    @Override
    public void clubTableOpen(RequestCallback2 callback, int requestCode, String tableId, String priceId) {
        Params params = new Params();
        params.put("tableId", tableId);
        if (NullUtil.isNotNull(priceId))
            params.put("priceId", priceId);
        OkHttpUtil.post(AppConfig.IP + "club/table/open", params, callback, requestCode);
    }

    /**
     * The two-argument Params constructor builds the single tableId pair directly.
     */
    @Override
    public void clubTableConfirm(RequestCallback2 callback, int requestCode, String tableId) {
        Params params = new Params("tableId", tableId);
        OkHttpUtil.post(AppConfig.IP + "club/table/open/confirm", params, callback, requestCode);
    }

    @Override
    public void clubTableClose(RequestCallback2 callback, int requestCode, String billId) {
        Params params = new Params("billId", billId);
        OkHttpUtil.post(AppConfig.IP + "club/table/close", params, callback, requestCode);
    }

    /**
     * Table status is fetched with post under the status path, not with get.
     */
    @Override
    public void getClubTableDetail(RequestCallback2 callback, int requestCode, String tableId) {
        Params params = new Params();
        params.put("tableId", tableId);
        OkHttpUtil.post(AppConfig.IP + "club/table/status", params, callback, requestCode);
    }

    @Override
    public void clubTableBill(RequestCallback2 callback, int requestCode, String billId) {
        Params params = new Params("billId", billId);
        OkHttpUtil.get(AppConfig.IP + "club/table/bill/playing", params, callback, requestCode);
    }

    /**
     * The body is the OrderEntity serialized to JSON by GsonUtil instead of form Params.
     */
    @Override
    public void orderClubProductCreate(RequestCallback2 callback, int requestCode, OrderEntity orderEntity) {
        OkHttpUtil.postJson(AppConfig.IP + "order/club/product/create", GsonUtil.to(orderEntity), callback, requestCode);
    }

    @Override
    public void getClubMatchRatingCancle(RequestCallback2 callback, int requestCode, String tableId) {
        Params params = new Params("tableId", tableId);
        OkHttpUtil.post(AppConfig.IP + "club/table/cancel", params, callback, requestCode);
    }

    /**
     * Guarded by login: for a logged-out user no request is sent and the callback is never called;
     * gameId itself is optional.
     */
    @Override
    public void getClubMatchRatingDetail(RequestCallback2 callback, int requestCode, String gameId) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            if (NullUtil.isNotNull(gameId))
                params.put("gameId", gameId);
            OkHttpUtil.get(AppConfig.IP + "club/match/rating/detail", params, callback, requestCode);
        }
    }

    /**
     * Uses the OkHttpUtil.get overload that takes no Params.
     */
    @Override
    public void getAppSystemtime(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "appconfig/app/systemtime", callback, requestCode);
    }

    @Override
    public void getClubPlayerBill(RequestCallback2 callback, int requestCode, String billId) {
        Params params = new Params("billId", billId);
        OkHttpUtil.get(AppConfig.IP + "club/player/bill", params, callback, requestCode);
    }

    @Override
    public void checkRatingAmount(RequestCallback2 callback, int requestCode, String tableId) {
        Params params = new Params();
        params.put("tableId", tableId);
        OkHttpUtil.get(AppConfig.IP + "club/table/close/tip", params, callback, requestCode);
    }

    @Override
    public void getClubMatchRatingTableDetail(RequestCallback2 callback, int requestCode, String gameId) {
        Params params = new Params();
        params.put("gameId", gameId);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/record", params, callback, requestCode);
    }

    @Override
    public void getClubMatchRatingRelationGamelist(RequestCallback2 callback, int requestCode, String billId) {
        Params params = new Params();
        params.put("billId", billId);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/relation/gamelist", params, callback, requestCode);
    }

    @Override
    public void getClubMatchRatingGoldRecordType(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/gold/record/type", callback, requestCode);
    }

    /**
     * Both gameId and recordType are put without null checks and posted.
     */
    @Override
    public void getClubMatchRatingGoldRecord(RequestCallback2 callback, int requestCode, String gameId, String recordType) {
        Params params = new Params();
        params.put("gameId", gameId);
        params.put("recordType", recordType);
        OkHttpUtil.post(AppConfig.IP + "club/match/rating/gold/record", params, callback, requestCode);
    }

    @Override
    public void clubMatchRatingVideoSplendid(RequestCallback2 callback, int requestCode, String gameId) {
        Params params = new Params("gameId", gameId);
        OkHttpUtil.post(AppConfig.IP + "club/matchvideo/rating/video/splendid", params, callback, requestCode);
    }

    /**
     * Also login-guarded, and it sends an empty Params object.
     */
    @Override
    public void getClubMatchRatingStatus(RequestCallback2 callback, int requestCode) {
        if (UserUtil.isLogin()) {
            Params params = new Params();
            OkHttpUtil.get(AppConfig.IP + "club/player/playing", params, callback, requestCode);
        }
    }

    /**
     * This token travels as a form parameter named token, separate from the Authorization header
     * built by PublicHeaderUtil.
     */
    @Override
    public void getCodeOrderCreate(RequestCallback2 callback, int requestCode, String token) {
        Params params = new Params("token", token);
        OkHttpUtil.post(AppConfig.IP + "order/create", params, callback, requestCode);
    }

    @Override
    public void getOrderDetail(RequestCallback2 callback, int requestCode, String orderNo) {
        Params params = new Params("orderNo", orderNo);
        OkHttpUtil.get(AppConfig.IP + "order/detail", params, callback, requestCode);
    }

    /**
     * orderNo is concatenated into the path as order/cancel/ followed by the number, rather than
     * sent as a parameter, and no Params are sent.
     */
    @Override
    public void updataOrderCancelProductVirtual(RequestCallback2 callback, int requestCode, String orderNo) {
        OkHttpUtil.post(AppConfig.IP + "order/cancel/" + orderNo, callback, requestCode);
    }

    /**
     * Params is created from pageNO through its int constructor; clubId is added only when
     * present.
     */
    @Override
    public void getUserCouponList(RequestCallback2 callback, int requestCode, int pageNO, String clubId) {
        Params params = new Params(pageNO);
        if (NullUtil.isNotNull(clubId))
            params.put("clubId", clubId);
        OkHttpUtil.get(AppConfig.IP + "account/coupon/list", params, callback, requestCode);
    }

    /**
     * A list rejected by NullUtil.isNotNull is replaced by a new empty list, so an empty list is
     * serialized and posted instead of null.
     */
    @Override
    public void getFavourableConfirm(RequestCallback2 callback, int requestCode, String orderNo, ArrayList<FavourableEntity> favourableList) {
        if (!NullUtil.isNotNull(favourableList)) {
            favourableList = new ArrayList<FavourableEntity>();
        }
        OkHttpUtil.postJson(AppConfig.IP + "order/" + orderNo + "/favourable/confirm", GsonUtil.to(favourableList), callback, requestCode);
    }

    /**
     * favourableTyp is handed to postJson as is, with no GsonUtil serialization, and orderNo sits
     * in the path.
     */
    @Override
    public void getFavourableModify(RequestCallback2 callback, int requestCode, String orderNo, String favourableTyp) {
        OkHttpUtil.postJson(AppConfig.IP + "order/" + orderNo + "/favourable/modify", favourableTyp, callback, requestCode);
    }

    /**
     * When timeSelectType is true, the current user's id from UserUtil is added; when false, no
     * userId is sent.
     */
    @Override
    public void getMatchRatingRecordGroupByDate(RequestCallback2 callback, int requestCode, int pageNO, boolean timeSelectType) {
        Params params = new Params(pageNO);
        if (timeSelectType)
            params.put("userId", UserUtil.getUserId());
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/gold/record/group/by/date", params, callback, requestCode);
    }

    /**
     * All five values are put without checks, and playingMethodName is sent under the key
     * playingMethodDesc.
     */
    @Override
    public void getMatchRatingChallengeAdd(RequestCallback2 callback, int requestCode, String clubId, String content, String dateStr, String tableTypeName, String playingMethodName) {
        Params params = new Params();
        params.put("clubId", clubId);
        params.put("content", content);
        params.put("dateStr", dateStr);
        params.put("tableTypeName", tableTypeName);
        params.put("playingMethodDesc", playingMethodName);
        OkHttpUtil.post(AppConfig.IP + "club/matchuser/rating/challenge", params, callback, requestCode);
    }

    @Override
    public void getMatchRatingChallengeDetail(RequestCallback2 callback, int requestCode, String challengeLetterId) {
        Params params = new Params();
        params.put("challengeLetterId", challengeLetterId);
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/challenge/detail", params, callback, requestCode);
    }

    @Override
    public void getMatchRatingChallengeAccept(RequestCallback2 callback, int requestCode, String challengeLetterId) {
        Params params = new Params();
        params.put("challengeLetterId", challengeLetterId);
        OkHttpUtil.post(AppConfig.IP + "club/matchuser/rating/challenge/accept", params, callback, requestCode);
    }

    @Override
    public void queryUserBonusRecords(RequestCallback2 callback, int requestCode, int pageNo) {
        Params params = new Params();
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "account/matchbonus/rating/bonus/record", params, callback, requestCode);
    }

    /**
     * Login-guarded like the others: no request and no callback when logged out.
     */
    @Override
    public void queryUserUnGettedBonus(RequestCallback2 callback, int requestCode) {
        if (UserUtil.isLogin()) {
            OkHttpUtil.get(AppConfig.IP + "account/matchbonus/rating/bonus/unclaimed", callback, requestCode);
        }
    }

    /**
     * amount is put as a double, and aliName is sent under the key type.
     */
    @Override
    public void getBonusWithdrawal(RequestCallback2 callback, int requestCode, double amount, String aliName) {
        Params params = new Params();
        params.put("amount", amount);
        params.put("type", aliName);
        OkHttpUtil.post(AppConfig.IP + "account/matchbonus/rating/bonus/withdrawal", params, callback, requestCode);
    }

    /**
     * aliCode is sent as idNumber, and alipayName as realName.
     */
    @Override
    public void updateUserAuthentication(RequestCallback2 callback, int requestCode, String aliCode, String alipayName) {
        Params params = new Params();
        params.put("idNumber", aliCode);
        params.put("realName", alipayName);
        OkHttpUtil.post(AppConfig.IP + "user/authentication", params, callback, requestCode);
    }

    @Override
    public void queryMatchGroups(RequestCallback2 callback, int requestCode, String type) {
        Params params = new Params();
        params.put("type", type);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/group", params, callback, requestCode);
    }

    @Override
    public void queryAccountMatchBonusPrevseason(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "account/matchbonus/prevseason", callback, requestCode);
    }

    @Override
    public void getRatingHighestRankingCurrent(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/highest/ranking/current", callback, requestCode);
    }

    /**
     * ratingRecordId is sent under the key billId, as in the two calls that follow.
     */
    @Override
    public void queryRelationGold(RequestCallback2 callback, int requestCode, String ratingRecordId) {
        Params params = new Params();
        params.put("billId", ratingRecordId);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/relation/gold/record", params, callback, requestCode);
    }

    @Override
    public void queryMatchRatingRelationRank(RequestCallback2 callback, int requestCode, String ratingRecordId) {
        Params params = new Params();
        params.put("billId", ratingRecordId);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/relation/rank", params, callback, requestCode);
    }

    @Override
    public void queryMatchRatingRelationGroup(RequestCallback2 callback, int requestCode, String ratingRecordId) {
        Params params = new Params();
        params.put("billId", ratingRecordId);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/relation/group", params, callback, requestCode);
    }

    /**
     * methodType is sent under the key playingMethod.
     */
    @Override
    public void queryMatchRatingGroupAward(RequestCallback2 callback, int requestCode, String methodType) {
        Params params = new Params();
        params.put("playingMethod", methodType);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/group/award", params, callback, requestCode);
    }

    @Override
    public void queryMyRivals(RequestCallback2 callback, int requestCode, int pageNO) {
        Params params = new Params(pageNO);
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/rival", params, callback, requestCode);
    }

    @Override
    public void queryRivalsRecord(RequestCallback2 callback, int requestCode, String rivalUserId) {
        Params params = new Params();
        params.put("rivalUserId", rivalUserId);
        OkHttpUtil.get(AppConfig.IP + "club/matchuser/rating/rival/record", params, callback, requestCode);
    }

    /**
     * The int action is sent under type via the two-argument Params constructor.
     */
    @Override
    public void queryEasemobGroup(RequestCallback2 callback, int requestCode, int action) {
        Params params = new Params("type", action);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/easemob/group", params, callback, requestCode);
    }

    /**
     * Here ratingRecordId keeps its own key, unlike the billId calls above.
     */
    @Override
    public void queryUserRecord(RequestCallback2 callback, int requestCode, String ratingRecordId) {
        Params params = new Params("ratingRecordId", ratingRecordId);
        OkHttpUtil.get(AppConfig.IP + "club/match/rating/user/record", params, callback, requestCode);
    }

    /**
     * The page number goes through the int Params constructor, as in queryMyRivals, not through
     * putPagination.
     */
    @Override
    public void queryUserVideo(RequestCallback2 callback, int requestCode, int pageNO) {
        Params params = new Params(pageNO);
        OkHttpUtil.get(AppConfig.IP + "club/matchvideo/rating/video", params, callback, requestCode);
    }

}
