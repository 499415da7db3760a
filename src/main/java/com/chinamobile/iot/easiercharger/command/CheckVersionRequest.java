/*
 * An "appUpdate" request that takes no arguments; its only parameter, osType, is fixed to
 * "android", so every instance is identical.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * app更新信息请求
 *
 */
public class CheckVersionRequest {
    @SerializedName("cmd")
    private String cmd = "appUpdate";
    @SerializedName("params")
    private ParamBean params = new ParamBean();

    private static class ParamBean {
        @SerializedName("osType")
        private String osType = "android";
    }
}
