/*
 * Callback for a long click on an item view at a given position.
 */
package com.zalneto.android.core.base.listener;

import android.view.View;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);

}
