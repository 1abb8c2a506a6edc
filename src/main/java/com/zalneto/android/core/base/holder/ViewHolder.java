/*
 * Base holder whose constructor accepts a view but stores nothing from it.
 */
package com.zalneto.android.core.base.holder;

import android.view.View;

public class ViewHolder {
    public ViewHolder(View view) {
    }
}
