/*
 * Shows a list of HTML strings as single lines, one at a time, switching to the next every 3000
 * ms. The constructor fixes that interval and a 500 ms animation pair: the new line slides up from
 * one view height below while the old one slides up out of sight. startWithList rebuilds every
 * child from the current color and size fields, so setTextSizeAndColor only affects lists passed
 * in after it. Flipping runs only when there is more than one line, and each tap goes to whatever
 * listener is set at that moment.
 */
package com.view.textview;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows one line of HTML text at a time, each scrolling up out of view every 3 seconds; a tap
 * reports the line's position.
 */
public class HtmlVerticalMarqueeView extends ViewFlipper {

    private int textColor = 0xff333333;
    private int textSize = 14;
    private OnItemClickListener onItemClickListener;

    public HtmlVerticalMarqueeView(Context context) {
        this(context, null);
    }

    public HtmlVerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: 1f to 0f brings a line in from just below,
     * and 0f to -1f moves it out above.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * size in sp; applies to lines added by later startWithList calls.
     */
    public void setTextSizeAndColor(int color, int size) {
        textColor = color;
        textSize = size;
    }

    public void startWithList(List<String> list) {
        // Stopping and clearing first makes each call replace the lines instead of appending to a
        // flipper that is still running.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // A fresh final copy is made on each pass, so each click reports its own index and not
            // the final loop value.
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setText(Html.fromHtml(list.get(i)));
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setOnClickListener(v -> {
                // The field is read at tap time, so a listener set after startWithList still
                // receives clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        if (list.size() > 1) {
            startFlipping();
        }
    }

    @Override
    public void startFlipping() {
        // This guard also covers outside callers, so an empty or one-line list never animates.
        if (getChildCount() > 1) {
            super.startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
