/*
 * Assigns SNKWelcomeActivity's background image field from the view with that id in the given
 * layout, and clears it in unbind. unbind may run once; a second call throws because target is
 * nulled first.
 */
package com.ny.android.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class SNKWelcomeActivity_ViewBinding implements Unbinder {
    private SNKWelcomeActivity target;

    @UiThread
    public SNKWelcomeActivity_ViewBinding(SNKWelcomeActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or holds another view type there.
        target.welcome_bg = Utils.findRequiredViewAsType(source, R.id.welcome_bg, "field 'welcome_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SNKWelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcome_bg = null;
    }
}
