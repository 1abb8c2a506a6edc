/*
 * Eases a WheelView's scroll offset by a given number of pixels, one timer tick at a time. Each
 * run moves totalScrollY by a tenth of the distance left, at least 1 pixel in its direction, and
 * sends message 1000 to the wheel's handler. When at most 1 pixel remains, it clamps to the first
 * or last item in non-looping mode, cancels the scheduled task and sends 3000.
 */
package com.view.pickerview.lib;

import java.util.TimerTask;

/**
 *
 * 滚动实现
 */
final class SmoothScrollTimerTask extends TimerTask {
    /**
     * Integer.MAX_VALUE marks that the starting offset has not been copied in yet.
     */
    int realTotalOffset = 2147483647;
    int realOffset = 0;
    int offset;

    final WheelView loopView;

    SmoothScrollTimerTask(WheelView loopview, int offset) {
        super();
        this.loopView = loopview;
        this.offset = offset;
    }

    public final void run() {
        if (this.realTotalOffset == 2147483647) {
            this.realTotalOffset = this.offset;
        }
        // For example, an offset of 25 moves 2 and leaves 23, then 2 again; once a tenth truncates
        // to 0, for example with 7 left, the step is forced to ±1.
        this.realOffset = (int) ((float) this.realTotalOffset * 0.1F);
        if (this.realOffset == 0) {
            if (this.realTotalOffset < 0) {
                this.realOffset = -1;
            } else {
                this.realOffset = 1;
            }
        }
        // A remainder of ±1 is dropped rather than applied, so the task can end 1 pixel short of
        // the requested offset.
        if (Math.abs(this.realTotalOffset) <= 1) {
            // Without looping, an offset past the first or last item is pinned to that item and
            // redrawn before the finish message.
            if (!this.loopView.isLoop) {
                float itemHeight = 2.5F * loopView.maxTextHeight;
                if (this.loopView.totalScrollY <= (int) ((float) (-this.loopView.initPosition) * itemHeight)) {
                    this.loopView.totalScrollY = (int) ((float) (-this.loopView.initPosition) * itemHeight);
                    this.loopView.handler.sendEmptyMessage(1000);
                } else if (this.loopView.totalScrollY >= (int) ((float) (this.loopView.getItemsCount() - 1 - this.loopView.initPosition)
                        * itemHeight)) {
                    this.loopView.totalScrollY = (int) ((float) (this.loopView.getItemsCount() - 1 - this.loopView.initPosition)
                            * itemHeight);
                    this.loopView.handler.sendEmptyMessage(1000);
                }
            }
            this.loopView.cancelFuture();
            this.loopView.handler.sendEmptyMessage(3000);
        } else {
            this.loopView.totalScrollY = this.loopView.totalScrollY + this.realOffset;
            this.loopView.handler.sendEmptyMessage(1000);
            this.realTotalOffset = this.realTotalOffset - this.realOffset;
        }
    }
}
