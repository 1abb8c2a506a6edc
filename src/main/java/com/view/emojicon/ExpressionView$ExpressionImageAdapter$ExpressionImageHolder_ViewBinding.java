/*
 * Butter Knife binding for the emoticon grid cell holder. The constructor looks up iv_id and tv_id
 * in the item view and assigns them to the holder, throwing if either is missing or of the wrong
 * type, and unbind nulls both fields.
 */
package com.view.emojicon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ExpressionView$ExpressionImageAdapter$ExpressionImageHolder_ViewBinding implements Unbinder {
    private ExpressionView.ExpressionImageAdapter.ExpressionImageHolder target;

    @UiThread
    public ExpressionView$ExpressionImageAdapter$ExpressionImageHolder_ViewBinding(ExpressionView.ExpressionImageAdapter.ExpressionImageHolder target, View source) {
        this.target = target;

        target.iv_id = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'iv_id'", ImageView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpressionView.ExpressionImageAdapter.ExpressionImageHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_id = null;
        target.tv_id = null;
    }
}
