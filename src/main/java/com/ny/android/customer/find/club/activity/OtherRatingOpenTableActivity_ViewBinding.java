/*
 * Binds the views of OtherRatingOpenTableActivity by id when constructed, so the activity's
 * annotated fields are set. It routes clicks on rat_cancel and orot_commit to onViewClicked and
 * onCommitViewClicked through debounced listeners. unbind reverses all of this by nulling every
 * field and removing both listeners, and it may run only once per binding.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;

public class OtherRatingOpenTableActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and this null marks the binding as already released.
     */
    private OtherRatingOpenTableActivity target;

    /**
     * view2131755323 holds the rat_cancel view and view2131756277 the orot_commit view, so unbind
     * can remove their click listeners.
     */
    private View view2131755323;
    private View view2131756277;

    @UiThread
    public OtherRatingOpenTableActivity_ViewBinding(final OtherRatingOpenTableActivity target, View source) {
        this.target = target;

        View view;
        target.ratTitle = Utils.findRequiredViewAsType(source, R.id.rat_title, "field 'ratTitle'", TextView.class);
        target.player_layout = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'player_layout'", RelativeLayout.class);
        target.ratPlayHeadOne = Utils.findRequiredViewAsType(source, R.id.rat_play_head_one, "field 'ratPlayHeadOne'", ImageView.class);
        target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
        target.ratPlayTitleOne = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'ratPlayTitleOne'", TextView.class);
        target.ratPlayOddsOne = Utils.findRequiredViewAsType(source, R.id.rat_play_odds_one, "field 'ratPlayOddsOne'", TextView.class);
        target.ratCountDown = Utils.findRequiredViewAsType(source, R.id.rat_count_down, "field 'ratCountDown'", TextView.class);
        target.ratPlayHead2 = Utils.findRequiredViewAsType(source, R.id.rat_play_head_second, "field 'ratPlayHead2'", ImageView.class);
        target.ratPlayNameSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_name_second, "field 'ratPlayNameSecond'", TextView.class);
        target.ratPlayTitleSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_title_second, "field 'ratPlayTitleSecond'", TextView.class);
        target.ratPlayOddsSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_odds_second, "field 'ratPlayOddsSecond'", TextView.class);
        // The description string names both the field and the handler method, and it appears in
        // the exception thrown if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.rat_cancel, "field 'rat_cancel' and method 'onViewClicked'");
        target.rat_cancel = Utils.castView(view, R.id.rat_cancel, "field 'rat_cancel'", ImageView.class);
        view2131755323 = view;
        // A DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // which limits double taps on cancel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rat_lv = Utils.findRequiredViewAsType(source, R.id.rat_lv, "field 'rat_lv'", SocListView.class);
        view = Utils.findRequiredView(source, R.id.orot_commit, "field 'orot_commit' and method 'onCommitViewClicked'");
        target.orot_commit = Utils.castView(view, R.id.orot_commit, "field 'orot_commit'", Button.class);
        view2131756277 = view;
        // The same debouncing applies to the confirm button, alongside the activity disabling it
        // while a request is in flight.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommitViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OtherRatingOpenTableActivity target = this.target;
        // A second call throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratTitle = null;
        target.player_layout = null;
        target.ratPlayHeadOne = null;
        target.ratPlayNameOne = null;
        target.ratPlayTitleOne = null;
        target.ratPlayOddsOne = null;
        target.ratCountDown = null;
        target.ratPlayHead2 = null;
        target.ratPlayNameSecond = null;
        target.ratPlayTitleSecond = null;
        target.ratPlayOddsSecond = null;
        target.rat_cancel = null;
        target.rat_lv = null;
        target.orot_commit = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131755323.setOnClickListener(null);
        view2131755323 = null;
        view2131756277.setOnClickListener(null);
        view2131756277 = null;
    }
}
