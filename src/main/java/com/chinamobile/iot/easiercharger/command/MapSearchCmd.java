/*
 * A "mapSearchOther" request carrying lat and lng as strings, an int radius, and keywords.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 按关键字查询经纬度附近的站点
 *
 */
public class MapSearchCmd {
    @SerializedName("cmd")
    private String cmd = "mapSearchOther";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    public MapSearchCmd(String lat, String lng, int radius, String keywords) {
        params.lat = lat;
        params.lng = lng;
        params.radius = radius;
        params.keywords = keywords;
    }

    private static class ParamBean {
        @SerializedName("lat")
        private String lat ;
        @SerializedName("lng")
        private String lng ;
        /**
         * The constructor always replaces the 100 default with its radius argument.
         */
        @SerializedName("radius")
        private int radius = 100;
        private String keywords;
    }
}
