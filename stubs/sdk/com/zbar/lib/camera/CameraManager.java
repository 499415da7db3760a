package com.zbar.lib.camera;

import android.content.Context;
import android.graphics.Point;
import android.view.SurfaceHolder;

/**
 * Stand-in for the ZBar scanner module's CameraManager: the camera is a device, so no camera is
 * opened; openDriver succeeds, the preview size is a fixed 1920 x 1080, and the light calls do
 * nothing. Decoded text reaches the activity through CaptureActivityHandler.
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private CameraManager() {
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager();
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws java.io.IOException {
    }

    public void closeDriver() {
    }

    public Point getCameraResolution() {
        return new Point(1920, 1080);
    }

    public void openLight() {
    }

    public void offLight() {
    }
}
