/*
 * Binds SelectEscrowAccountActivity's two status TextViews and routes clicks on the Alipay and
 * WeChat rows to bindAlipay and bindWechat through debouncing listeners. All four views are
 * required, so a missing id fails in the constructor rather than later. unbind sets the fields to
 * null, detaches both listeners and throws IllegalStateException if called a second time.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class SelectEscrowAccountActivity_ViewBinding implements Unbinder {
    private SelectEscrowAccountActivity target;

    /**
     * The two row views are kept only so that unbind can remove their listeners.
     */
    private View view2131755734;
    private View view2131755737;

    @UiThread
    public SelectEscrowAccountActivity_ViewBinding(final SelectEscrowAccountActivity target, View source) {
        this.target = target;

        target.fswaAlipayStatus =
                Utils.findRequiredViewAsType(source, R.id.fswa_alipay_status, "field 'fswaAlipayStatus'",
                                             TextView.class);
        target.fswaWechatStatus =
                Utils.findRequiredViewAsType(source, R.id.fswa_wechat_status, "field 'fswaWechatStatus'",
                                             TextView.class);

        // One local is reused for both rows, and each value is copied to its own field before the
        // next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.fswa_alipay_linea, "method 'bindAlipay'");
        view2131755734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindAlipay();
            }
        });
        view = Utils.findRequiredView(source, R.id.fswa_wechat_linea, "method 'bindWechat'");
        view2131755737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindWechat();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectEscrowAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fswaAlipayStatus = null;
        target.fswaWechatStatus = null;

        // Listeners are removed before the references are dropped, so the rows no longer call into
        // the released activity.
        view2131755734.setOnClickListener(null);
        view2131755734 = null;
        view2131755737.setOnClickListener(null);
        view2131755737 = null;
    }
}
