/*
 * Concrete RecyclerView.ViewHolder that only hands the item view to the support library base
 * class.
 */
package com.zalneto.android.core.base.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
