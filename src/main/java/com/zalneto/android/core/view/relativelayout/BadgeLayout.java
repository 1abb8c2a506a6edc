/*
 * Adds a badge TextView in the constructor, pinned to the top right, 16 dp tall with fully rounded
 * ends. Every child added later, including ones inflated from XML, triggers onViewAdded, which
 * moves the badge back to the end of the child list so it stays drawn on top. setBadge and hide
 * switch only its text and visibility.
 */
package com.zalneto.android.core.view.relativelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Layout that shows a red unread count at its top right corner over its children.
 */
public class BadgeLayout extends RelativeLayout {

    private final TextView badge;

    public BadgeLayout(Context context) {
        this(context, null);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes below are in dp and multiplied by density to get px.
        float density = getResources().getDisplayMetrics().density;
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * density));
        badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffff3b30);
        // A corner radius of half the 16 dp height gives round ends; the 16 dp minimum width makes
        // one digit a circle.
        bg.setCornerRadius(8 * density);
        badge.setBackground(bg);
        badge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density));
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(badge, lp);
    }

    @Override
    public void onViewAdded(android.view.View child) {
        super.onViewAdded(child);
        // Skips the badge's own addition, which would otherwise try to raise it above itself.
        if (child != badge && badge != null) {
            // bringToFront moves it to the last child index, so it is drawn last; RelativeLayout
            // rules still position it.
            badge.bringToFront();
        }
    }

    /**
     * A count above 99 shows "99+"; 0 or less hides the badge.
     */
    public void setBadge(int count) {
        if (count <= 0) {
            hide();
            return;
        }
        // 100 shows "99+", 5 shows "5".
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(VISIBLE);
    }

    public void hide() {
        badge.setVisibility(GONE);
    }
}
