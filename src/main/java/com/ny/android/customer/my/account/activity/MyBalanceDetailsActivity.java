/*
 * Shows the user's available balance above a paged list of balance entries, filling in hooks of
 * BaseRecyclerActivity and using its inherited callback and pageNo. initData requests the balance
 * with method code 1, and success writes the formatted value when that code comes back.
 * initHeadView wraps the my_balance_details header in a BalanceViewHolder, and getList reveals its
 * head_lin row once a direction-24 load returns entries. Tapping an entry opens
 * MyBalanceeExpensesDetailActivity with the entity under the "data" key.
 */
package com.ny.android.customer.my.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseRecyclerActivity;
import com.ny.android.customer.base.holder.ViewHolder;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.adapter.MyBalanceDetailsAdapter;
import com.ny.android.customer.my.account.entity.UserAccountBalanceEntity;
import com.ny.android.customer.my.account.entity.UserAccountDetailEntity;
import com.zalneto.android.core.base.adapter.BaseRecyclerAdapter;
import com.zalneto.android.core.base.resultjson.Pagination;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.ArrayList;

/***
 * 余额明细
 *
 */
public class MyBalanceDetailsActivity extends BaseRecyclerActivity<UserAccountDetailEntity> {
    @BindView(R.id.mbd_available_balance)
    TextView mbd_available_balance;
    private BalanceViewHolder holder;

    @Override
    public void success(int method, String result) {
        super.success(method, result);
        switch (method) {
            // Code 1 matches the one passed to getMyCashBalance in initData; the value is
            // formatted without a currency symbol.
            case 1:// 余额
                UserAccountBalanceEntity userAccountBalanceEntity = GsonUtil.from(result, UserAccountBalanceEntity.class);
                mbd_available_balance.setText(StringUtil.formatPriceStrNoSymbol(userAccountBalanceEntity.value));
                break;
        }
    }

    @Override
    public void savaCacheData(String result) {
        super.savaCacheData(result);
    }

    @Override
    public BaseRecyclerAdapter<UserAccountDetailEntity> getAdapter() {
        return new MyBalanceDetailsAdapter(context);
    }

    @Override
    public void getData(int direction) {
        SFactory.getMyAccountService().getMyAccountBalanceDetails(callback, direction, pageNo);
    }

    @Override
    public ArrayList<UserAccountDetailEntity> getList(int direction, String result) {
        Pagination<UserAccountDetailEntity> paginationEntity = GsonUtil.from(result, new TypeToken<Pagination<UserAccountDetailEntity>>() {
        });
        // Only direction 24 can reveal the header row, and nothing here hides it again, so once
        // shown it stays visible.
        if (24 == direction) {
            if (NullUtil.isNotNull(paginationEntity.list)) {// 有数据
                holder.head_lin.setVisibility(View.VISIBLE);
            }
        }
        // The list is returned as parsed, even when null or empty.
        return paginationEntity.list;
    }

    @Override
    public void onListItemClick(int position) {
        UserAccountDetailEntity accountDetailEntity= getListItem(position);
        Intent in = new Intent(context,MyBalanceeExpensesDetailActivity.class);
        Bundle b=new Bundle();
        // The entity travels as a Serializable under "data", the key
        // MyBalanceeExpensesDetailActivity reads back.
        b.putSerializable("data",accountDetailEntity);
        in.putExtras(b);
        startActivity(in);
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The balance request is tagged 1 so success can tell its response apart from the list
        // pages.
        SFactory.getMyAccountService().getMyCashBalance(callback, 1);
    }

    @Override
    public void showCacheData() {
        super.showCacheData();
    }

    @Override
    public void initHeadView(View headview) {
        // holder must be set before a direction-24 getList runs, because getList dereferences
        // holder.head_lin.
        holder = new BalanceViewHolder(headview);
    }

    @Override
    public int getEmptyTextId() {
        return R.string.empty_text_no_balance_detail;
    }

    @Override
    public int getHeadViewLayoutId() {
        return R.layout.my_balance_details;
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.balance);
    }

    @Override
    public int getContentViewId() {
        return R.layout.public_kgold_balance;
    }

    class BalanceViewHolder extends ViewHolder {
        @BindView(R.id.head_lin)
        LinearLayout head_lin;

        BalanceViewHolder(View view) {
            super(view);
        }
    }
}
