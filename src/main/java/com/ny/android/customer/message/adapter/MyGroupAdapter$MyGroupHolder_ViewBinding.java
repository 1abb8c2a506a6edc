/*
 * Binds the two text views of a MyGroupAdapter.MyGroupHolder from its item view and clears them
 * again on unbind. unbind may run only once: it nulls target, so a second call finds it null and
 * throws.
 */
package com.ny.android.customer.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyGroupAdapter$MyGroupHolder_ViewBinding implements Unbinder {
    private MyGroupAdapter.MyGroupHolder target;

    @UiThread
    public MyGroupAdapter$MyGroupHolder_ViewBinding(MyGroupAdapter.MyGroupHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if source lacks either id, so the row layout must contain
        // both views.
        target.fmgGroupName = Utils.findRequiredViewAsType(source, R.id.fmg_group_name, "field 'fmgGroupName'", TextView.class);
        target.fmgGroupDesc = Utils.findRequiredViewAsType(source, R.id.fmg_group_desc, "field 'fmgGroupDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGroupAdapter.MyGroupHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmgGroupName = null;
        target.fmgGroupDesc = null;
    }
}
