/*
 * Reply carrying one int flag, DCenabled, inside a data object; with no data object, getData
 * returns null.
 */
package com.chinamobile.iot.easiercharger.bean;

public class DataCollectResponse extends ResponseBaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int DCenabled;

        public int getDCenabled() {
            return DCenabled;
        }
    }
}
