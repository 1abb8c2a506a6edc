/*
 * Connects MyBonusActivity's annotated fields to views in the given source view and routes clicks
 * on fbh_get to getBonus through a debouncing listener. The constructor must run before the
 * activity touches those fields. unbind releases them and may be called only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyBonusActivity_ViewBinding implements Unbinder {
    private MyBonusActivity target;
    /**
     * Kept so that unbind can detach the click listener from the same view that received it.
     */
    private View view2131756082;

    @UiThread
    public MyBonusActivity_ViewBinding(final MyBonusActivity target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.bonus_empty_view, "field 'emptyView'", RelativeLayout.class);
        target.fbh_bonus = Utils.findRequiredViewAsType(source, R.id.fbh_bonus, "field 'fbh_bonus'", TextView.class);
        // The fbh_get view is looked up once and used both for the field, after a cast to
        // TextView, and for the click listener.
        View view = Utils.findRequiredView(source, R.id.fbh_get, "field 'fbh_get' and method 'getBonus'");
        target.fbh_get = Utils.castView(view, R.id.fbh_get, "field 'fbh_get'", TextView.class);
        view2131756082 = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.getBonus();
                    }
                }
        );
        target.statue_layout = Utils.findRequiredViewAsType(source, R.id.statue_layout, "field 'statue_layout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyBonusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.fbh_bonus = null;
        target.fbh_get = null;
        target.statue_layout = null;

        view2131756082.setOnClickListener(null);
        view2131756082 = null;
    }
}
