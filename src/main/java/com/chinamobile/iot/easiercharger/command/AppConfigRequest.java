/*
 * A fixed "getConfig" request whose params is an empty object, so it carries no arguments.
 */
package com.chinamobile.iot.easiercharger.command;

/**
 * 获取APP配置(Config)请求
 *
 */
public class AppConfigRequest {
    private String cmd = "getConfig";
    private ParamBean params = new ParamBean();

    private static class ParamBean {
    }
}
