/*
 * Base holder for RecyclerView list items; its constructor binds the subclass's
 * ButterKnife-annotated view fields to the given item view.
 */
package com.ny.android.customer.base.holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * list item holder基类
 */
public class RecyclerViewHolder extends com.zalneto.android.core.base.holder.RecyclerViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
