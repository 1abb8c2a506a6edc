package com.bigkoo.quicksidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for quicksidebar's letter bar: draws its letters top to bottom and reports the letter
 * under the finger to its listener.
 */
public class QuickSideBarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so the bar draws nothing until setLetters is called, whereas the library's bar
     * starts with a default letter list.
     */
    private List<String> letters = new ArrayList<>();
    private OnQuickSideBarTouchListener listener;
    private int chosen = -1;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Colours and text size are fixed here and the XML attributes go unread, whereas the
        // library takes them from its attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setLetters(List<String> letters) {
        this.letters = letters;
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        this.listener = listener;
    }

    private float getItemHeight() {
        return getHeight() / (float) letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == chosen ? Color.BLACK : Color.GRAY);
            canvas.drawText(letters.get(i), getWidth() / 2f, getItemHeight() * (i + 0.5f) + paint.getTextSize() / 3, paint);
        }
    }

    /**
     * y given to the listener is the centre of the touched letter.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            listener.onLetterTouching(false);
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                listener.onLetterTouching(true);
            }
            int index = (int) (event.getY() / getItemHeight());
            if (index != chosen && index >= 0 && index < letters.size()) {
                chosen = index;
                listener.onLetterChanged(letters.get(index), index, getItemHeight() * (index + 0.5f));
            }
        }
        invalidate();
        return true;
    }
}
