package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption. Only the scan span changes what the
 * stand-in client does (a fix every scanSpan ms when it is at least 1000); the other settings have
 * no effect without a device.
 */
public class LocationClientOption {

    int scanSpan;

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
