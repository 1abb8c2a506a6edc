/*
 * Binds the take-picture, photo-album and cancel views of SelectImageActivity to its
 * onViewClicked, and undoes this in unbind. No activity fields are assigned. Each view is kept
 * here only so unbind can detach its listener. The target is nulled on unbind, so a second call
 * throws.
 */
package com.ny.android.customer.publics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

/**
 * Butter Knife binding for SelectImageActivity. unbind clears what the constructor set.
 */
public class SelectImageActivity_ViewBinding implements Unbinder {
    private SelectImageActivity target;

    private View siTakePictureView;
    private View siPhotoAlbumView;
    private View siCancelView;

    @UiThread
    public SelectImageActivity_ViewBinding(final SelectImageActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks this id, and the description string names the handler method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.si_take_picture, "method 'onViewClicked'");
        siTakePictureView = view;
        // The debouncing listener drops a second tap that arrives before the main thread
        // re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share onViewClicked, which switches on the view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_photo_album, "method 'onViewClicked'");
        siPhotoAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_cancel, "method 'onViewClicked'");
        siCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectImageActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each listener references the activity, so it is removed before the view reference is
        // dropped.
        siTakePictureView.setOnClickListener(null);
        siTakePictureView = null;
        siPhotoAlbumView.setOnClickListener(null);
        siPhotoAlbumView = null;
        siCancelView.setOnClickListener(null);
        siCancelView = null;
    }
}
