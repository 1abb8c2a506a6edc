/*
 * Builds a dialog from a layout resource: onCreate applies a no-title style with the subclass
 * theme, onCreateView sets outside-tap cancelling, inflates the layout and hands it to bindView,
 * and onStart writes dim, gravity and size into the dialog window. Values from updataConfig are
 * read in onStart, so they take effect at the next start, or at the first one if set before
 * showing.
 */
package com.zalneto.android.core.view.dialogfragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog whose content is a layout resource; subclasses bind its views and choose gravity, style
 * and whether outside taps cancel it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private float dimAmount = 0.5f;
    /**
     * -1 marks gravity as unset, in which case onStart falls back to the subclass's getGravity().
     */
    private int gravity = -1;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int width = WindowManager.LayoutParams.WRAP_CONTENT;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public abstract int getGravity();

    public abstract int getStyleRes();

    public abstract boolean getCancelOutside();

    public float getDimAmount() {
        return dimAmount;
    }

    /**
     * Window dim, gravity and size (px, or MATCH_PARENT -1 / WRAP_CONTENT -2), applied on start.
     */
    public void updataConfig(float dimAmount, int gravity, int height, int width) {
        this.dimAmount = dimAmount;
        this.gravity = gravity;
        this.height = height;
        this.width = width;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getStyleRes());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on the dialog existing by the time the view is created.
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        // attachToRoot false: the container only supplies layout params, and the fragment adds the
        // returned view itself.
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so changed values apply when the dialog is shown or resumed again.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = getDimAmount();
            params.gravity = gravity != -1 ? gravity : getGravity();
            params.height = height;
            params.width = width;
            window.setAttributes(params);
        }
    }

    public void show(FragmentManager fragmentManager) {
        // The tag is the subclass's simple name, so two instances of one subclass share a tag.
        show(fragmentManager, getClass().getSimpleName());
    }
}
