/*
 * ButterKnife binding for OtherFoundingActivity. It fills the activity's view fields by id from a
 * source view and connects the commit button's clicks to onViewClicked through a debouncing
 * listener. findRequiredView fails with the given description when an id is missing from the
 * layout. unbind clears every field and the click listener, and it may be called only once.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;

public class OtherFoundingActivity_ViewBinding implements Unbinder {

    private OtherFoundingActivity target;

    /**
     * Keeps the commit button so unbind can remove its click listener after the activity's fields
     * are cleared.
     */
    private View view2131756274;

    @UiThread
    public OtherFoundingActivity_ViewBinding(final OtherFoundingActivity target, View source) {
        this.target = target;

        View view;
        target.ofName = Utils.findRequiredViewAsType(source, R.id.of_name, "field 'ofName'", TextView.class);
        target.ofTableType = Utils.findRequiredViewAsType(source, R.id.of_table_type, "field 'ofTableType'", TextView.class);
        target.ofTableNumber = Utils.findRequiredViewAsType(source, R.id.of_table_number, "field 'ofTableNumber'", TextView.class);
        target.ofTableFrr = Utils.findRequiredViewAsType(source, R.id.of_table_frr, "field 'ofTableFrr'", TextView.class);
        target.ofPriceLv = Utils.findRequiredViewAsType(source, R.id.of_price_lv, "field 'ofPriceLv'", SocListView.class);
        target.ofPriceLayout = Utils.findRequiredViewAsType(source, R.id.of_price_layout, "field 'ofPriceLayout'", LinearLayout.class);
        // One lookup supplies both the field and the click target. The description names both
        // uses, for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.of_commit, "field 'of_commit' and method 'onViewClicked'");
        target.of_commit = Utils.castView(view, R.id.of_commit, "field 'of_commit'", Button.class);
        view2131756274 = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked,
        // alongside the activity disabling the button itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherFoundingActivity target = this.target;
        // A second unbind, or an unbind after clearing, throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ofName = null;
        target.ofTableType = null;
        target.ofTableNumber = null;
        target.ofTableFrr = null;
        target.ofPriceLv = null;
        target.ofPriceLayout = null;
        target.of_commit = null;

        // Removing the listener drops the button's reference, through the listener, to the unbound
        // activity.
        view2131756274.setOnClickListener(null);
        view2131756274 = null;
    }
}
