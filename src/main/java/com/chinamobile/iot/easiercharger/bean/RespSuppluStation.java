/*
 * Models a response that carries a list of stations, each with only a name and an address string.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public class RespSuppluStation extends ResponseBaseBean {
    /**
     * The list may be null when the response has no "data" entry.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String staaddress;
        private String staname;

        public String getStaaddress() {
            return staaddress;
        }

        public String getStaname() {
            return staname;
        }
    }
}
