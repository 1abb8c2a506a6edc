/*
 * Looks up the search-bar container and the nickname EditText in the inflated view and assigns
 * them to FindFriendsActivity's bound fields; unbind sets both back to null. Each lookup requires
 * a view with that id and type to exist in the layout, otherwise binding fails.
 */
package com.ny.android.customer.my.social.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class FindFriendsActivity_ViewBinding implements Unbinder
{
    private FindFriendsActivity target;

    @UiThread
    public FindFriendsActivity_ViewBinding(FindFriendsActivity target, View source)
    {
        this.target = target;

        // Both views must be present in im_find_friends, because initView uses them right after
        // binding.
        target.iff_search_linea = Utils.findRequiredViewAsType(source, R.id.iff_search_linea, "field 'iff_search_linea'", LinearLayout.class);
        target.iff_edit = Utils.findRequiredViewAsType(source, R.id.iff_edit, "field 'iff_edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FindFriendsActivity target = this.target;
        // Because target is nulled on the first unbind, calling it again throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iff_search_linea = null;
        target.iff_edit = null;
    }
}
