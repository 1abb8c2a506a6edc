/*
 * Wires the invitation screen. Nine display fields are looked up from source and stored on the
 * activity, and five layout views get debounced listeners that all call the same
 * onViewClicked(View). The clicked view passed in is the only thing that tells the five sources
 * apart. Each clickable view is kept in a private field so unbind can detach its listener. unbind
 * nulls the fields and references only after checking that it has not run before.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for InvitingActivity. unbind clears what the constructor set.
 */
public class InvitingActivity_ViewBinding implements Unbinder {
    private InvitingActivity target;

    /**
     * One field per clickable view. The activity keeps no reference to these views, so these
     * fields are the only handles unbind has.
     */
    private View inviteAreaLayoutView;
    private View inviteTableTypeLayoutView;
    private View inviteGoView;
    private View inviteRuleLayoutView;
    private View inviteDateLayoutView;

    @UiThread
    public InvitingActivity_ViewBinding(final InvitingActivity target, View source) {
        this.target = target;

        // public_cover_view is looked up as a plain View, so any view type with this id passes the
        // type check.
        target.public_cover_view = Utils.findRequiredViewAsType(source, R.id.public_cover_view, "field 'public_cover_view'", View.class);
        target.inviteDate = Utils.findRequiredViewAsType(source, R.id.invite_date, "field 'inviteDate'", TextView.class);
        target.inviteEdit = Utils.findRequiredViewAsType(source, R.id.invite_edit, "field 'inviteEdit'", EditText.class);
        target.inviteCount = Utils.findRequiredViewAsType(source, R.id.invite_count, "field 'inviteCount'", TextView.class);
        target.inviteArea = Utils.findRequiredViewAsType(source, R.id.invite_area, "field 'inviteArea'", TextView.class);
        target.invite_rule = Utils.findRequiredViewAsType(source, R.id.invite_rule, "field 'invite_rule'", TextView.class);
        target.invite_rule_arrow = Utils.findRequiredViewAsType(source, R.id.invite_rule_arrow, "field 'invite_rule_arrow'", ImageView.class);
        target.invite_table_type = Utils.findRequiredViewAsType(source, R.id.invite_table_type, "field 'invite_table_type'", TextView.class);
        target.invite_table_type_arrow = Utils.findRequiredViewAsType(source, R.id.invite_table_type_arrow, "field 'invite_table_type_arrow'", ImageView.class);
        // The single local view is reused for each clickable lookup, and each value is stored in
        // its own field before the next reassignment.
        View view = Utils.findRequiredView(source, R.id.invite_area_layout, "method 'onViewClicked'");
        inviteAreaLayoutView = view;
        // The listener reads target from the final constructor parameter, not from this.target.
        // Nulling this.target in unbind therefore does not stop it, and only removing the listener
        // does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The table-type layout goes to the same handler as the area layout, told apart only by
        // p0.
        view = Utils.findRequiredView(source, R.id.invite_table_type_layout, "method 'onViewClicked'");
        inviteTableTypeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // invite_go also calls onViewClicked(p0). Debouncing drops a second click that comes
        // before clicks are re-enabled.
        view = Utils.findRequiredView(source, R.id.invite_go, "method 'onViewClicked'");
        inviteGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rule layout is the fourth source for the shared handler.
        view = Utils.findRequiredView(source, R.id.invite_rule_layout, "method 'onViewClicked'");
        inviteRuleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The date layout is the last of the five click sources, and unbind detaches the listeners
        // in this same order.
        view = Utils.findRequiredView(source, R.id.invite_date_layout, "method 'onViewClicked'");
        inviteDateLayoutView = view;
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
        InvitingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nine fields mirror the lookups in the constructor, so a field added there must
        // also be nulled here.
        target.public_cover_view = null;
        target.inviteDate = null;
        target.inviteEdit = null;
        target.inviteCount = null;
        target.inviteArea = null;
        target.invite_rule = null;
        target.invite_rule_arrow = null;
        target.invite_table_type = null;
        target.invite_table_type_arrow = null;

        // Each listener is removed before its reference is dropped, because removal is what cuts
        // the captured target off from the view.
        inviteAreaLayoutView.setOnClickListener(null);
        inviteAreaLayoutView = null;
        inviteTableTypeLayoutView.setOnClickListener(null);
        inviteTableTypeLayoutView = null;
        inviteGoView.setOnClickListener(null);
        inviteGoView = null;
        inviteRuleLayoutView.setOnClickListener(null);
        inviteRuleLayoutView = null;
        inviteDateLayoutView.setOnClickListener(null);
        inviteDateLayoutView = null;
    }
}
