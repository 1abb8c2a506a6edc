/*
 * Finds PublicWebviewActivity's progress bar and web view in the source view by resource id and
 * assigns them to its fields. unbind sets those same two fields to null. No click handlers are
 * bound, so the target is the only state kept here.
 */
package com.ny.android.customer.publics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for PublicWebviewActivity. unbind clears what the constructor set.
 */
public class PublicWebviewActivity_ViewBinding implements Unbinder {
    private PublicWebviewActivity target;

    @UiThread
    public PublicWebviewActivity_ViewBinding(final PublicWebviewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a ProgressBar, so
        // the layout must contain both views.
        target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.public_web_view_progress, "field 'webViewProgressBar'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicWebviewActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewProgressBar = null;
        target.webview = null;
    }
}
