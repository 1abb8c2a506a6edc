/*
 * Offers two payment check boxes, stpp_ali and stpp_wechat, as a mutually exclusive choice and
 * records it in payType: 1 for stpp_ali, 2 for stpp_wechat, 0 for none. Tapping either surrounding
 * row toggles its box, and the setters go through the same listeners, so payType follows the boxes
 * however they change.
 */
package com.view.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ny.android.customer.R;

/**
 * 第三方支付
 */
public class SelectPayMethodView extends LinearLayout {
    private CheckBox stpp_ali;
    private CheckBox stpp_wechat;
    private int payType;

    public SelectPayMethodView(Context context) {
        super(context);
        init();
    }

    public SelectPayMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectPayMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.select_third_party_payment, this);
        RelativeLayout stpp_ali_rela = (RelativeLayout) findViewById(R.id.stpp_ali_rela);
        RelativeLayout stpp_wechat_rela = (RelativeLayout) findViewById(R.id.stpp_wechat_rela);

        stpp_ali = (CheckBox) findViewById(R.id.stpp_ali);
        stpp_wechat = (CheckBox) findViewById(R.id.stpp_wechat);

        // Unchecking the other box first fires that box's listener, which sets payType to 0;
        // assigning 1 afterwards leaves the right final value. E.g. with stpp_wechat checked (2),
        // checking stpp_ali gives 0 and then 1.
        stpp_ali.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (stpp_wechat.isChecked()) {
                    stpp_wechat.setChecked(false);
                }
                payType = 1;
            } else {
                payType = 0;
            }
        });
        stpp_wechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (stpp_ali.isChecked()) {
                    stpp_ali.setChecked(false);
                }
                payType = 2;
            } else {
                payType = 0;
            }
        });

        stpp_ali_rela.setOnClickListener(v -> stpp_ali.toggle());
        stpp_wechat_rela.setOnClickListener(v -> stpp_wechat.toggle());
    }

    /**
     * Both boxes end unchecked, so payType ends at 0.
     */
    public void setAllNotSeleted() {
        stpp_ali.setChecked(false);
        stpp_wechat.setChecked(false);
    }

    public void setCheckedAli() {
        stpp_ali.setChecked(true);
    }

    /**
     * The default choice is stpp_ali, which makes payType 1 through its listener.
     */
    public void setDefaultPayType() {
        setCheckedAli();
    }

    public void setCheckedWechat() {
        stpp_wechat.setChecked(true);
    }

    public int getPayType() {
        return payType;
    }


}
