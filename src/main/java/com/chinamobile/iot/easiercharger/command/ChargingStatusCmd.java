/*
 * A "chargingStatus" request holding one token; the constructor always replaces the empty-string
 * default with the value it is given.
 */
package com.chinamobile.iot.easiercharger.command;

/**
 * 充电状态查询解锁请求
 */
public class ChargingStatusCmd {
    private String cmd = "chargingStatus";
    private final ParamBean params = new ParamBean();

    public ChargingStatusCmd(String token) {
        params.token = token;
    }

    private static class ParamBean {
        private String token = "";
    }
}
