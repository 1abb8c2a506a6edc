/*
 * Connects ClubFeedBackActivity's single text field to its view in a given root view. unbind
 * clears it and may run only once; a second call throws IllegalStateException.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class ClubFeedBackActivity_ViewBinding implements Unbinder {

    private ClubFeedBackActivity target;

    @UiThread
    public ClubFeedBackActivity_ViewBinding(ClubFeedBackActivity target, View source) {
        this.target = target;

        // Fails with the quoted field name if the id is missing or is not an EditText.
        target.club_feedback_edit = Utils.findRequiredViewAsType(source, R.id.club_feedback_edit, "field 'club_feedback_edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubFeedBackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes it the guard against a second unbind.
        this.target = null;

        target.club_feedback_edit = null;
    }

}
