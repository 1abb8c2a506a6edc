/*
 * Withdraws part or all of a bonus to the user's bound Alipay or WeChat account, after checking
 * the amount and the user's identity verification. The bonus comes from the launching intent, and
 * startup asks for the bound third-party accounts (request 3); every resume asks for the
 * verification status (request 4). Replies come back through success and failure, keyed by the
 * number passed with each service call. The payout method is kept in withDrawalType, which is
 * filled from the binding reply and a per-user saved choice, or from the account picker's result.
 * Confirm sends request 1, and its success opens the success screen and closes this one.
 */
package com.ny.android.customer.fight.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.my.userinfo.entity.UserEntity;
import com.ny.android.customer.util.ActivityUtil;
import com.ny.android.customer.util.SharedPreferenceUtil;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

/**
 * 提取奖金
 */
public class GetBonusActivity extends BaseActivity {

    @BindView(R.id.fgh_amount_edit)
    EditText fghAmountEdit;

    @BindView(R.id.fgb_tax)
    TextView fgbTax;

    @BindView(R.id.fgb_select_account_layout)
    LinearLayout fgb_select_account_layout;

    @BindView(R.id.fgb_select_account_image)
    ImageView fgb_select_account_image;

    @BindView(R.id.fgb_select_account)
    TextView fgb_select_account;

    @BindView(R.id.fgb_withdraw_confirm)
    Button fgb_withdraw_confirm;

    @BindView(R.id.fgb_withdraw_all)
    TextView fgb_withdraw_all;

    /**
     * Set once from the intent extra "bonus", defaulting to 0. It is the upper limit for any
     * withdrawal and the value "withdraw all" fills in.
     */
    private double bonus;//奖金
    /**
     * Passed to the success screen as "SuccessType"; nothing in this class changes it from 0.
     */
    private int type = 0;
    /**
     * Decides both the channel string sent with the withdrawal and the wording of the success
     * message.
     */
    private int withDrawalType = -1;//-1 用户还未绑定第三方 1支付宝 2微信
    /**
     * Replaced by each request-4 reply, so confirm sees the latest status after the user returns
     * from verification.
     */
    private int authenticationStatue =0;//0为未认证过

    @Override
    public int getTitleRes() {
        return R.string.get_bonus;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fight_get_bonus;
    }

