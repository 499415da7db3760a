/*
 * Builds the body of a paged station search. Gson writes cmd and params under the names in
 * @SerializedName. Callers fill params through getParams() before sending.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 按关键字分页查询附近的站点列表
 */
public class ChargerListRequest {
    // "listSearch": the list counterpart of mapSearchOther, named like stationDetailSearch and plugDetailSearch.
    @SerializedName("cmd")
    private String cmd = "listSearch";
    /**
     * Final and created once, so every setter changes this same request; reusing it for the next
     * page keeps the key, location and filters.
     */
    @SerializedName("params")
    private final Params params = new Params();

    public Params getParams() {
        return params;
    }

    public static class Params {
        private String key;
        /**
         * Paging starts at page 1 with 10 stations per page.
         */
        private int currentPage = 1;
        private int itemsPerPage = 10;
        private String lat;
        private String lng;
        /**
         * null asks for every station, true for valid ones only, false for invalid ones.
         */
        private Boolean valid;
        /**
         * Stays 0 unless setRadius is called.
         */
        private int radius;

        public void setKey(String key) {
            this.key = key;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setValid(Boolean valid) {
            this.valid = valid;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }
    }
}
