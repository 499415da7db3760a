/*
 * Builds the request to stop charging at a plug, holding only the token and the plug number.
 */
package com.chinamobile.iot.easiercharger.command;

public class StopChargeRequest {
    private String cmd = "chargingStop";

    public StopChargeRequest(String token, String pgnum) {
        this.params = new ParamBean();
        this.params.token = token;
        this.params.pgnum = pgnum;
    }

    private static class ParamBean {
        private String token;
        private String pgnum;
    }

    private ParamBean params;
}