    /**
     * Handles replies by the request number: 1 is the withdrawal, 3 is the bound accounts, 4 is
     * the verification status.
     */
    @Override
    protected void success(int type, String response) {
        super.success(type, response);
        switch (type) {
            case 1:
                SingleStringResult stringResult = GsonUtil.from(response, SingleStringResult.class);
                SToast.showLong(context, stringResult.message);
                // Status 0 counts as success. The server message is shown as a toast whether or
                // not the withdrawal went through.
                if (stringResult.status == 0) {
                    Bundle bundle = new Bundle();
                    // Any method other than 1 gets the WeChat wording; only 1 and 2 ever reach the
                    // withdrawal request.
                    if (withDrawalType==1){
                        bundle.putString("success", "转入支付宝成功，预计1-2个工作日到账");
                    }else {
                        bundle.putString("success", "转入微信成功，预计1-2个工作日到账");
                    }
                    bundle.putInt("SuccessType", GetBonusActivity.this.type);
                    ActivityUtil.startActivity(context, WithdrawalSuccessActivity.class, bundle);
                    finish();
                }
                break;
            case 3:
                SingleResult<UserEntity> mSingleResult = GsonUtil.from(response, new TypeToken<SingleResult<UserEntity>>() {
                });
                UserEntity bindAccountEntity = mSingleResult.value;
                if (bindAccountEntity != null) {//有返回
                    // Copies the fresh QQ, Sina and WeChat binding flags into the cached user, so
                    // other screens that read UserUtil see them.
                    UserEntity localUserEntity = UserUtil.getUser();
                    localUserEntity.bindQQAccount = bindAccountEntity.bindQQAccount;
                    localUserEntity.bindSinaAccount = bindAccountEntity.bindSinaAccount;
                    localUserEntity.bindWechatAccount = bindAccountEntity.bindWechatAccount;
                    UserUtil.saveUser(localUserEntity);
                    // With neither Alipay nor WeChat bound, withDrawalType keeps its current value
                    // and the selector is left untouched.
                    if (bindAccountEntity.bindAlipayAccount || bindAccountEntity.bindWechatAccount) {//绑定了支付宝或微信
                        fgb_select_account.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                        fgb_select_account_image.setVisibility(View.VISIBLE);
                        // The saved choice is stored per user id, so different accounts on one
                        // device keep separate defaults. 0 means nothing is saved.
                        int saveType = SharedPreferenceUtil.get(context, "withdrawalType" + UserUtil.getUserId(), 0);
                        // A saved choice wins over the default. For example, with both accounts
                        // bound and 2 saved, WeChat is shown; with 0 saved, Alipay is picked
                        // first.
                        switch (saveType) {
                            case 0://没有保存 设置默认的
                                if (bindAccountEntity.bindAlipayAccount) {
                                    fgb_select_account.setText(getString(R.string.alipay));
                                    withDrawalType = 1;
                                    fgb_select_account_image.setImageResource(R.drawable.bonus_alipay_logo);
                                } else if (bindAccountEntity.bindWechatAccount) {
                                    fgb_select_account.setText(getString(R.string.wechat));
                                    withDrawalType = 2;
                                    fgb_select_account_image.setImageResource(R.drawable.bonus_wechat_logo);
                                }
                                break;
                            case 1://保存是支付宝
                                fgb_select_account.setText(getString(R.string.alipay));
                                withDrawalType = saveType;
                                fgb_select_account_image.setImageResource(R.drawable.bonus_alipay_logo);
                                break;
                            case 2://保存是微信
                                fgb_select_account.setText(getString(R.string.wechat));
                                withDrawalType = saveType;
                                fgb_select_account_image.setImageResource(R.drawable.bonus_wechat_logo);
                                break;
                        }
                    }
                }else{//没有返回认为未绑定任何第三方
                    // An empty value is treated as having no third-party binding, so confirm asks
                    // the user to choose a method.
                    withDrawalType = -1;
                }
                break;
            case 4:
                // Reads the integer "value" field; 0 means unverified and sends confirm to
                // identity binding.
                authenticationStatue = GsonUtil.getInt(response,"value");
                break;

        }
    }

    @Override
    protected void failure(int type, String response) {
        super.failure(type, response);
        // Only a failed binding lookup resets the method. Other failures fall through to the base
        // handling.
        switch (type) {
            case 3:
                withDrawalType = -1;
                break;
        }
    }

    /**
     * Request 1 is the account picker started by selectAccount; only result code 1 counts as a
     * choice, and other results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1:
                        fgb_select_account.setText(data.getStringExtra("withdrawalName"));
                        fgb_select_account.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                        int withDrawal = data.getIntExtra("withdrawalType", 0);
                        fgb_select_account_image.setVisibility(View.VISIBLE);
                        // The picker uses 0 for Alipay, and any other value means WeChat. Here
                        // these become 1 and 2, and the choice is saved per user for the next
                        // visit.
                        if (withDrawal == 0) {//alipay
                            SharedPreferenceUtil.set(context, "withdrawalType" + UserUtil.getUserId(), 1);
                            withDrawalType = 1;
                            fgb_select_account_image.setImageResource(R.drawable.bonus_alipay_logo);
                        } else {//wechat
                            withDrawalType = 2;
                            fgb_select_account_image.setImageResource(R.drawable.bonus_wechat_logo);
                            SharedPreferenceUtil.set(context, "withdrawalType" + UserUtil.getUserId(), 2);
                        }
                        break;
                }
                break;
        }

    }

    /**
     * Opens the account picker with request code 1, which onActivityResult handles.
     */
    @OnClick(R.id.fgb_select_account)
    void selectAccount() {
        ActivityUtil.startActivityForResult(context, SelectEscrowAccountActivity.class, 1);
    }

    @OnClick(R.id.fgb_withdraw_all)
    void withdrawAll() {
        // Writes the bonus as Java prints a double, e.g. 50.0. This also triggers the tax preview
        // in the text watcher.
        fghAmountEdit.setText(bonus + "");
    }

