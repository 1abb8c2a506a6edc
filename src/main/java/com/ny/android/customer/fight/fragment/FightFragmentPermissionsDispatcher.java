/*
 * Puts the camera permission in front of FightFragment's QR scan entry and routes the outcome back
 * to the fragment's callbacks. A check either opens the scanner, shows a rationale through a
 * deferred request object, or asks the system using request code 2. The fragment must forward its
 * permission results to onRequestPermissionsResult for the grant, denial and never-ask-again paths
 * to run.
 */
package com.ny.android.customer.fight.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FightFragmentPermissionsDispatcher {
    /**
     * The request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored.
     */
    private static final int REQUEST_STARTSCANQRCODEACTIVITY = 2;

    private static final String[] PERMISSION_STARTSCANQRCODEACTIVITY = new String[]{"android.permission.CAMERA"};

    static void startScanQrCodeActivityWithPermissionCheck(FightFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTSCANQRCODEACTIVITY)) {
            target.startScanQrCodeActivity();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
                target.startAgainScanQrCodeActivity(new FightFragmentStartScanQrCodeActivityPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_STARTSCANQRCODEACTIVITY, REQUEST_STARTSCANQRCODEACTIVITY);
            }
        }
    }

    static void onRequestPermissionsResult(FightFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTSCANQRCODEACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startScanQrCodeActivity();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class FightFragmentStartScanQrCodeActivityPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale dialog does not keep a destroyed fragment alive.
         * proceed does nothing if the fragment has been collected.
         */
        private final WeakReference<FightFragment> weakTarget;

        private FightFragmentStartScanQrCodeActivityPermissionRequest(FightFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            FightFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTSCANQRCODEACTIVITY, REQUEST_STARTSCANQRCODEACTIVITY);
        }
    }
}
