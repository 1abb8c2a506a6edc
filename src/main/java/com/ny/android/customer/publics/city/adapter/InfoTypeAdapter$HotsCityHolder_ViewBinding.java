/*
 * Butter Knife binding for InfoTypeAdapter.HotsCityHolder: the constructor looks up the required
 * TextView by id in the item view and stores it on the holder, and unbind clears that reference.
 * unbind is single-use, because target is nulled on the first call and a second call throws
 * IllegalStateException.
 */
package com.ny.android.customer.publics.city.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class InfoTypeAdapter$HotsCityHolder_ViewBinding implements Unbinder {
    private InfoTypeAdapter.HotsCityHolder target;

    @UiThread
    public InfoTypeAdapter$HotsCityHolder_ViewBinding(InfoTypeAdapter.HotsCityHolder target, View source) {
        this.target = target;

        // Fails with an error naming the field if the layout has no view with this id or that view
        // is not a TextView.
        target.text_frame_orange_15 = Utils.findRequiredViewAsType(source, R.id.text_frame_orange_15, "field 'text_frame_orange_15'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InfoTypeAdapter.HotsCityHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view field so that a repeated unbind hits the exception above.
        this.target = null;

        target.text_frame_orange_15 = null;
    }
}