    /**
     * After the amount checks, missing method is tested before verification. So an unverified user
     * with no method sees the "choose a method" toast and is not sent to verification.
     */
    @OnClick(R.id.fgb_withdraw_confirm)
    void confirmWithdraw() {
        // An empty field returns without a message. Input the amount rule rejects, amounts under 1
        // yuan or above the bonus stop here with a toast. For example, with bonus 50, entering 60
        // shows "最多可转出50.0元".
        String moneyStr = fghAmountEdit.getText().toString();
        if (NullUtil.isNotNull(moneyStr)) {
            if (StringUtil.NumComplyRule(context, moneyStr)) {//符合规则
                double amount = Double.parseDouble(moneyStr);
                if (amount < 1) {
                    SToast.showShort(context, "少于1元不可提现");
                    return;
                }
                if (Double.parseDouble(moneyStr) > bonus) {//输入的大于余额
                    SToast.showShort(context, "最多可转出" + bonus + "元");
                    return;
                }
            } else {
                return;
            }
        } else {//为空
            return;
        }
        // Parsed again because the earlier amount is scoped inside the validation block; the text
        // has already passed the number rule here.
        double amount = Double.parseDouble(moneyStr);

        if (withDrawalType == -1) {//用户未设置
            SToast.showShort(context, "请选择提现方式");
        } else {
            if (authenticationStatue == 0) {
                ActivityUtil.startActivity(context, BindingIdentityActivity.class);
            } else {
                // The method value maps to the channel names "Alipay" and "Tenpay". The reply
                // comes back as request 1 in success.
                switch (withDrawalType) {
                    case 1://alipay
                        SFactory.getMatchService().getBonusWithdrawal(callback, 1, amount, "Alipay");
                        break;
                    case 2://wechat
                        SFactory.getMatchService().getBonusWithdrawal(callback, 1, amount, "Tenpay");
                        break;
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so verifying identity in BindingIdentityActivity and coming
        // back takes effect without restarting this screen.
        SFactory.getMyAttributeService().getAuthenticationStatue(callback,4);
    }

    @Override
    public void initData() {
        super.initData();
        getUserEscrowInfo();
    }

    /*获取用户绑定的第三方*/
    private void getUserEscrowInfo() {
        // Shows progress before the binding lookup; its reply or failure arrives as request 3.
        showProgress();
        SFactory.getMyAttributeService().getUserBindThirdPartyInfo(callback, 3);
    }

    @Override
    public void initView() {
        super.initView();
        // Updates the after-tax preview as the user types. Text that fails the silent number rule
        // hides the preview.
        fghAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String moneyStr = editable.toString();
                    if (StringUtil.NumComplyRuleNoToast(moneyStr)) {
                        double amount = Double.parseDouble(moneyStr);
                        fgbTax.setVisibility(View.VISIBLE);
                        // Shows 80% of the typed amount: typing 100 gives 80 before StringUtil
                        // formats it.
                        fgbTax.setText("扣除20%个税，实际转出" + StringUtil.formatPriceStrNoSymbol(Double.parseDouble(String.valueOf(amount * 0.8))) + "元");
                    } else {
                        fgbTax.setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void initIntentData(Intent intent) {
        super.initIntentData(intent);
        bonus = intent.getDoubleExtra("bonus", 0);
        // With no positive bonus, the input, "withdraw all" and confirm are all disabled, so no
        // request can be sent.
        if (bonus <= 0) {//奖金不大于0
            fgb_withdraw_confirm.setEnabled(false);
            fghAmountEdit.setHint("金额不足，无法提现");
            fghAmountEdit.setEnabled(false);
            fgb_withdraw_all.setEnabled(false);

        } else {
            // The preview starts from the full bonus, e.g. a bonus of 50 shows 40.00 after tax.
            fgbTax.setText("扣除20%个税，实际转出" + StringUtil.keep2Decimal(bonus * 0.8) + "元");
            fghAmountEdit.setEnabled(true);
            fghAmountEdit.setHint("本次最多可提现" + bonus + "元");
            fgb_withdraw_confirm.setEnabled(true);
            fgb_withdraw_all.setEnabled(true);
        }
    }
}
