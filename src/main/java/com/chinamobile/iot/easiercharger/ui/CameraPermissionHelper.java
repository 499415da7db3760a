/*
 * Runs the camera permission flow for CaptureActivity. requestCameraPermission goes straight on
 * through onPreviewStopped when the camera permission is already held, and otherwise asks the
 * system with request code 0. The activity must then pass the system's answer to
 * onCameraPermissionResult, which routes it to onPreviewStopped, showCameraNeverAsk or
 * showCameraDenied.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {
    private static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    static void requestCameraPermission(CaptureActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
            activity.onPreviewStopped();
        } else {
            ActivityCompat.requestPermissions(activity, cameraPermissions, 0);
        }
    }

    static void onCameraPermissionResult(CaptureActivity activity,
                                         int requestCode, int[] grantResults) {
        // Results for any other request code are ignored, so this 0 must stay equal to the code
        // passed in requestCameraPermission.
        if (requestCode == 0) {
            // targets below 23 are checked against the permissions actually held
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
                activity.showCameraDenied();
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onPreviewStopped();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, cameraPermissions)) {
                // denied with "never ask again"
                activity.showCameraNeverAsk();
            } else {
                activity.showCameraDenied();
            }
        }
    }
}
