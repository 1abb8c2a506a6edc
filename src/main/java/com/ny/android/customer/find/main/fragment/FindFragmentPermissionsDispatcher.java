/*
 * Gates two actions of FindFragment behind Android runtime permissions. Location setup needs both
 * fine and coarse location, and the QR scan needs the camera. Each WithPermissionCheck method runs
 * its action at once when the permissions are already held; otherwise the fragment requests them
 * under that action's request code. The fragment must forward its permission results to
 * onRequestPermissionsResult, which matches the code and runs the action only when the results
 * verify as granted. For the camera, a refusal is split into a rationale path, a never-ask-again
 * path and a plain-denial path.
 */
package com.ny.android.customer.find.main.fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FindFragmentPermissionsDispatcher {

    /**
     * Request codes tell onRequestPermissionsResult which action a result belongs to, so 3 and 4
     * must stay distinct from each other and from any other codes the fragment requests with.
     */
    private static final int REQUEST_INITLOCATION = 3;

    private static final String[] PERMISSION_INITLOCATION = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};


    private static final int REQUEST_STARTSCANQRCODEACTIVITY = 4;

    private static final String[] PERMISSION_STARTSCANQRCODEACTIVITY = {"android.permission.CAMERA"};

    static void initLocationWithPermissionCheck( FindFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_INITLOCATION)) {
            target.initLocation();
        } else {
            // Location has no rationale step, and onRequestPermissionsResult ignores a denied
            // location request.
            target.requestPermissions(PERMISSION_INITLOCATION, REQUEST_INITLOCATION);
        }
    }

    static void startScanQrCodeActivityWithPermissionCheck( FindFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTSCANQRCODEACTIVITY)) {
            target.startScanQrCodeActivity();
        } else {
            // A true result here means the user refused before without choosing never-ask-again,
            // so the fragment gets a chance to explain first and calls proceed() on the request
            // object to ask again.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
                target.startAgainScanQrCodeActivity(new FindFragmentStartScanQrCodeActivityPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_STARTSCANQRCODEACTIVITY, REQUEST_STARTSCANQRCODEACTIVITY);
            }
        }
    }

    static void onRequestPermissionsResult( FindFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_INITLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.initLocation();
                }
                break;
            case REQUEST_STARTSCANQRCODEACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startScanQrCodeActivity();
                } else {
                    // After a denial, a false rationale flag means the system will no longer show
                    // the dialog, so this case counts as never-ask-again rather than a plain
                    // denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTSCANQRCODEACTIVITY)) {
                        target.onCameraNeverAskAgain();
                    } else {
                        target.onCameraDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class FindFragmentStartScanQrCodeActivityPermissionRequest implements PermissionRequest {

        /**
         * Held weakly so a pending rationale request does not keep a destroyed fragment alive;
         * proceed() does nothing once the fragment is collected.
         */
        private final WeakReference<FindFragment> weakTarget;

        private FindFragmentStartScanQrCodeActivityPermissionRequest( FindFragment target) {
            this.weakTarget = new WeakReference<FindFragment>(target);
        }

        @Override
        public void proceed() {
            FindFragment target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTSCANQRCODEACTIVITY, REQUEST_STARTSCANQRCODEACTIVITY);
        }
    }
}
