/*
 * Binds the order payment screen's views to fields of an OrderPaymentActivity and sends taps on
 * the Alipay row, the WeChat row and the pay button to its single onViewClicked handler. The
 * constructor looks up each view in the source by id and casts it where a typed field needs it. A
 * view that is missing or of the wrong type stops binding with an error that names the field.
 * unbind may run once after construction: it nulls the activity's fields and detaches the three
 * click listeners.
 */
package com.ny.android.customer.my.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class OrderPaymentActivity_ViewBinding implements Unbinder {
    private OrderPaymentActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View opAlipayView;
    private View opWechatView;
    private View opPayView;

    @UiThread
    public OrderPaymentActivity_ViewBinding(final OrderPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.opAmount = Utils.findRequiredViewAsType(source, R.id.op_amount, "field 'opAmount'", TextView.class);
        target.opAlipaySelect = Utils.findRequiredViewAsType(source, R.id.op_alipay_select, "field 'opAlipaySelect'", TextView.class);
        // The description names both the field and the handler, so a lookup error says which of
        // the two needs this id.
        view = Utils.findRequiredView(source, R.id.op_alipay, "field 'opAlipay' and method 'onViewClicked'");
        target.opAlipay = Utils.castView(view, R.id.op_alipay, "field 'opAlipay'", LinearLayout.class);
        opAlipayView = view;
        // Each of the three listeners is a debouncing listener, so a burst of repeated taps
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.opWechatSelect = Utils.findRequiredViewAsType(source, R.id.op_wechat_select, "field 'opWechatSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.op_wechat, "field 'opWechat' and method 'onViewClicked'");
        target.opWechat = Utils.castView(view, R.id.op_wechat, "field 'opWechat'", LinearLayout.class);
        opWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.op_pay, "field 'opPay' and method 'onViewClicked'");
        target.opPay = Utils.castView(view, R.id.op_pay, "field 'opPay'", TextView.class);
        opPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPaymentActivity target = this.target;
        // A second call to unbind throws here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.opAmount = null;
        target.opAlipaySelect = null;
        target.opAlipay = null;
        target.opWechatSelect = null;
        target.opWechat = null;
        target.opPay = null;

        // Listeners are cleared through the stored views because the activity fields that held
        // them were set to null above.
        opAlipayView.setOnClickListener(null);
        opAlipayView = null;
        opWechatView.setOnClickListener(null);
        opWechatView = null;
        opPayView.setOnClickListener(null);
        opPayView = null;
    }
}
