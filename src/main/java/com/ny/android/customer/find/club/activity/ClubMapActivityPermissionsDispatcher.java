/*
 * Holds the location permission check for ClubMapActivity as static helpers only; the private
 * constructor keeps it from being instantiated. The activity calls initLocationWithPermissionCheck
 * first. Unless it has both permissions already, it must pass its own onRequestPermissionsResult
 * arguments on to onRequestPermissionsResult here, because that is the only later path that
 * reaches initLocation.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Starts location only while the location permissions are held; otherwise requests them and
 * starts it from onRequestPermissionsResult once granted.
 */
final class ClubMapActivityPermissionsDispatcher {
    /**
     * Both entries are checked together. hasSelfPermissions is true only when every entry is
     * granted, so holding just coarse location still leads to a request.
     */
    private static final String[] PERMISSION_INITLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    /**
     * The switch below matches this code. Any other permission request made by the activity needs
     * a different code, or its result would start location here.
     */
    private static final int REQUEST_INITLOCATION = 0;

    private ClubMapActivityPermissionsDispatcher() {
    }

    static void initLocationWithPermissionCheck(@NonNull ClubMapActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else {
            // The result arrives asynchronously in the activity. Nothing in this branch calls
            // initLocation.
            ActivityCompat.requestPermissions(target, PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    static void onRequestPermissionsResult(@NonNull ClubMapActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOCATION:
                // verifyPermissions needs every grant result to be granted. If either permission
                // is denied, initLocation is skipped and nothing asks again.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                }
                break;
            default:
                break;
        }
    }
}
