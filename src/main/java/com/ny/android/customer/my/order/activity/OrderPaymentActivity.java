/*
 * Takes an order's amount and number from the launching intent, lets the user choose Alipay or
 * WeChat, and pays in stages. pay sends the order to the club service with escrowType as the
 * request code. The reply therefore arrives in success under 1 or 6 and is handed to the matching
 * payment wrapper, with this activity as its PayCallback. onPaySuccess, reached as a PayCallback
 * method or from request code -1005, asks for the pay status under code 7. That reply decides
 * whether to ask again or return to the caller.
 */
package com.ny.android.customer.my.order.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.publics.escrow.business.AlipayUtil;
import com.ny.android.customer.publics.escrow.business.WechatUtil;
import com.ny.android.customer.publics.escrow.callback.PayCallback;
import com.ny.android.customer.publics.escrow.entity.ali.AliPayResp;
import com.ny.android.customer.publics.escrow.entity.wx.WechatPayResp;
import com.zalneto.android.core.base.resultjson.SingleResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

/**
 * 类名称:OrderPaymentActivity
 * 类描述: 订单支付Activity <br/>
 */

public class OrderPaymentActivity extends BaseActivity implements PayCallback{


  /** 实付金额 */
  private String paidAmount;
  /** 订单编号 */
  private String orderNo;
  /** 会排编号 */
  private String billId;
  /** 玩法类型 */
  private String playingMethod;

  @BindView(R.id.op_amount) TextView opAmount;
  @BindView(R.id.op_alipay_select) TextView opAlipaySelect;
  @BindView(R.id.op_wechat_select) TextView opWechatSelect;
  @BindView(R.id.op_alipay) LinearLayout opAlipay;
  @BindView(R.id.op_wechat) LinearLayout opWechat;
  @BindView(R.id.op_pay) TextView opPay;

  /** 支付方式，同时作为下单请求的请求码：1 支付宝，6 微信 */
  private int escrowType = 1;
  /**
   * Sent with both the create request and the status request. onViewClicked keeps it paired with
   * escrowType: AliPayApp with 1, WeChatApp with 6.
   */
  private String payType = "AliPayApp";
  /**
   * Retries left after a non-zero status. Starting at 3, failing replies take it to 2, 1 and then
   * 0, so up to four status requests go out before the page closes; status 0 resets it to 3.
   */
  private int upDataCount = 3;



  /**
   * 点击事件
   * */
  @OnClick({R.id.op_alipay, R.id.op_wechat,R.id.op_pay})
  public void onViewClicked(View view) {
    // The enabled flag and the background together mark the chosen option; choosing one always
    // unmarks the other.
    switch (view.getId()) {
      case R.id.op_alipay:
        opWechatSelect.setEnabled(false);
        opWechatSelect.setBackground(ContextCompat.getDrawable(context, R.drawable.cli_unselected));
        opAlipaySelect.setEnabled(true);
        opAlipaySelect.setBackground(ContextCompat.getDrawable(context, R.drawable.cli_selected));
        escrowType = 1;
        payType = "AliPayApp";
        break;
      case R.id.op_wechat:
        opWechatSelect.setEnabled(true);
        opWechatSelect.setBackground(ContextCompat.getDrawable(context, R.drawable.cli_selected));
        opAlipaySelect.setEnabled(false);
        opAlipaySelect.setBackground(ContextCompat.getDrawable(context, R.drawable.cli_unselected));
        escrowType = 6;
        payType = "WeChatApp";
        break;
      case R.id.op_pay:
        if (NullUtil.isNotNull(escrowType) && NullUtil.isNotNull(payType)) {
          pay(escrowType, payType);
        }
        break;
    }
  }

