/*
 * Draws one square cell of a ten-column grid: a background fill, a bottom and a right border on
 * every cell, plus a left border for cells in the first column and a top border for cells in the
 * first row, so that neighbouring cells share single lines. Any points held in pts are drawn on
 * top with a separate fill paint.
 */
package com.view.linearlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ny.android.customer.R;

/**
 * 每行10个格子中的单个格子，首行/首列额外绘制上边/左边线
 */
public class DigTreasureDistributionView extends View {
    private Paint pointPaint;
    private float[] pts;
    private Paint mPaint;
    private int wh;
    private int position;

    public DigTreasureDistributionView(Context context) {
        super(context);
        initPaint();
    }


    public DigTreasureDistributionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DigTreasureDistributionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // 初始化小点
        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(ContextCompat.getColor(getContext(), R.color.treasure_distribution_point_bg));

        // 初始化线条
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.treasure_distribution_line_bg));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // 绘制背景
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.treasure_distribution_bg));
        // The width serves as both dimensions, so the cell is drawn as a square even if its height
        // differs.
        wh = getWidth();

        // position is a row-major index; e.g. 23 is row 2, column 3 and gets only the bottom and
        // right lines, while 0 gets all four.
        if (position % 10 == 0) {
            canvas.drawLine(0, 0, 0, wh, mPaint);
        }

        if (position / 10 == 0) {
            canvas.drawLine(0, 0, wh, 0, mPaint);
        }

        canvas.drawLine(0, wh, wh, wh, mPaint);
        canvas.drawLine(wh, 0, wh, wh, mPaint);

        if (pts != null && pts.length > 0) {
            canvas.drawPoints(pts, pointPaint);
        }
    }


}
