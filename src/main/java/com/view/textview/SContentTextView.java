/*
 * A text view that adds fixed extra line spacing, filters its own clicks, keeps its content pinned
 * at the origin, and cuts text to its max-lines limit with a trailing ellipsis. Touch events other
 * than moves go to the movement method first and then to the base view. While the base view
 * handles them, ignoreSpannableClick() reads true. setOnClickListener stores the caller's listener
 * and registers this view in its place, so onClick can drop the one click armed by
 * preventNextClick().
 */
package com.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalneto.android.core.util.DipUtil;

public class SContentTextView extends AppCompatTextView implements View.OnClickListener{
	private OnClickListener clickListener;
	private boolean ignoreSpannableClick;
	private boolean preventClick;

	public SContentTextView(Context context) {
		super(context);
		initView();
	}

	public SContentTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SContentTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView(){
		// Adds 5 converted by DipUtil.dip2px between lines; the multiplier of 1.0 leaves the
		// font's own line height unscaled. Every constructor runs this.
		setLineSpacing(DipUtil.dip2px(getContext(), 5.0f), 1.0f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean ret;
		// Move events reach neither the movement method nor the base view, and returning false
		// reports them as unhandled.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			ret = false;
		} else {
			if (getMovementMethod() != null){
				// The movement method sees the event before the base view's click handling runs,
				// so spans such as links can react first.
				getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
			}
			// The flag is true only for the duration of super.onTouchEvent and is reset right
			// after it.
			ignoreSpannableClick = true;
			ret = super.onTouchEvent(event);
			ignoreSpannableClick = false;
		}
		return ret;
	}

	public boolean ignoreSpannableClick(){
		return ignoreSpannableClick;
	}

	public void preventNextClick(){
		preventClick = true;
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		clickListener = l;
		super.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An armed click is swallowed once and the flag is cleared, so the following click reaches
		// the stored listener again.
		if (preventClick){
			preventClick = false;
		}else{
			if (clickListener != null){
				clickListener.onClick(v);
			}
		}
	}

	@Override
	protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
		super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
		// Any scroll is reset at once, so the content never shows scrolled.
		scrollTo(0, 0);
	}


	@Override
	protected void onDraw(Canvas canvas) {
		if (getLayout().getLineCount() >= TextViewCompat.getMaxLines(SContentTextView.this)) {
			int lastCharDown = getLayout().getLineVisibleEnd(TextViewCompat.getMaxLines(SContentTextView.this) - 1);
			CharSequence text = getText();
			if (text.length() > lastCharDown) {
				SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text.subSequence(0, lastCharDown - 1));
				builder.append("…");
				this.setText(builder);
			}
		}
		super.onDraw(canvas);
	}

	public void setLineSpacing(int px){
		// The int goes through DipUtil.dip2px before use, the same conversion initView applies to
		// its 5.
		setLineSpacing(DipUtil.dip2px(getContext(), px), 1.0f);
	}
}
