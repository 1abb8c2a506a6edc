/*
 * Wallet screen that shows VIP expiry and exclusive-card balance and routes taps to the matching
 * purchase or card screens. Each onResume re-requests the wallet with request code 1. success()
 * parses the reply, fills both text rows and caches cardBalance. onViewClick later reads
 * cardBalance to choose between the card list and a buy prompt. The VIP row opens the purchase
 * details screen with favourableType "Vip"; the exclusive-card row either lists the owned cards or
 * offers to buy one with favourableType "Card".
 */
package com.ny.android.customer.my.account.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.account.entity.WalletEntity;
import com.ny.android.customer.my.integral.activity.ExclusiveCardListActivity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.DialogUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.StringUtil;

import java.text.MessageFormat;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.mw_vip_validdays)
    TextView mwVipValiddays;
    @BindView(R.id.mw_exclusivecard)
    TextView mwExclusivecard;
    /**
     * Last card balance from the wallet reply; it stays 0 until the first response arrives, so an
     * early tap takes the buy-prompt path.
     */
    private double cardBalance;

    @OnClick({R.id.mw_exclusivecard_layout, R.id.mw_vip_layout})
    public void onViewClick(View view) {
        // One bundle is built per click and is shared by the VIP branch and the dialog callback
        // below.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.mw_vip_layout:// 会员服务
                bundle.putString("favourableType", "Vip");
                ActivityUtil.startActivity(context, PurchaseCardDetailsActivity.class, bundle);
                break;
            case R.id.mw_exclusivecard_layout:// 专属卡
                // cardBalance is a primitive double, so the null check cannot fail; only the
                // greater-than-zero test decides the branch. For example, 0 or a negative value
                // shows the dialog.
                if (NullUtil.isNotNull(cardBalance) && cardBalance > 0) {
                    ActivityUtil.startActivity(context, MyExclusiveCardsActivity.class);
                } else {
                    DialogUtil.instanceMaterialDialog(context, true,
                            R.string.no_special_card, getString(R.string.whether_to_buy_your_exclusive_card),
                            R.string.go_buy, R.string.cancel,
                            (dialog, which) -> {
                                if (which == DialogAction.POSITIVE) {
                                    bundle.putString("favourableType", "Card");
                                    ActivityUtil.startActivity(context, ExclusiveCardListActivity.class, bundle);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting from onResume rather than once at creation refreshes the balance and VIP
        // state each time the user returns, for example after buying a card.
        SFactory.getMyAccountService().getAccountWallet(callback, 1);
    }

    @Override
    protected void success(int requestCode, String result) {
        super.success(requestCode, result);
        switch (requestCode) {
            case 1://钱包
                // The reply is a SingleResult wrapper; only its value is used, so a null value
                // would fail on the next line's field access.
                WalletEntity walletEntity = (WalletEntity) GsonUtil.from(result, new TypeToken<SingleResult<WalletEntity>>() {
                }).value;
                if (NullUtil.isNotNull(walletEntity.vipValidTime)) {
                    // MessageFormat inserts the expiry text as-is, for example "2025-01-01"
                    // becomes "2025-01-01到期". Orange marks an active service, and the blue theme
                    // color marks the not-opened state.
                    mwVipValiddays.setText(MessageFormat.format("{0}到期", walletEntity.vipValidTime));
                    mwVipValiddays.setTextColor(ContextCompat.getColor(context, R.color.color_ff6500));
                } else {
                    mwVipValiddays.setText("尚未开通");
                    mwVipValiddays.setTextColor(ContextCompat.getColor(context, R.color.color_009bfc));
                }

                // The balance is stored before the display branch, so the click handler sees the
                // same value the label was drawn from.
                cardBalance = walletEntity.cardBalance;
                if (NullUtil.isNotNull(walletEntity.cardBalance) && walletEntity.cardBalance > 0) {
                    mwExclusivecard.setTextColor(ContextCompat.getColor(context, R.color.color_ff6500));
                    mwExclusivecard.setText(MessageFormat.format("{0}", StringUtil.formatPriceStr(walletEntity.cardBalance)));

                } else {
                    mwExclusivecard.setTextColor(ContextCompat.getColor(context, R.color.color_009bfc));
                    mwExclusivecard.setText("尚未开通");
                }
                break;
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.my_wallet;
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_wallet;
    }
}
