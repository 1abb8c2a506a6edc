/*
 * Builds its children from a TagAdapter on each setAdapter call. Each tag view gets a click
 * listener that reports the tag's position to the current OnTagClickListener.
 */
package com.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout filled from a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes the old tags first, so the children are exactly the adapter's views in adapter
     * order. The adapter is read only here, so a later data change needs another setAdapter call.
     */
    public void setAdapter(TagAdapter<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = getTagView(adapter, i);
            tag.setOnClickListener(v -> {
                // The listener is read at click time, so setOnTagClickListener works before or
                // after setAdapter. The boolean it returns is ignored.
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    private <T> View getTagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        /**
         * Returns true when the tap was handled.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
