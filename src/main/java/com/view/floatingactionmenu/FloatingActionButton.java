package com.view.floatingactionmenu;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A menu button of the floating action menu: the design library's FloatingActionButton.
 */
public class FloatingActionButton extends android.support.design.widget.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
