/*
 * Looks up GetLevelActivity's four layout views from the inflated view and assigns them to its
 * fields. It also connects both share buttons to onViewClicked and keeps references to the two
 * buttons so unbind can detach their listeners. Each lookup fails if the layout lacks that view.
 * unbind clears the fields and listeners, and it throws if called a second time.
 */
package com.ny.android.customer.my.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class GetLevelActivity_ViewBinding implements Unbinder {
    private GetLevelActivity target;

    /**
     * Held only so unbind can remove the listener from this button.
     */
    private View shareMonentsView;
    private View shareWechatView;

    @UiThread
    public GetLevelActivity_ViewBinding(GetLevelActivity target, View source) {
        this.target = target;

        target.gradeSeal = Utils.findRequiredViewAsType(source, R.id.grade_seal, "field 'gradeSeal'", ImageView.class);
        target.gradeDesc = Utils.findRequiredViewAsType(source, R.id.grade_desc, "field 'gradeDesc'", TextView.class);
        target.signtureLayout = Utils.findRequiredViewAsType(source, R.id.signture_layout, "field 'signtureLayout'", LinearLayout.class);
        target.gradeCertificateLayout = Utils.findRequiredViewAsType(source, R.id.grade_certificate_layout, "field 'gradeCertificateLayout'", RelativeLayout.class);
        // The message strings given to findRequiredView name the bound method, onViewClicked,
        // instead of a field.
        View view;
        view = Utils.findRequiredView(source, R.id.grade_certificate_share_monents, "method 'onViewClicked'");
        shareMonentsView = view;
        // DebouncingOnClickListener forwards clicks to doClick, which here calls the activity's
        // onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both buttons share one handler, and onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.grade_certificate_share_wechat, "method 'onViewClicked'");
        shareWechatView = view;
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
        GetLevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind throw.
        this.target = null;

        target.gradeSeal = null;
        target.gradeDesc = null;
        target.signtureLayout = null;
        target.gradeCertificateLayout = null;

        // Removing the listeners stops later clicks from reaching the released activity; after
        // that the references are dropped.
        shareMonentsView.setOnClickListener(null);
        shareMonentsView = null;
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
    }
}
