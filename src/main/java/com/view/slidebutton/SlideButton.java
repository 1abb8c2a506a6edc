/*
 * Draws a rounded track with a circular thumb at offset and handles the drag itself. A press on or
 * left of the thumb starts a drag that keeps offset within 0..maxOffset. On release the thumb
 * either snaps to the end, sets over and calls slideOver, or returns to 0 and calls slideRestart.
 * While over is set, touches are refused until reset clears it.
 */
package com.view.slidebutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-confirm: the thumb follows the finger along the track; released near the end it stays
 * there and the listener is told once, otherwise it springs back (also told). reset() returns it
 * to the start.
 */
public class SlideButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The thumb's left edge in px, from 0 to maxOffset.
     */
    private float offset;
    private float downX;
    private boolean dragging;
    private boolean over;
    private SlideListner slideListner;

    public SlideButton(Context context) {
        this(context, null);
    }

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (260 * density), widthMeasureSpec), resolveSize((int) (44 * density), heightMeasureSpec));
    }

    private float maxOffset() {
        // The thumb is a circle as wide as the view is tall, so this is the distance it can
        // travel.
        return getWidth() - getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or already finished: refusing the gesture means no later events of it arrive.
        if (over || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press anywhere up to the thumb's right edge grabs it; the return value decides
                // whether the rest of this gesture comes here.
                dragging = event.getX() <= offset + getHeight();
                // Keeps the grab point under the finger instead of jumping the thumb's edge to it.
                downX = event.getX() - offset;
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.max(0, Math.min(maxOffset(), event.getX() - downX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // 90% of the travel counts as done: at 520 px wide and 88 px high, maxOffset is
                // 432, and a release at 388.8 or more finishes.
                if (offset >= maxOffset() * 0.9f) {
                    offset = maxOffset();
                    over = true;
                    invalidate();
                    if (slideListner != null) {
                        slideListner.slideOver();
                    }
                } else {
                    offset = 0;
                    invalidate();
                    if (slideListner != null) {
                        slideListner.slideRestart();
                    }
                }
                return true;
        }
        return false;
    }

    public void reset() {
        offset = 0;
        over = false;
        invalidate();
    }

    public void setOnSlideListner(SlideListner slideListner) {
        this.slideListner = slideListner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), radius = h / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(0xffeeeeee);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // A tinted fill from the left edge to the thumb's right edge shows how far it has slid.
        rect.set(0, 0, offset + h, h);
        paint.setColor(0x66ffc616);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(0xff999999);
        // The hint is centred a little right of the middle, away from the thumb, and is blank once
        // finished; the y term centres the text vertically.
        canvas.drawText(over ? "" : "向右滑动结束 >>", getWidth() / 2f + radius / 2, radius - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(0xffffc616);
        // The radius is 2 px smaller than the track's, so the thumb sits inside the track's edge.
        canvas.drawCircle(offset + radius, radius, radius - 2, paint);
    }
}
