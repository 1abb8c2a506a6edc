package com.view.viewpager_indicator.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: makes its view once, then binds the item at a position to it.
 */
public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