  /** 成功处理函数<br/> */
  @Override
  protected void success(int requestCode, String msg) {
    super.success(requestCode, msg);
    switch (requestCode) {
      case 1:
        SingleResult<AliPayResp> aliPayResult = GsonUtil.from(msg,
                new TypeToken<SingleResult<AliPayResp>>() {
                }.getType());
        // 停止旋转
        dismissProgressIrrevocable();
        // The payment SDK is started only when status is 0; a non-zero status shows the server's
        // message instead.
        AliPayResp aliPayResp = aliPayResult.value;
        if (aliPayResult.status != 0) {
          SToast.showShort(context, aliPayResult.message);
          break;
        }
        // 在用户回调中完成处理
        AlipayUtil.getInstance().pay(context, aliPayResp,this);
        break;
      // WeChat order reply, handled with the same steps as case 1 but using the WeChat wrapper.
      case 6:
        SingleResult<WechatPayResp> wxPayResult = GsonUtil.from(msg,
                new TypeToken<SingleResult<WechatPayResp>>() {
                }.getType());
        // 停止旋转
        dismissProgressIrrevocable();
        WechatPayResp payResp = wxPayResult.value;
        if (wxPayResult.status != 0) {
          SToast.showShort(context, wxPayResult.message);
          break;
        }
        // 在用户回调中完成处理
        WechatUtil.getInstance().pay(context, payResp,this);
        break;
      // Goes straight into the status query. payType is left as it is, so that query uses
      // whichever type was selected.
      case -1005:
        // 微信支付成功回调
          escrowType = 6;
          this.onPaySuccess();
        break;
      case 7:
        // Status 0 resets the counter and closes the page. Any other status asks again while
        // upDataCount lasts, then closes the page.
        SingleResult payStatusSingleResult = GsonUtil.from(msg, SingleResult.class);
        if (payStatusSingleResult.status != 0) {
          if (upDataCount > 0) {
            upDataCount--;
            onPaySuccess();
          } else {
            callBackLastPage();
          }
        } else {
          upDataCount = 3;
          callBackLastPage();
        }
        break;

      default:
        break;
    }
  }

  /** 失败处理函数<br/> */
  @Override
  protected void failure(int requestCode, String msg) {
    super.failure(requestCode, msg);
    switch (requestCode) {
      case 7:
        callBackLastPage();
        break;

      default:
        break;
    }
  }

  /**
   * 回传订单编号并关闭当前页面
   */
  private void callBackLastPage() {
    // Result code 2, with the order number under data, tells the caller which order this page
    // handled. setResult has to come before finish for the result to be delivered.
    Intent intent = new Intent();
    intent.putExtra("data", orderNo);
    setResult(2, intent);
    finish();
  }


  /**
   * Left empty: a failure reported by a payment wrapper sends no request and keeps the user on
   * this page.
   */
  @Override
  public void onPayFailure() {

  }

  @Override
  public void onPaySuccess() {
    showProgress();
    SFactory.getClubService().getorderPayStatus(callback, 7, orderNo,payType);
  }

  /**
   * 付款
   */
  private void pay(int escrowType, String payType) {
    // Dismissed in success under codes 1 and 6, once the order reply is parsed.
    showProgressIrrevocable();
    SFactory.getClubService().getOrderPayOnline(this.callback, escrowType, orderNo, payType);
  }

  @Override
  public void initView() {
    super.initView();
    // Relies on initIntentData having already set paidAmount.
    opAmount.setText(StringUtil.formatPriceStr(paidAmount));
    opPay.setText("确认支付" + StringUtil.formatPriceStr(paidAmount));
  }

  @Override
  public void initIntentData(Intent intent) {
    super.initIntentData(intent);
    // A missing extra leaves its field null. The paidAmount and orderNo keys match those in
    // MyIndentListActivity's bundle.
    paidAmount=intent.getStringExtra("paidAmount");
    orderNo=intent.getStringExtra("orderNo");
    billId=intent.getStringExtra("billId");
    playingMethod=intent.getStringExtra("playingMethod");
  }

  @Override
  public String getTitleStr() {
    return "订单支付";
  }

  @Override
  public int getContentViewId() {
    return R.layout.order_payment_activity;
  }
}
