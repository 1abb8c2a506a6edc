/*
 * Binds the title and description text views of one MemberBenefitsAdapter row holder. The
 * constructor fills both fields, and unbind nulls them; a second unbind throws.
 */
package com.ny.android.customer.find.club.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MemberBenefitsAdapter$MemberBenefitsHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private MemberBenefitsAdapter.MemberBenefitsHolder target;

    @UiThread
    public MemberBenefitsAdapter$MemberBenefitsHolder_ViewBinding(MemberBenefitsAdapter.MemberBenefitsHolder target, View source) {
        this.target = target;

        // Throws at bind time if member_benefits_title is absent from the row or is not a
        // TextView.
        target.member_benefits_title = Utils.findRequiredViewAsType(source, R.id.member_benefits_title, "field 'member_benefits_title'", TextView.class);
        target.member_benefits_describe = Utils.findRequiredViewAsType(source, R.id.member_benefits_describe, "field 'member_benefits_describe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberBenefitsAdapter.MemberBenefitsHolder target = this.target;
        // Reading the field into a local first lets unbind clear this.target before it touches the
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.member_benefits_title = null;
        target.member_benefits_describe = null;
    }
}
