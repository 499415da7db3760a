/*
 * Asks for three permissions at startup and routes the outcome to StartUpActivity: goToHomeDelayed
 * when they are granted, and onPermissionNeverAsk or onPermissionDenied otherwise.
 * requestPermissionWithCheck starts the flow. The activity has to pass its own
 * onRequestPermissionsResult call on to this class, or the answer is never acted on.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Build;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class StartUpActivityPermissionsDispatcher {
  /**
   * Links the system's answer back to this request. onRequestPermissionsResult ignores any other
   * code.
   */
  private static final int REQUEST_REQUESTPERMISSION = 1;

  private static final String[] PERMISSION_REQUESTPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

  private StartUpActivityPermissionsDispatcher() {
  }

  /**
   * If all three permissions are already held, goToHomeDelayed runs at once. Otherwise the
   * system dialog is shown, and the answer arrives in onRequestPermissionsResult with request code
   * 1.
   */
  static void requestPermissionWithCheck(StartUpActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSION)) {
      target.goToHomeDelayed();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_REQUESTPERMISSION, REQUEST_REQUESTPERMISSION);
    }
  }

  static void onRequestPermissionsResult(StartUpActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_REQUESTPERMISSION:
      // With a target SDK below 23 the grant results are not relied on. The current permission
      // state decides instead, and any missing permission counts as a plain denial.
      if ((PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTPERMISSION))) {
          target.onPermissionDenied();
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.goToHomeDelayed();
        } else {
          // If the system will not show a rationale after a refusal, the user has chosen not to be
          // asked again, so onPermissionNeverAsk is called instead of onPermissionDenied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTPERMISSION)) {
            target.onPermissionNeverAsk();
          } else {
            target.onPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
