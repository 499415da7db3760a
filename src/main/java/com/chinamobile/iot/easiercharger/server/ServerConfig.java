package com.chinamobile.iot.easiercharger.server;

/**
 * 服务器相关参数配置
 */

public class ServerConfig {
    /**
     * The host and the port are joined once, when the class loads, to build baseUrl.
     */
    private static final String mServerIP = "api.example";
    private static final String mServerPort = "6443";
    public static final String baseUrl = String.format("https://%s:%s/", mServerIP, mServerPort);
}
