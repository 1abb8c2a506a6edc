package com.zalneto.android.core.util;

import android.content.Context;
import android.view.View;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Status bar height in px, 0 if the system does not say.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Dims the screen through a cover view: alpha 1 hides the cover, a lower alpha shows it
     * darkening by 1 - alpha.
     */
    public static void setCoverViewAlpha(View coverView, float alpha) {
        coverView.setVisibility(alpha >= 1f ? View.GONE : View.VISIBLE);
        coverView.setAlpha(1f - alpha);
    }
}
