/*
 * Returns the device model name and the Android release version string, both read from Build.
 */
package com.chinamobile.iot.easiercharger.util;

import android.os.Build;

/**
 * 设备相关信息
 */

public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }
}
