/*
 * Runs the start-up permission flow for StartUpActivity, treating fine location, external storage
 * write and phone state as one group. requestStartUpPermissions moves on through goToHomeDelayed
 * when the whole group is held, and otherwise asks the system with request code 1. The activity
 * must pass the system's answer to onStartUpPermissionResult, which sends it on to
 * goToHomeDelayed, onPermissionNeverAsk or onPermissionDenied.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.Manifest;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartUpPermissionHelper {
    private static final String[] startUpPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Checks the whole group at once: if only location is missing, this returns false just as if
     * all three were missing.
     */
    static boolean hasStartUpPermissions(StartUpActivity activity) {
        return PermissionUtils.hasSelfPermissions(activity, startUpPermissions);
    }

    static void requestStartUpPermissions(StartUpActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, startUpPermissions)) {
            activity.goToHomeDelayed();
        } else {
            // request code 1
            ActivityCompat.requestPermissions(activity,
                    startUpPermissions, 1);
        }
    }

    static void onStartUpPermissionResult(StartUpActivity activity,
                                          int requestCode, int[] grantResults) {
        // Any other request code is ignored, so this must stay equal to the 1 used in
        // requestStartUpPermissions.
        if (requestCode == 1) {
            // targets below 23 are checked against the permissions actually held
            if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                    && !PermissionUtils.hasSelfPermissions(activity, startUpPermissions)) {
                activity.onPermissionDenied();
                return;
            }
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.goToHomeDelayed();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, startUpPermissions)) {
                // denied with "never ask again"
                activity.onPermissionNeverAsk();
            } else {
                activity.onPermissionDenied();
            }
        }
    }
}
