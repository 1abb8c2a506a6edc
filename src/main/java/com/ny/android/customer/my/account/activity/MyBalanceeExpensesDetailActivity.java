/*
 * Shows one balance entry passed in by MyBalanceDetailsActivity under "data": order number, type,
 * signed amount, time, remark and validity. initData reads the extras and fills the bound views in
 * one pass, hiding the rows that have no value.
 */
package com.ny.android.customer.my.account.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.my.account.entity.UserAccountDetailEntity;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.util.Locale;

/***
 * 余额收支详情
 *
 */
public class MyBalanceeExpensesDetailActivity extends BaseActivity {

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_income_money)
    TextView tv_order_income_money;
    @BindView(R.id.tv_order_valid)
    TextView tv_order_valid;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_info)
    TextView tv_order_info;
    @BindView(R.id.tv_incomeType)
    TextView tv_incomeType;
    @BindView(R.id.mpd_order_no_layout)
    LinearLayout mpd_order_no_layout;
    @BindView(R.id.tv_order_valid_layout)
    LinearLayout tv_order_valid_layout;

    @Override
    public void initData() {
        Bundle b = getIntent().getExtras();
        // Both the extras bundle and the "data" entry must be present, since each is dereferenced
        // directly.
        UserAccountDetailEntity accountDetailEntity = (UserAccountDetailEntity) b.getSerializable("data");

        // When there is no order number, the whole row is hidden rather than shown blank.
        if (NullUtil.isNotNull(accountDetailEntity.orderNo)) {
            mpd_order_no_layout.setVisibility(View.VISIBLE);
            tv_order_no.setText(accountDetailEntity.orderNo);
        } else {
            mpd_order_no_layout.setVisibility(View.GONE);
        }
        tv_order_type.setText(accountDetailEntity.typeText);
        // Positive values show as income in orange. Zero and negative values show as expenditure
        // in the hint color, so 0 counts as an expenditure. The same formatter runs in both
        // branches.
        if (accountDetailEntity.value > 0) {
            tv_incomeType.setText(String.format(Locale.getDefault(), "%s", getString(R.string.income)));
            tv_order_income_money.setText(StringUtil.formatPriceStr(accountDetailEntity.value));
            tv_order_income_money.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
        } else {
            tv_incomeType.setText(String.format(Locale.getDefault(), "%s", getString(R.string.expenditure)));
            tv_order_income_money.setText(StringUtil.formatPriceStr(accountDetailEntity.value));
            tv_order_income_money.setTextColor(ContextCompat.getColor(context, R.color.textColorHint));
        }
        tv_order_time.setText(accountDetailEntity.createDate);
        if (TextUtils.isEmpty(accountDetailEntity.remark)) {
            // A null or empty remark shows "无" (none) instead of a blank field.
            tv_order_info.setText("无");
        }else {
            tv_order_info.setText(accountDetailEntity.remark);
        }
        // A validDay of zero or less hides the validity row; for example, 30 shows "30天" (30
        // days).
        if (accountDetailEntity.validDay <= 0) {
            tv_order_valid_layout.setVisibility(View.GONE);
        }else {
            tv_order_valid.setText(accountDetailEntity.validDay+"天");
        }
    }

    @Override
    public String getTitleStr() {
        return getString(R.string.title_my_income_detail);
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_payments_details;
    }
}
