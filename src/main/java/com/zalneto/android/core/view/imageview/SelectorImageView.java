/*
 * Keeps a checked flag, mirrors it to the selected state and adds state_checked to the drawable
 * state, so a selector keyed on either state follows setChecked and toggle.
 */
package com.zalneto.android.core.view.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * Tab icon with a checked state; its drawable picks the image by state_checked or state_selected.
 */
public class SelectorImageView extends AppCompatImageView implements Checkable {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public SelectorImageView(Context context) {
        super(context);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as setChecked; the name is kept alongside the no-argument toggle().
     */
    public void toggle(boolean checked) {
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Selection also drives selectors on state_selected; refreshDrawableState makes
        // onCreateDrawableState run again for the checked state.
        setSelected(checked);
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved, and mergeDrawableStates writes CHECKED_STATE into the first
        // free one.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
