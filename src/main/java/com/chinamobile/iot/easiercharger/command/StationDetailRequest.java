/*
 * Builds a station detail request from a station id and a coordinate pair, all kept as strings.
 */
package com.chinamobile.iot.easiercharger.command;

public class StationDetailRequest {
    private String cmd = "stationDetailSearch";

    public StationDetailRequest(String staid, String lng, String lat) {
        this.params = new ParamBean();
        this.params.staid = staid;
        this.params.lng = lng;
        this.params.lat = lat;
    }

    private static class ParamBean {
        /**
         * The constructor always overwrites the empty default, even with null.
         */
        private String staid = "";
        private String lng;
        private String lat;

    }

    private ParamBean params;
}
