/*
 * Gates initImView on the RECORD_AUDIO permission. It calls initImView at once when the permission
 * is already granted, otherwise asks the system, and routes the answer back through
 * onRequestPermissionsResult.
 */
package com.ny.android.customer.my.ease.ui;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class EaseChatFragmentPermissionsDispatcher {
  private static final int REQUEST_INITIMVIEW = 1;

  private static final String[] PERMISSION_INITIMVIEW = new String[] {"android.permission.RECORD_AUDIO"};

  private EaseChatFragmentPermissionsDispatcher() {
  }

  static void initImViewWithPermissionCheck(EaseChatFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITIMVIEW)) {
      target.initImView();
    } else {
      target.requestPermissions(
          PERMISSION_INITIMVIEW,
          REQUEST_INITIMVIEW);
    }
  }

  static void onRequestPermissionsResult(EaseChatFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITIMVIEW:
        // verifyPermissions needs every entry of grantResults to be granted; an empty result array
        // counts as denied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.initImView();
        } else {
          // Having no rationale to show after a denial means the user chose never to be asked
          // again, so that case goes to onNeverAskAgain; otherwise denied is called.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITIMVIEW)) {
            target.onNeverAskAgain();
          } else {
            target.denied();
          }
        }
        break;
      default:
        break;
    }
  }
}
