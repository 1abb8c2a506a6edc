/*
 * Gates two PhotoPickerFragment actions, loading photo directories and launching the camera,
 * behind the camera and external-storage runtime permissions. Each ...WithPermissionCheck call
 * runs the action at once when all three permissions are held. Otherwise it asks the fragment to
 * request them under that action's own request code. The fragment must pass its permission result
 * to onRequestPermissionsResult, which runs the action only when PermissionUtils.verifyPermissions
 * accepts the results. The photo-directory path keeps its Bundle in a static pending request so it
 * can be replayed after the dialog; the camera path takes no arguments and calls the fragment
 * directly.
 */
package com.view.photopicker.fragment;

import android.Manifest;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PhotoPickerFragmentPermissionsDispatcher {

    private static final int REQUEST_GETPHOTODIRS = 6;

    private static final String[] PERMISSION_GETPHOTODIRS = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * One static slot shared by every fragment instance, so a second request made before the first
     * result arrives replaces the first.
     */
    private static GrantableRequest PENDING_GETPHOTODIRS;

    private static final int REQUEST_LAUNCHCAMERA = 7;

    private static final String[] PERMISSION_LAUNCHCAMERA = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void getPhotoDirsWithPermissionCheck(PhotoPickerFragment target, Bundle mediaStoreArgs) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_GETPHOTODIRS)) {
            target.getPhotoDirs(mediaStoreArgs);
        } else {
            // Stored before requesting so the same Bundle can be passed to getPhotoDirs once the
            // result comes back.
            PENDING_GETPHOTODIRS = new PhotoPickerFragmentGetPhotoDirsPermissionRequest(target, mediaStoreArgs);
            target.requestPermissions(PERMISSION_GETPHOTODIRS, REQUEST_GETPHOTODIRS);
        }
    }

    static void launchCameraWithPermissionCheck(PhotoPickerFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_LAUNCHCAMERA)) {
            target.launchCamera();
        } else {
            target.requestPermissions(PERMISSION_LAUNCHCAMERA, REQUEST_LAUNCHCAMERA);
        }
    }

    static void onRequestPermissionsResult(PhotoPickerFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GETPHOTODIRS:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_GETPHOTODIRS != null) {
                        PENDING_GETPHOTODIRS.grant();
                    }
                }
                // Cleared whether or not the permissions were granted, so a denied request is
                // never replayed later with stale arguments.
                PENDING_GETPHOTODIRS = null;
                break;
            case REQUEST_LAUNCHCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.launchCamera();
                }
                break;
            default:
                break;
        }
    }

    private static final class PhotoPickerFragmentGetPhotoDirsPermissionRequest implements GrantableRequest {

        /**
         * Held weakly so the static pending request does not keep a destroyed fragment alive; if
         * it has been collected, proceed and grant do nothing.
         */
        private final WeakReference<PhotoPickerFragment> weakTarget;

        private final Bundle mediaStoreArgs;

        private PhotoPickerFragmentGetPhotoDirsPermissionRequest(PhotoPickerFragment target, Bundle mediaStoreArgs) {
            this.weakTarget = new WeakReference<>(target);
            this.mediaStoreArgs = mediaStoreArgs;
        }

        /**
         * Repeats the same permission request under the same code, so its result again reaches the
         * photo-directory branch.
         */
        @Override
        public void proceed() {
            PhotoPickerFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.requestPermissions(PERMISSION_GETPHOTODIRS, REQUEST_GETPHOTODIRS);
        }

        @Override
        public void grant() {
            PhotoPickerFragment target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.getPhotoDirs(mediaStoreArgs);
        }
    }
}
