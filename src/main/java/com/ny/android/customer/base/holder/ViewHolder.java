/*
 * Base list item holder whose constructor binds the subclass's ButterKnife-annotated fields to the
 * passed view.
 */
package com.ny.android.customer.base.holder;

import android.view.View;

import butterknife.ButterKnife;

/**
 * list item holder基类
 */
public class ViewHolder extends com.zalneto.android.core.base.holder.ViewHolder {
    public ViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
