package com.ny.android.customer;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the update checks only while write-storage permission is held; otherwise requests it and
 * resumes from onRequestPermissionsResult.
 */
@SuppressWarnings("all")
final class SNKMainActivityPermissionsDispatcher {
  private static final String[] PERMISSION_UPDATAAPP = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_UPDATAPATCHAPP = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Both checks need the same permission but use different codes, 8 and 9, so each result runs the
   * right check.
   */
  private static final int REQUEST_UPDATAAPP = 8;

  private static final int REQUEST_UPDATAPATCHAPP = 9;

  private SNKMainActivityPermissionsDispatcher() {
  }

  static void updataAppWithPermissionCheck(@NonNull SNKMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATAAPP)) {
      target.updataApp();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_UPDATAAPP, REQUEST_UPDATAAPP);
    }
  }

  static void updataPatchAppWithPermissionCheck(@NonNull SNKMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATAPATCHAPP)) {
      target.updataPatchApp();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_UPDATAPATCHAPP, REQUEST_UPDATAPATCHAPP);
    }
  }


  static void onRequestPermissionsResult(@NonNull SNKMainActivity target, int requestCode,
      @NonNull int[] grantResults) {
    // If permission is denied, or the code is unknown, nothing runs.
    switch (requestCode) {
      case REQUEST_UPDATAAPP:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.updataApp();
        }
        break;

      case REQUEST_UPDATAPATCHAPP:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.updataPatchApp();
        }
        break;

      default:
        break;
    }
  }


}
