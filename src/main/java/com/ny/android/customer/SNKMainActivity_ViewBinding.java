/*
 * Wires SNKMainActivity's fields to views in the layout passed as source, and sends clicks on the
 * four tab icons to onTabClicked. The constructor looks up each required view by id and assigns
 * it, cast to the declared type, to the activity's field. The tab views are also kept here so
 * unbind can detach their listeners. unbind may run only once, after the constructor and on the UI
 * thread: it clears the activity's fields and the click listeners, then drops its reference to the
 * activity.
 */
package com.ny.android.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.zalneto.android.core.view.imageview.SelectorImageView;
import com.zalneto.android.core.view.relativelayout.BadgeLayout;

public class SNKMainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks the bindings as already
     * released.
     */
    private SNKMainActivity target;

    /**
     * Kept only so unbind can remove the click listener, because the activity's own field is
     * nulled before the listeners are detached.
     */
    private View tabFindView;
    private View tabFightView;
    private View tabMessageView;
    private View tabMyView;

    @UiThread
    public SNKMainActivity_ViewBinding(final SNKMainActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here with the description string, so a
        // layout change shows up at bind time and not as a null later.
        target.match_details_layout = Utils.findRequiredViewAsType(source, R.id.match_details_layout, "field 'match_details_layout'", LinearLayout.class);
        View view;
        // One view is both a field and a click source, so it is looked up once, cast for the field
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.tab_find, "field 'tab_find' and method 'onTabClicked'");
        target.tab_find = Utils.castView(view,  R.id.tab_find, "field 'tab_find'", SelectorImageView.class);
        tabFindView = view;
        // The debouncing listener ignores a further click that arrives before its re-enable,
        // posted to the main thread, has run, so a fast double tap reaches onTabClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // castParam casts the clicked view back to SelectorImageView; each of the four
                // tabs passes its own view to the same onTabClicked.
                target.onTabClicked(Utils.castParam(clickView, "doClick", 0, "onTabClicked", 0, SelectorImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_fight, "field 'tab_fight' and method 'onTabClicked'");
        target.tab_fight = Utils.castView(view,  R.id.tab_fight, "field 'tab_fight'", SelectorImageView.class);
        tabFightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onTabClicked(Utils.castParam(clickView, "doClick", 0, "onTabClicked", 0, SelectorImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_message, "field 'tab_message' and method 'onTabClicked'");
        target.tab_message = Utils.castView(view,  R.id.tab_message, "field 'tab_message'", SelectorImageView.class);
        tabMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onTabClicked(Utils.castParam(clickView, "doClick", 0, "onTabClicked", 0, SelectorImageView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_my, "field 'tab_my' and method 'onTabClicked'");
        target.tab_my = Utils.castView(view,  R.id.tab_my, "field 'tab_my'", SelectorImageView.class);
        tabMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onTabClicked(Utils.castParam(clickView, "doClick", 0, "onTabClicked", 0, SelectorImageView.class));
            }
        });
        // These three views have no listener, so they are only assigned here and need only their
        // field cleared in unbind.
        target.main_message_bonus_layout = Utils.findRequiredViewAsType(source, R.id.main_message_bonus_layout, "field 'main_message_bonus_layout'", FrameLayout.class);
        target.main_message_img_layout = Utils.findRequiredViewAsType(source, R.id.main_message_img_layout, "field 'main_message_img_layout'", BadgeLayout.class);
        target.main_my_news_layout = Utils.findRequiredViewAsType(source, R.id.main_my_news_layout, "field 'main_my_news_layout'", BadgeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SNKMainActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call hits the check above.
        this.target = null;

        target.match_details_layout = null;
        target.tab_find = null;
        target.tab_fight = null;
        target.tab_message = null;
        target.tab_my = null;
        target.main_message_bonus_layout = null;
        target.main_message_img_layout = null;
        target.main_my_news_layout = null;

        // Removing each listener releases the anonymous class, which holds the activity through
        // the captured target.
        tabFindView.setOnClickListener(null);
        tabFindView = null;
        tabFightView.setOnClickListener(null);
        tabFightView = null;
        tabMessageView.setOnClickListener(null);
        tabMessageView = null;
        tabMyView.setOnClickListener(null);
        tabMyView = null;
    }
}
