/*
 * Horizontal stepper built in code: a "-" view, the number view and a "+" view inside a thin,
 * rounded gray frame. Both buttons and setMin go through setNumber, which clamps the value to min,
 * shows it and calls the callback. There is no upper bound. The callback fires on every setNumber
 * call, even when clamping leaves the value unchanged: "-" at min 0 yields 0 and reports 0 again.
 */
package com.view.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneto.android.core.base.callback.SCallBack;

/**
 * Quantity stepper "- n +"; never goes below the minimum. Every change of the number is reported.
 */
public class PublicNumberButton extends LinearLayout {

    private final TextView numberView;
    private int min = 0;
    private int number = 0;
    private SCallBack<Integer> onValueChangeCallback;

    public PublicNumberButton(Context context) {
        this(context, null);
    }

    public PublicNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Sizes below are dp values times density, truncated; for example, a 40dp minimum width at
        // density 3 gives 120px.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) density, 0xffdddddd);
        frame.setCornerRadius(2 * density);
        setBackground(frame);
        TextView minus = button("-", density);
        numberView = button("0", density);
        TextView plus = button("+", density);
        numberView.setMinWidth((int) (40 * density));
        minus.setOnClickListener(v -> setNumber(number - 1));
        plus.setOnClickListener(v -> setNumber(number + 1));
    }

    private TextView button(String text, float density) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setMinWidth((int) (30 * density));
        view.setPadding(0, (int) (4 * density), 0, (int) (4 * density));
        // Views are added in call order, so the three constructor calls fix the left-to-right
        // order "-", number, "+".
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void setMin(int min) {
        this.min = min;
        // Raising min above the current number pulls the number up and reports it. Lowering min
        // leaves the number as it is.
        if (number < min) {
            setNumber(min);
        }
    }

    public void setNumber(int value) {
        number = Math.max(min, value);
        numberView.setText(String.valueOf(number));
        if (onValueChangeCallback != null) {
            onValueChangeCallback.onCallBack(number);
        }
    }

    public void setOnValueChangeCallback(SCallBack<Integer> onValueChangeCallback) {
        this.onValueChangeCallback = onValueChangeCallback;
    }
}
