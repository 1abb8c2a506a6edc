/*
 * Builds a row of equal-width TextView segments inside a rounded 1 dp frame. setTabData rebuilds
 * the children and attaches click handlers that compare their position with currentTab;
 * setCurrentTab restyles every child, filling the selected one with COLOR and white text and
 * leaving the others transparent with COLOR text. setCurrentTab called before setTabData stores
 * the index but finds no children to style.
 */
package com.zalneto.android.core.view.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneto.android.core.view.tablayout.listener.OnTabSelectListener;

/**
 * Row of segment buttons in a rounded frame; the selected one is filled. A tap selects its tab and
 * tells the listener; setCurrentTab only moves the selection.
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int COLOR = 0xffffc616;
    private OnTabSelectListener listener;
    /**
     * Not range-checked; an index with no tab leaves every tab unselected.
     */
    private int currentTab;
    private final float density;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        density = getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        // (int) density truncates, so density 1.5 gives a 1 px stroke; the padding equals it so
        // the tabs sit inside the frame.
        frame.setStroke((int) density, COLOR);
        frame.setCornerRadius(4 * density);
        setBackground(frame);
        setPadding((int) density, (int) density, (int) density, (int) density);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            // Final copy of i for the click lambda.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            tab.setOnClickListener(v -> {
                // A tap on the current tab only reports a reselect; it does not restyle.
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the previous selection if the new titles still reach it; with currentTab 3 and two
        // titles, tab 0 is selected.
        setCurrentTab(currentTab < titles.length ? currentTab : 0);
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds because setTabData adds only TextViews.
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? 0xffffffff : COLOR);
            // Each tab gets its own drawable, so changing one tab's fill leaves the others alone.
            GradientDrawable bg = new GradientDrawable();
            // 0 is a fully transparent fill.
            bg.setColor(selected ? COLOR : 0);
            bg.setCornerRadius(3 * density);
            tab.setBackground(bg);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
