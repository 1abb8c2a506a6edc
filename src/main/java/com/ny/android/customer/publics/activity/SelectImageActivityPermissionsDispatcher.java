/*
 * Runs SelectImageActivity's camera and photo-album actions only after runtime permissions are
 * granted. Each check method runs its action at once if every listed permission is already held.
 * If not, it requests them under its own request code. The activity must pass its permission
 * results to onRequestPermissionsResult, which matches the code and runs the action only when
 * every permission was granted.
 */
package com.ny.android.customer.publics.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SelectImageActivityPermissionsDispatcher {
  private static final String[] PERMISSION_LAUNCHTAKEPICTURE = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_LAUNCHTAKEPICTURE = 11;

  private static final String[] PERMISSION_LAUNCHPHOTOALBUM = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_LAUNCHPHOTOALBUM = 10;

  static void launchTakePictureWithPermissionCheck(SelectImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHTAKEPICTURE)) {
      target.launchTakePicture();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHTAKEPICTURE, REQUEST_LAUNCHTAKEPICTURE);
    }
  }

  static void launchPhotoAlbumWithPermissionCheck(SelectImageActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LAUNCHPHOTOALBUM)) {
      target.launchPhotoAlbum();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_LAUNCHPHOTOALBUM, REQUEST_LAUNCHPHOTOALBUM);
    }
  }

  /**
   * If the camera is refused, target.onDenied() runs; if the album is refused, nothing happens.
   * Unknown request codes are ignored.
   */
  static void onRequestPermissionsResult(SelectImageActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LAUNCHTAKEPICTURE:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.launchTakePicture();
      } else {
        target.onDenied();
      }
      break;
      case REQUEST_LAUNCHPHOTOALBUM:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.launchPhotoAlbum();
      }
      break;
      default:
      break;
    }
  }
}
