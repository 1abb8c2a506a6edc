/*
 * Binds MyDuelActivity's empty_view field to the required ImageView in the source view and clears
 * it again in unbind. A second unbind throws IllegalStateException, because the first call sets
 * target to null.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyDuelActivity_ViewBinding implements Unbinder {
    private MyDuelActivity target;

    @UiThread
    public MyDuelActivity_ViewBinding(MyDuelActivity target, View source) {
        this.target = target;

        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyDuelActivity target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.empty_view = null;
    }
}
