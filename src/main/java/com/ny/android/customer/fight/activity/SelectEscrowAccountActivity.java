/*
 * Lets the user pick or bind an Alipay or WeChat account for withdrawals and returns the choice to
 * the caller. initData loads the current bindings under key 3, and onResume reloads the identity
 * verification status under key 2. The two click handlers use both values to decide whether to
 * start BindingIdentityActivity, start a third-party bind or return at once. A finished bind comes
 * back under key 1; on status 0 the activity sets result code 1 with withdrawalName and
 * withdrawalType and then finishes.
 */
package com.ny.android.customer.fight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.userinfo.entity.ThridChannelEntity;
import com.ny.android.customer.publics.escrow.business.AlipayUtil;
import com.ny.android.customer.publics.escrow.business.WechatUtil;
import com.ny.android.customer.publics.escrow.callback.WechatAuthListener;
import com.ny.android.customer.util.ActivityUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.SToast;

public class SelectEscrowAccountActivity extends BaseActivity {
    /**
     * Verification status from the key 2 response. While it is 0, its starting value, a tap on an
     * unbound row goes to BindingIdentityActivity first.
     */
    private int authenticationStatue = 0;
    /**
     * 0 selects Alipay and 1 selects WeChat, both in bindEscrow and in the result sent back; it
     * must be set before bindEscrow runs.
     */
    private int withdrawalType;
    /**
     * Stays null until the key 3 response arrives, and until then the click handlers treat both
     * accounts as unbound.
     */
    private ThridChannelEntity escrowInfo;
    @BindView(R.id.fswa_alipay_status) TextView fswaAlipayStatus;
    @BindView(R.id.fswa_wechat_status) TextView fswaWechatStatus;

    @Override
    protected void success(int key, String json) {
        super.success(key, json);
        switch (key) {
            case 1:
                SingleResult stringResult = GsonUtil.from(json, new TypeToken<SingleResult>() {});
                SToast.showShort(context, stringResult.message);
                // The server message is shown whatever the status. Only status 0 marks the row as
                // bound, returns the result and closes the screen.
                if (stringResult.status == 0) {
                    Intent intent = new Intent();

                    if (withdrawalType == 0) {
                        intent.putExtra("withdrawalName", getString(R.string.alipay));
                        fswaAlipayStatus.setText("已绑定");
                    } else {
                        intent.putExtra("withdrawalName", getString(R.string.wechat));
                        fswaWechatStatus.setText("已绑定");
                    }

                    intent.putExtra("withdrawalType", withdrawalType);
                    setResult(1, intent);

                    finish();
                }
                break;
            case 2:
                authenticationStatue = GsonUtil.getInt(json, "value");
                break;
            case 3:
                // Only a true flag changes a row; a false flag leaves whatever text the layout
                // already shows.
                escrowInfo = GsonUtil.from(json, new TypeToken<SingleResult<ThridChannelEntity>>() {}).value;

                if (escrowInfo != null) {
                    if (escrowInfo.aliPayApp) {
                        fswaAlipayStatus.setText("已绑定");
                    }
                    if (escrowInfo.weChat) {
                        fswaWechatStatus.setText("已绑定");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the identity step started by the click handlers. Its result code 1
        // continues with an Alipay bind, 2 continues with a WeChat bind, and any other code does
        // nothing.
        if (requestCode == 1) {
            switch (resultCode) {
                case 1:
                    withdrawalType = 0;
                    bindEscrow();
                    break;
                case 2:
                    withdrawalType = 1;
                    bindEscrow();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.fswa_alipay_linea)
    void bindAlipay() {
        if (escrowInfo != null) {
            if (!escrowInfo.aliPayApp) {
                if (authenticationStatue == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("BindType", 0);
                    ActivityUtil.startActivityForResult(context, BindingIdentityActivity.class, 1, bundle);
                } else {
                    withdrawalType = 0;
                    bindEscrow();
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("withdrawalName", "支付宝");

                intent.putExtra("withdrawalType", 0);
                setResult(1, intent);
                finish();
            }
        } else {
            if (authenticationStatue == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("BindType", 0);
                ActivityUtil.startActivityForResult(context, BindingIdentityActivity.class, 1, bundle);
            } else {
                withdrawalType = 0;
                bindEscrow();
            }
        }

    }

    @OnClick(R.id.fswa_wechat_linea)
    void bindWechat() {
        if (escrowInfo != null) {
            if (!escrowInfo.weChat) {
                if (authenticationStatue == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("BindType", 1);
                    ActivityUtil.startActivityForResult(context, BindingIdentityActivity.class, 1, bundle);
                } else {
                    withdrawalType = 1;
                    bindEscrow();
                }
            } else {
                // Unlike the Alipay row, a bound WeChat account with status 0 still opens
                // BindingIdentityActivity. It does so with no result request and no BindType, so
                // onActivityResult does not continue from it.
                if (authenticationStatue == 0) {
                    ActivityUtil.startActivity(context, BindingIdentityActivity.class);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("withdrawalName", "微信");
                    intent.putExtra("withdrawalType", 1);
                    setResult(1, intent);

                    finish();
                }
            }
        } else {
            if (authenticationStatue == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("BindType", 1);
                ActivityUtil.startActivityForResult(context, BindingIdentityActivity.class, 1, bundle);
            } else {
                withdrawalType = 1;
                bindEscrow();
            }
        }
    }

    private void bindEscrow() {
        if (withdrawalType == 0) {
            // The Alipay auth result supplies the open id twice plus the user id, and the bind
            // reply arrives under key 1.
            AlipayUtil.getInstance().auth(context, result -> SFactory.getMyAttributeService().bindThirdPartyAccount(callback, 1, "ALIPAYAPP", result.getAlipayOpenId(), result.getAlipayUserId(), result.getAlipayOpenId()));
        } else {
            WechatUtil.getInstance().login(context, new WechatAuthListener() {
                @Override
                public void onAuthSuccess(String code) {
                    // WeChat supplies only the auth code; the other two values are null.
                    SFactory.getMyAttributeService().bindThirdPartyAccount(callback, 1, "WECHATAPP", code, null, null);
                }

                @Override
                public void onAuthFailure(String errorCode) {
                }
            });
        }
    }

    private void getUserEscrowInfo() {
        showProgress();
        SFactory.getMyAttributeService().getUserBindThirdPartyInfo(callback, 3);
    }

    @Override
    public void initData() {
        super.initData();
        getUserEscrowInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is reloaded on each resume, so a later tap sees any change made while the
        // screen was hidden.
        SFactory.getMyAttributeService().getAuthenticationStatue(callback, 2);
    }


    @Override
    public int getTitleRes() {
        return R.string.withdraw_account;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fight_select_withdraw_account;
    }
}
