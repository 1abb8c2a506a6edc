/*
 * Screen for K-gold details: a paged list of account entries plus header figures for the
 * available, frozen and expired balances. initData fires three balance requests with codes 1, 2
 * and 3. The base recycler activity drives paging through getData, which requests the detail page
 * for the current pageNo. It then turns each response into rows via getList. success() routes each
 * balance response by its request code: code 1 writes the available balance into the header, while
 * codes 2 and 3 only store values in fields. Tapping a row opens the expense detail screen with
 * that entry.
 */
package com.ny.android.customer.my.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.business.url.DeclareUrl;
import com.ny.android.customer.my.account.adapter.MyBalanceKGoldDetailsAdapter;
import com.ny.android.customer.my.account.entity.UserAccountBalanceEntity;
import com.ny.android.customer.my.account.entity.UserAccountDetailEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

/**
 * 我的 - K金明细界面
 */
public class MyKGoldDetailsActivity extends BaseRecyclerActivity<UserAccountDetailEntity> {
    @BindView(R.id.mbd_current_balance)
    TextView mbd_current_balance;



    @BindView(R.id.mbd_available_balance)
    TextView mbd_available_balance;

    //冻结金额
    private double frozeValue;
    //过期金额
    private double overValue;
    /**
     * Counts how many of the frozen (code 2) and expired (code 3) responses have arrived; it is
     * never reset, so it only grows across calls.
     */
    private int IsNetWorkOver=0;

    /**
     * Holder for a header row. It passes null to the base ViewHolder, so it carries no item view
     * of its own; its head_lin field is filled by its generated binder.
     */
    class BalanceViewHolder extends ViewHolder {
        @BindView(R.id.head_lin)
        LinearLayout head_lin;

        protected BalanceViewHolder() {
            super(null);
        }
    }

    @Override
    public void success(int requestCode, String result) {
        // The base handler runs first for every request code, including the list-page responses
        // that this switch ignores.
        super.success(requestCode, result);
        switch (requestCode) {
            case 1:
                UserAccountBalanceEntity userAccountBalanceEntity = GsonUtil.from(result, UserAccountBalanceEntity.class);
                // The available balance is formatted as a price without a currency symbol before
                // it is shown.
                mbd_available_balance.setText(String.valueOf(StringUtil.formatPriceStrNoSymbol(userAccountBalanceEntity.value)));
                break;
            case 2:
                IsNetWorkOver++;
                UserAccountBalanceEntity userAccountBalanceEntity1 = GsonUtil.from(result, UserAccountBalanceEntity.class);
                // Frozen and expired values are only kept in fields here; nothing on this screen
                // displays them.
                frozeValue = userAccountBalanceEntity1.value;
                break;
            case 3:
                IsNetWorkOver++;
                UserAccountBalanceEntity userAccountBalanceEntity2 = GsonUtil.from(result, UserAccountBalanceEntity.class);
                overValue = userAccountBalanceEntity2.value;
                break;
        }

        if (IsNetWorkOver==2){
        }
    }

    @Override
    public void savaCacheData(String result) {
        super.savaCacheData(result);
    }

    @Override
    public BaseRecyclerAdapter<UserAccountDetailEntity> getAdapter() {
        return new MyBalanceKGoldDetailsAdapter(context);
    }

    @Override
    public void getData(int requestCode) {
        // pageNo is inherited from the base activity, so each call fetches whichever page the base
        // class is on; requestCode is passed through so the response is routed back by the same
        // code.
        SFactory.getMyAccountService().getMyAccountBalanceKGoldDetails(callback, requestCode, pageNo);
    }

    @Override
    public ArrayList<UserAccountDetailEntity> getList(int requestCode, String result) {
        // The page response is parsed as a Pagination wrapper, and only its list is handed to the
        // base adapter; the other paging fields are dropped here.
        Pagination<UserAccountDetailEntity> paginationEntity = GsonUtil.from(result, new TypeToken<Pagination<UserAccountDetailEntity>>() {
        });
        return paginationEntity.list;
    }

    @Override
    public void onListItemClick(int position) {
        // The entry is passed as a Serializable extra under the key "data", so
        // UserAccountDetailEntity must stay serializable for this hand-off to work.
        UserAccountDetailEntity  accountDetailEntity = getListItem(position);
        Intent in = new Intent(context, MyBalanceeExpensesDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", accountDetailEntity);
        in.putExtras(bundle);
        startActivity(in);
    }

    @Override
    public void initView() {
        super.initView();

        //顶部“当前K金”
        mbd_current_balance.setText(getResources().getString(R.string.current_k_balance));
    }

    @Override
    public void initData() {
        super.initData();
        // The three calls run independently; their responses may arrive in any order, which is why
        // success() handles each code on its own.
        SFactory.getMyAccountService().getMyKgoldBalance(callback, 1);  // 可用金额
        SFactory.getMyAccountService().getMyAccountKGoldBalanceFrozen(callback, 2);//冻结金额
        SFactory.getMyAccountService().getKGoldExpireDetails(callback, 3);//过期金额
    }

    @Override
    public void showCacheData() {
        super.showCacheData();


    }

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_no_balance_detail;
    }

    @Override
    public int getRightMenuColorRes() {
        return ContextCompat.getColor(this, R.color.color_009bfc);//主题色
    }

    @Override
    public int getRightMenuTextRes() {
        return R.string.k_gold_explorer;
    }

    @Override
    public void onRightMenuClick() {
        super.onRightMenuClick();
        // Opens a web-based page at the K-gold rule URL, titled "K金说明".
        ActivityUtil.startPublicNative_JsActivity(context, DeclareUrl.DECLARE_KGold_TREASURE_RULE, "K金说明");//K金说明
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.k_gold_detail);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_kgold_balance;
    }
}
