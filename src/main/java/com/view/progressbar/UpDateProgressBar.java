/*
 * A text button whose state is held in progress: -1 is idle, 0 to 99 is downloading and 100 is
 * finished. A tap while idle moves it to 0 and calls the click listener. setProgressText advances
 * it and calls the end listener on reaching 100, and setLoadAgainClick returns it to idle. onDraw
 * paints the pill background for the state and lets the text draw on top.
 */
package com.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.zalneto.android.core.base.callback.SCallBackNoParams;

/**
 * Update button that turns into the download's progress bar. A tap starts the download (not while
 * one runs); reaching 100% calls the end listener once; after a failure the button asks to retry.
 */
public class UpDateProgressBar extends AppCompatTextView {

    private static final int COLOR = 0xffffc616;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * -1 is idle, the only state that accepts taps.
     */
    private int progress = -1;
    private SCallBackNoParams onProgressEndListener;
    private SCallBackNoParams onProgressClickListener;

    public UpDateProgressBar(Context context) {
        this(context, null);
    }

    public UpDateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(0xff333333);
        setMinWidth((int) (200 * density));
        setMinHeight((int) (40 * density));
        setText("立即更新");
        setOnClickListener(v -> {
            if (progress < 0 && onProgressClickListener != null) {
                progress = 0;
                setText("0%");
                onProgressClickListener.onCallBack();
            }
        });
    }

    public void setProgressText(int percent) {
        // Updates that come before a tap started the download, or after 100, are ignored, so the
        // end listener runs at most once per download.
        if (progress < 0 || progress >= 100) {
            return;
        }
        // Out-of-range input is clamped: 120 becomes 100 and finishes the download.
        progress = Math.min(100, Math.max(0, percent));
        setText(progress + "%");
        invalidate();
        if (progress == 100 && onProgressEndListener != null) {
            onProgressEndListener.onCallBack();
        }
    }

    /**
     * The download failed: show "retry" and take taps again.
     */
    public void setLoadAgainClick() {
        progress = -1;
        setText("重新下载");
        invalidate();
    }

    public void setOnProgressEndListener(SCallBackNoParams onProgressEndListener) {
        this.onProgressEndListener = onProgressEndListener;
    }

    public void setOnProgressClickListener(SCallBackNoParams onProgressClickListener) {
        this.onProgressClickListener = onProgressClickListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        // Idle draws a full pill in the accent colour; otherwise it draws a grey track.
        paint.setColor(progress < 0 ? COLOR : 0xffeeeeee);
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (progress > 0) {
            canvas.save();
            // Fills only the left share: at a width of 200 px and 30% the clip ends at 60 px, and
            // the same rounded shape is redrawn inside it.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            paint.setColor(COLOR);
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }
        // Drawn last so the label sits above the bars.
        super.onDraw(canvas);
    }
}
