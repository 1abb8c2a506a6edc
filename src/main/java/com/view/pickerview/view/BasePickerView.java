/*
 * Hosts a picker as an overlay that is added to and removed from the activity's content frame.
 * initViews must run first: it builds the full-screen rootView with contentContainer at its
 * bottom, and every other method uses them. show adds the overlay and slides the container up,
 * dismiss removes it at once, and isShowing reports whether the overlay is attached.
 */
package com.view.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Picker shown over the activity's content: a dimmed full-screen layer with the picker
 * (contentContainer) at the bottom. A tap on the dimmed part dismisses it.
 */
public class BasePickerView {

    protected Context context;
    protected ViewGroup contentContainer;
    private ViewGroup decorView;
    private ViewGroup rootView;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews(int bgColor) {
        // The context must be an Activity; the overlay goes into its android.R.id.content frame.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(bgColor);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Taps inside the picker stay there.
     */
    protected void init() {
        // Because the container is clickable it consumes its own taps, so they never reach
        // rootView's dismiss listener.
        contentContainer.setClickable(true);
    }

    protected void initEvents() {
        rootView.setOnClickListener(v -> dismiss());
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        if (!isShowing()) {
            decorView.addView(rootView);
            // Starts one container height below its place and moves into it over 200 ms.
            Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(200);
            contentContainer.startAnimation(in);
        }
    }

    public boolean isShowing() {
        // Attached exactly while rootView has a parent, so a repeated show or dismiss does
        // nothing.
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(rootView);
        }
    }
}
