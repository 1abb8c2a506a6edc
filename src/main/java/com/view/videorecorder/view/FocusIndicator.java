/*
 * A view with two chained runnables: EndAction schedules Disappear 200 ms later on this view, and
 * Disappear removes the background and resets mState to 0.
 */
package com.view.videorecorder.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 聚焦
 */
public class FocusIndicator extends View {
	private int mState;
	private Runnable mDisappear = new Disappear();
	private Runnable mEndAction = new EndAction();

	public FocusIndicator(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	private class Disappear implements Runnable {
		@Override
		public void run() {
			setBackgroundDrawable(null);
			// State 0 is the value the indicator holds once hidden.
			mState = 0;
		}
	}

	private class EndAction implements Runnable {
		@Override
		public void run() {
			// Keep the focus indicator for some time.
			postDelayed(mDisappear, 200);
		}
	}
}
