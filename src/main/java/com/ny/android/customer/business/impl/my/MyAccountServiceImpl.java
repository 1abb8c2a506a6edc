/*
 * Reads the current user's account data, such as balances, ledger records, wallet and orders.
 * Every method issues a GET through OkHttpUtil whose result reaches the caller's RequestCallback2
 * under requestCode. Only getMyGrowthRecords and getAccountWallet check UserUtil.isLogin and send
 * nothing when logged out; the rest send regardless.
 */
package com.ny.android.customer.business.impl.my;

import com.ny.android.customer.base.request.RequestCallback2;
import com.ny.android.customer.business.service.my.MyAccountService;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.config.AppConfig;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.http.OkHttpUtil;
import com.zalneto.android.core.util.http.Params;

/**
 * @ClassName: MyAccountServiceImpl
 * @Description: 用户账户相关服务层实现类
 */
public class MyAccountServiceImpl implements MyAccountService {

    @Override
    public void getMyCashBalance(RequestCallback2 callback, int requestCode) {
        // The balance calls send no parameters at all, and no user id is passed.
        OkHttpUtil.get(AppConfig.IP + "useraccount/cash/balance", callback, requestCode);
    }

    @Override
    public void getMyKgoldBalance(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "useraccount/kgold/balance", callback, requestCode);
    }

    /**
     * 冻结K币余额
     * */
    @Override
    public void getMyAccountKGoldBalanceFrozen(RequestCallback2 callback, int requestCode) {
        OkHttpUtil.get(AppConfig.IP + "useraccount/kgold/frozen", callback, requestCode);
    }

    @Override
    public void getMyAccountBalanceDetails(RequestCallback2 callback, int requestCode, int pageNo) {
        Params params = new Params();
        // Cash and K-gold records page the same way: an empty Params plus putPagination(pageNo).
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "useraccount/cash/record", params, callback, requestCode);
    }

    @Override
    public void getMyAccountBalanceKGoldDetails(RequestCallback2 callback, int requestCode, int pageNo) {
        Params params = new Params();
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "useraccount/kgold/record", params, callback, requestCode);
    }

    @Override
    public void getKGoldExpireDetails(RequestCallback2 callback, int requestCode) {
        // Unlike the other K-gold calls, this one names the user explicitly with
        // UserUtil.getUserId, read with no login check.
        Params params = new Params("userId", UserUtil.getUserId());
        OkHttpUtil.get(AppConfig.IP + "useraccount/kgold/will/expire", params, callback, requestCode);
    }

    @Override
    public void getMyGrowthRecords(RequestCallback2 callback, int requestCode, int pageNo) {
        if (UserUtil.isLogin()) {
            // Growth records build their paging through the Params(pageNo) constructor rather than
            // putPagination.
            Params params = new Params(pageNo);
            OkHttpUtil.get(AppConfig.IP + "useraccount/growth/records", params, callback, requestCode);
        }
    }

    @Override
    public void getAccountWallet(RequestCallback2 callback, int requestCode) {
        if (UserUtil.isLogin()) {
            OkHttpUtil.get(AppConfig.IP + "account/wallet", callback, requestCode);
        }
    }

    @Override
    public void getOrderList(RequestCallback2 callback, int requestCode, int pageNo, String orderState) {
        Params params = new Params();
        // status is left out when NullUtil.isNotNull rejects orderState, so the request then
        // carries only paging.
        if (NullUtil.isNotNull(orderState)) {
            params.put("status", orderState);
        }
        params.putPagination(pageNo);
        OkHttpUtil.get(AppConfig.IP + "order/list", params, callback, requestCode);
    }
}
