/*
 * Runs the capture screen's camera permission through a check, request and result cycle. The
 * activity first calls requestCameraPermissionWithCheck, which either runs requestCameraPermission
 * at once or asks the system with request code 0. The activity must then forward its permission
 * result here, where code 0 leads to the granted, denied or never-ask-again callback on the same
 * activity.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CaptureActivityPermissionsDispatcher {

    private static final int REQUEST_REQUESTCAMERAPERMISSION = 0;

    private static final String[] PERMISSION_REQUESTCAMERAPERMISSION = new String[]{"android.permission.CAMERA"};

    /**
     * 私有化构造函数
     */
    private CaptureActivityPermissionsDispatcher() {

    }

    /**
     * 请求摄像头权限
     */
    static void requestCameraPermissionWithCheck(CaptureActivity target) {
        // If the camera is already granted, no system dialog is shown and the guarded action runs
        // immediately.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
            target.requestCameraPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION);
        }

    }

    /**
     * 权限请求回调
     */
    static void onRequestPermissionsResult(CaptureActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTCAMERAPERMISSION:
                // For apps targeting below Android 6.0 the grant array is not relied on: the
                // actual permission state decides, and a missing permission goes straight to
                // onCameraDenied.
                if ((PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M) && !PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
                    target.onCameraDenied();
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.requestCameraPermission();
                    } else {
                        // Example: grantResults {PERMISSION_DENIED} with no rationale to show
                        // leads to onCameraNeverAskAgain; if a rationale should be shown,
                        // onCameraDenied runs instead.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTCAMERAPERMISSION)) {
                            target.onCameraNeverAskAgain();
                        } else {
                            target.onCameraDenied();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
