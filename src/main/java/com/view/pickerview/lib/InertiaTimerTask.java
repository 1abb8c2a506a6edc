/*
 * Runs one deceleration step of a fling on a WheelView and is scheduled repeatedly by a timer. The
 * first run clamps the starting velocity to ±2000. Each run moves totalScrollY by a hundredth of
 * the velocity, reduces the speed by 20, and sends message 1000 to the wheel's handler. Once the
 * speed is at most 20, it cancels the scheduled task and sends 2000 instead.
 */
package com.view.pickerview.lib;

import java.util.TimerTask;

/**
 *
 * 惯性滚动实现
 */
final class InertiaTimerTask extends TimerTask {
    /**
     * Integer.MAX_VALUE as a float marks that the starting velocity has not been taken yet.
     */
    float remainingVelocity = 2147483647F;
    final float velocityY;
    final WheelView loopView;

    InertiaTimerTask(WheelView loopview, float velocityY) {
        super();
        this.loopView = loopview;
        this.velocityY = velocityY;
    }

    public final void run() {
        if (this.remainingVelocity == 2147483647F) {
            if (Math.abs(this.velocityY) > 2000F) {
                if (this.velocityY > 0.0F) {
                    this.remainingVelocity = 2000F;
                } else {
                    this.remainingVelocity = -2000F;
                }
            } else {
                this.remainingVelocity = this.velocityY;
            }
        }
        if (Math.abs(this.remainingVelocity) >= 0.0F && Math.abs(this.remainingVelocity) <= 20F) {
            this.loopView.cancelFuture();
            this.loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // For example, a velocity of 2000 gives 10 * 2000 / 1000 = 20 pixels this tick, subtracted
        // so a positive velocity lowers totalScrollY.
        int i = (int) ((float) 10 * this.remainingVelocity / 1000F);
        WheelView loopview = this.loopView;
        loopview.totalScrollY = loopview.totalScrollY - i;
        if (!this.loopView.isLoop) {
            // Items are 2.5 text heights tall; the bounds are the offsets of the first and last
            // item measured from initPosition.
            float itemHeight = 2.5F * loopView.maxTextHeight;
            if (this.loopView.totalScrollY <= (int) ((float) (-this.loopView.initPosition) * itemHeight)) {
                // At the first item, 40 drops to 20 after the decrement below, so the next run
                // stops the fling without moving further; the last-item branch mirrors this with
                // -40.
                this.remainingVelocity = 40F;
                this.loopView.totalScrollY = (int) ((float) (-this.loopView.initPosition) * itemHeight);
            } else if (this.loopView.totalScrollY >= (int) ((float) (this.loopView.getItemsCount() - 1 - this.loopView.initPosition) * itemHeight)) {
                this.loopView.totalScrollY = (int) ((float) (this.loopView.getItemsCount() - 1 - this.loopView.initPosition)
                        * itemHeight);
                this.remainingVelocity = -40F;
            }
        }
        // Speed moves 20 toward zero per tick, so a clamped 2000 stops after about 99 runs.
        if (this.remainingVelocity < 0.0F) {
            this.remainingVelocity = this.remainingVelocity + 20F;
        } else {
            this.remainingVelocity = this.remainingVelocity - 20F;
        }
        this.loopView.handler.sendEmptyMessage(1000);
    }
}
