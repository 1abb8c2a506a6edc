/*
 * Binds four display fields of the fight screen and attaches debounced click listeners to eight
 * layout views, all of which call the fragment's onViewClicked(View). The fragment receives only
 * the clicked view to tell the eight entries apart, so a new entry layout needs a listener here
 * and a matching case in that handler. Each clicked view is kept in a private field because unbind
 * must remove its listener. unbind nulls its target reference first, so a second call throws.
 */
package com.ny.android.customer.fight.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for FightFragment. unbind clears what the constructor set.
 */
public class FightFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses that null to reject a second call.
     */
    private FightFragment target;

    /**
     * Eight listener handles, one per clickable layout. None of these views is also a field on the
     * fragment.
     */
    private View k8ChallengeLayoutView;
    private View myRivalLayoutView;
    private View friendsWarLayoutView;
    private View groupLotteryLayoutView;
    private View participateInK8LayoutView;
    private View myBonusLayoutView;
    private View matchStartLayoutView;
    private View scanChanglleLayoutView;

    @UiThread
    public FightFragment_ViewBinding(final FightFragment target, View source) {
        this.target = target;

        // The k8 session, victory count and odds views must be TextViews, and a type mismatch in
        // the layout throws here.
        target.k8ChallengeSession = Utils.findRequiredViewAsType(source, R.id.k8_challenge_session, "field 'k8ChallengeSession'", TextView.class);
        target.k8VictoryCount = Utils.findRequiredViewAsType(source, R.id.k8_victory_count, "field 'k8VictoryCount'", TextView.class);
        target.k8ChallengeOdds = Utils.findRequiredViewAsType(source, R.id.k8_challenge_odds, "field 'k8ChallengeOdds'", TextView.class);
        // my_bonus_point is an ImageView separate from my_bonus_layout, which is bound below only
        // as a click source.
        target.my_bonus_point = Utils.findRequiredViewAsType(source, R.id.my_bonus_point, "field 'my_bonus_point'", ImageView.class);
        // The first clickable lookup declares view, and the later ones reassign it after the
        // previous value is stored in its own field.
        View view = Utils.findRequiredView(source, R.id.k8_challenge_layout, "method 'onViewClicked'");
        k8ChallengeLayoutView = view;
        // Each listener captures the final target parameter, so it keeps reaching the fragment
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // my_rival_layout goes to the same handler, and p0 is its only distinction.
        view = Utils.findRequiredView(source, R.id.my_rival_layout, "method 'onViewClicked'");
        myRivalLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // friends_war_layout is the third source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.friends_war_layout, "method 'onViewClicked'");
        friendsWarLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // group_lottery_layout is the fourth source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.group_lottery_layout, "method 'onViewClicked'");
        groupLotteryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id participate_in_K8_layout has mixed case, and R.id must match the layout resource
        // exactly.
        view = Utils.findRequiredView(source, R.id.participate_in_K8_layout, "method 'onViewClicked'");
        participateInK8LayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // my_bonus_layout is the clickable row, while my_bonus_point above is only a display
        // field.
        view = Utils.findRequiredView(source, R.id.my_bonus_layout, "method 'onViewClicked'");
        myBonusLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // match_start_layout is the seventh source for onViewClicked.
        view = Utils.findRequiredView(source, R.id.match_start_layout, "method 'onViewClicked'");
        matchStartLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // scan_changlle_layout is the last of the eight, and unbind removes the listeners in this
        // same order.
        view = Utils.findRequiredView(source, R.id.scan_changlle_layout, "method 'onViewClicked'");
        scanChanglleLayoutView = view;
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
        FightFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These four fields mirror the field lookups in the constructor, so a field added there
        // must also be nulled here.
        target.k8ChallengeSession = null;
        target.k8VictoryCount = null;
        target.k8ChallengeOdds = null;
        target.my_bonus_point = null;

        // Removing each listener cuts the view's hold on the captured fragment before the private
        // handle is dropped.
        k8ChallengeLayoutView.setOnClickListener(null);
        k8ChallengeLayoutView = null;
        myRivalLayoutView.setOnClickListener(null);
        myRivalLayoutView = null;
        friendsWarLayoutView.setOnClickListener(null);
        friendsWarLayoutView = null;
        groupLotteryLayoutView.setOnClickListener(null);
        groupLotteryLayoutView = null;
        participateInK8LayoutView.setOnClickListener(null);
        participateInK8LayoutView = null;
        myBonusLayoutView.setOnClickListener(null);
        myBonusLayoutView = null;
        matchStartLayoutView.setOnClickListener(null);
        matchStartLayoutView = null;
        scanChanglleLayoutView.setOnClickListener(null);
        scanChanglleLayoutView = null;
    }
}
