/*
 * Draws a vertical list of text items as a wheel whose middle slot is the selection, and scrolls
 * it by touch. The position is initPosition plus totalScrollY measured in item heights;
 * getCurrentItem rounds that and wraps or clamps it through index. Drags change totalScrollY
 * directly, and flings hand off to a timer task on a single-thread executor. On release,
 * smoothScroll starts a task that moves the wheel to the nearest item boundary. The main-thread
 * handler turns message codes into a redraw (1000), a settle (2000) or a listener call with the
 * current item (3000).
 */
package com.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Scroll wheel of text items. totalScrollY is the scroll from initPosition in px; an item is
 * 2.5 × maxTextHeight tall. Drag and fling move it (the fling through InertiaTimerTask); when it
 * stops it settles on the nearest item (SmoothScrollTimerTask) and reports that item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                smoothScroll();
            } else if (msg.what == 3000 && listener != null) {
                // getCurrentItem gives -1 when the list is empty.
                listener.onItemSelected(getCurrentItem());
            }
        }
    };
    /**
     * Scroll in px from initPosition; a positive value moves toward later items.
     */
    int totalScrollY;
    boolean isLoop;
    float maxTextHeight;
    int initPosition;

    /**
     * Runs the fling and settle tasks; it is shut down on detach and replaced on attach.
     */
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = new ArrayList<>();
    private String label = "";
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(0xffa8a8a8);
        paintCenter.setColor(0xff2a2a2a);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(17);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Repeats every 5 ms until cancelled; the task is given the vertical fling
                // velocity.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        // Some font back ends report no metrics; the text size then stands in for the height.
        maxTextHeight = Math.max(fm.descent - fm.ascent, px);
        requestLayout();
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        // A new list always starts at its first item with no scroll.
        setCurrentItem(0);
    }

    /**
     * Text shown after each item, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setCurrentItem(int position) {
        cancelFuture();
        // Clamped to the list; on an empty list this gives 0, because the max is applied last.
        initPosition = Math.max(0, Math.min(position, getItemsCount() - 1));
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        // int / float divides in float before rounding. With 50 px items, totalScrollY 130 gives
        // 2.6, so the item is initPosition + 3, wrapped or clamped.
        return index(Math.round(totalScrollY / itemHeight()));
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) also interrupts the task if it is running.
            future.cancel(true);
            future = null;
        }
    }

    private float itemHeight() {
        return 2.5f * maxTextHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching shuts the executor down, and a shut-down executor rejects new tasks, so it is
        // replaced when the view is attached again.
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // Drops a pending settle so smoothScroll does not schedule work on the executor being shut
        // down.
        handler.removeMessages(2000);
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    /**
     * Item index at the given number of items from initPosition, wrapped or clamped; -1 if none.
     */
    private int index(int offset) {
        int n = getItemsCount();
        if (n == 0) {
            return -1;
        }
        int i = initPosition + offset;
        if (isLoop) {
            // Modulo that stays non-negative: with 5 items, i = -2 gives (-2 + 5) % 5 = 3.
            return (i % n + n) % n;
        }
        return Math.max(0, Math.min(n - 1, i));
    }

    private void smoothScroll() {
        float itemHeight = itemHeight();
        // Distance past the previous item boundary, kept in [0, itemHeight) even when the scroll
        // is negative.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        // Past half an item it moves forward to the next boundary, otherwise back. With 50 px
        // items, 130 gives 30 and +20, ending at 150; -70 gives 30 and +20, ending at -50; 110
        // gives 10 and -10.
        offset = offset > itemHeight / 2 ? (int) (itemHeight - offset) : -offset;
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(resolveSize((int) (maxTextHeight * 4), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getItemsCount() == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float center = getHeight() / 2f;
        // Whole items scrolled, floored so negative scroll rounds down, plus the leftover px, 0 ≤
        // rest < itemHeight.
        int whole = (int) Math.floor(totalScrollY / itemHeight);
        float rest = totalScrollY - whole * itemHeight;
        // Shift from a row's centre to the baseline that centres the glyphs vertically.
        float baseline = -(paintCenter.descent() + paintCenter.ascent()) / 2;
        // k runs from -3 to 3, one item past each edge, so rows that are only partly visible are
        // drawn while scrolling.
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int i = initPosition + whole + k;
            if (!isLoop && (i < 0 || i >= getItemsCount())) {
                continue;
            }
            float y = center + k * itemHeight - rest;
            boolean selected = Math.abs(y - center) < itemHeight / 2;
            // Wraps i in loop mode; otherwise i is already in range and is left unchanged.
            String text = String.valueOf(items.get((i % getItemsCount() + getItemsCount()) % getItemsCount())) + label;
            canvas.drawText(text, getWidth() / 2f, y + baseline, selected ? paintCenter : paintOuter);
        }
        paintOuter.setStrokeWidth(1);
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paintOuter);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paintOuter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A recognised fling is consumed here and skips the settle below, because the inertia task
        // takes over.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Stops scrolling parents from taking the drag away from the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!isLoop) {
                    float itemHeight = itemHeight();
                    // Without looping, the scroll stays between the first item (-initPosition
                    // items) and the last.
                    totalScrollY = (int) Math.max(-initPosition * itemHeight,
                            Math.min((getItemsCount() - 1 - initPosition) * itemHeight, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and any other action start settling on the nearest item.
                smoothScroll();
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
