/*
 * Builds a request for the plugs of one station, identified by its id string.
 */
package com.chinamobile.iot.easiercharger.command;

public class StationPlugsRequest {
    private String cmd = "plugDetailSearch";

    public StationPlugsRequest(String staid) {
        this.params = new ParamBean();
        this.params.staid = staid;
    }

    private static class ParamBean {
        private String staid = "";

    }

    private ParamBean params;
}
