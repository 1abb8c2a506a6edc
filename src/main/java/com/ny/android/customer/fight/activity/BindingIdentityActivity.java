/*
 * Screen for a first real-name identity check. It shows the user's masked mobile number and takes
 * a name and an ID card number. It validates them locally and only then submits them to the match
 * service as action 1. The reply arrives in success with what equal to 1: on status 0 the screen
 * returns a result code chosen from the BindType extra and closes, otherwise it shows the server's
 * message and stays open.
 */
package com.ny.android.customer.fight.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.business.SFactory;
import com.ny.android.customer.util.UserUtil;
import com.zalneto.android.core.base.resultjson.SingleStringResult;
import com.zalneto.android.core.util.GsonUtil;
import com.zalneto.android.core.util.IdcardValidator;
import com.zalneto.android.core.util.NullUtil;
import com.zalneto.android.core.util.SToast;
import com.zalneto.android.core.util.StringUtil;

public class BindingIdentityActivity extends BaseActivity {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.ed_idcare)
    EditText edIdcare;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_moble_tv)
    TextView ed_moble_tv;
    @BindView(R.id.mobile_layout)
    LinearLayout mobile_layout;


    @Override
    protected void success(int what, String data) {
        super.success(what, data);
        switch (what) {
            case 1:
                SingleStringResult entity = GsonUtil.from(data, SingleStringResult.class);
                if (entity.status == 0) {
                    // BindType defaults to 0 when absent: 0 returns result code 1 and any other
                    // value returns 2, so the caller can tell which kind of binding finished.
                    if(getIntent().getIntExtra("BindType",0) == 0){
                        setResult(1);
                    }else{
                        setResult(2);
                    }
                    finish();
                } else {
                    SToast.showShort(context, entity.message);
                }
                break;
            default:

                break;
        }
    }

    @Override
    protected void failure(int what, String data) {
        super.failure(what, data);
    }

    @OnClick(R.id.btn_to_apply)
    public void onViewClicked() {

        String name = edName.getText().toString();
        String idcard = edIdcare.getText().toString();

        // Checks run in order and stop at the first failure: empty name, then empty ID number,
        // then an ID number that IdcardValidator rejects. Each failure shows its own toast and
        // sends nothing.
        if (!NullUtil.isNotNull(name)) {
            SToast.showShort(context, "请填写姓名");
        } else if (!NullUtil.isNotNull(idcard)) {
            SToast.showShort(context, "请填写身份证号");
        } else if (!IdcardValidator.isValidatedAllIdcard(idcard)) {
            SToast.showShort(context, "请填写正确的身份证号");
        } else {
            SFactory.getMatchService().updateUserAuthentication(callback, 1, idcard, name);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The mobile row shows the number only after StringUtil.hidPhone masks it, as display text
        // rather than an input.
        ed_moble_tv.setText(StringUtil.hidPhone(UserUtil.getMobile()));
        mobile_layout.setVisibility(View.VISIBLE);
        tip.setText("温馨提示:根据国家法规，\n平台首次提现时，需要进行实名认证");
    }

    @Override
    public String getTitleStr() {
        return "首次身份绑定";
    }

    @Override
    public int getContentViewId() {
        return R.layout.bindingidentity;
    }
}
