/*
 * LinearLayout that infers the soft keyboard's visibility from changes in the height it is offered
 * during measurement, and reports them to the one registered OnSoftKeyboardListener.
 */
package com.view.linearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 鍵盤聽事件
 */
public class KeyboardMonitorLayout extends LinearLayout {
    public KeyboardMonitorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardMonitorLayout(Context context) {
        super(context);
    }

    /**
     * Returning false lets the framework skip an offscreen layer when alpha is applied to this
     * layout.
     */
    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The old height is read before super.onMeasure stores the new one; measuring first would
        // make both equal and no callback would fire. Without a listener the comparison is
        // skipped.
        if (onSoftKeyboardListener != null) {
            int newSpec = MeasureSpec.getSize(heightMeasureSpec);
            int oldSpec = getMeasuredHeight();
            // A shrink, e.g. 1800 to 1000 px, counts as shown; a larger height,
            // including the first pass, reports hidden; an equal height reports nothing.
            if (oldSpec > newSpec) {
                onSoftKeyboardListener.onShown(); //回调接口
            } else if (oldSpec < newSpec) {
                onSoftKeyboardListener.onHidden();
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //回调接口
    private OnSoftKeyboardListener onSoftKeyboardListener;

    /**
     * Only one listener is held; a new call replaces it, and null turns the checks off.
     */
    public final void setOnSoftKeyboardListener(final OnSoftKeyboardListener softKeyboardListener) {
        onSoftKeyboardListener = softKeyboardListener;
    }

    //定义回调内容
    public interface OnSoftKeyboardListener {

        void onShown();//键盘显示

        void onHidden();//键盘隐藏
    }
}
