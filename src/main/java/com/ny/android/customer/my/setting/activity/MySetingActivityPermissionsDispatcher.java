/*
 * Runs the activity's update check only once both storage permissions are held, asking for them
 * when missing and resuming the check from the permission result.
 */
package com.ny.android.customer.my.setting.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MySetingActivityPermissionsDispatcher {
    private static final String[] PERMISSION_CHECKUPDATE = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void checkUpdateWithPermissionCheck(MySetingActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CHECKUPDATE)) {
            target.checkUpdate();
        } else {
            // Request code 5 ties this request to the matching case in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_CHECKUPDATE, 5);
        }

    }

    static void onRequestPermissionsResult(MySetingActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 5:
                // Continues only if every requested permission was granted; a denial does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkUpdate();
                }
            default:
        }
    }
}
