/*
 * Binds ClubMapActivity's map view and its drive, bus and walk radio buttons from the inflated
 * layout. All three buttons send clicks to the same onClick, so the activity must tell them apart
 * by the view it receives. The constructor stores the target and each clickable view. unbind uses
 * them to null the target's fields and remove the listeners, and it may run only once per binding.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ny.android.customer.R;

/**
 * Butter Knife binding for ClubMapActivity. unbind clears what the constructor set.
 */
public class ClubMapActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind can be detected.
     */
    private ClubMapActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View driveView;
    private View busView;
    private View walkView;

    @UiThread
    public ClubMapActivity_ViewBinding(final ClubMapActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if bmapView is missing or is not a MapView. A layout
        // without the map fails here, not later as a null field.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        // One lookup serves both the typeDrive field and the click listener. The description
        // string appears in the exception text if the id is absent.
        View view = Utils.findRequiredView(source, R.id.drive, "field 'typeDrive' and method 'onClick'");
        target.typeDrive = Utils.castView(view, R.id.drive, "field 'typeDrive'", RadioButton.class);
        driveView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onClick does not fire twice for
        // a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bus, "field 'typeBus' and method 'onClick'");
        target.typeBus = Utils.castView(view, R.id.bus, "field 'typeBus'", RadioButton.class);
        busView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.walk, "field 'typeWalk' and method 'onClick'");
        target.typeWalk = Utils.castView(view, R.id.walk, "field 'typeWalk'", RadioButton.class);
        walkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field, so the rest of unbind can still
        // reach the activity.
        ClubMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.typeDrive = null;
        target.typeBus = null;
        target.typeWalk = null;

        // Removing the listener breaks the reference from the view back to the activity through
        // the anonymous listener.
        driveView.setOnClickListener(null);
        driveView = null;
        busView.setOnClickListener(null);
        busView = null;
        walkView.setOnClickListener(null);
        walkView = null;
    }
}
