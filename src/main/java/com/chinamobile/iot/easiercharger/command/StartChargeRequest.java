/*
 * Builds the request to start charging at a plug. It holds the token, plug number, charge time and
 * an optional activity id in a nested bean, and keeps its own command field instead of using a
 * base class.
 */
package com.chinamobile.iot.easiercharger.command;

public class StartChargeRequest {
    private String cmd = "chargingStart";

    public StartChargeRequest(String token, String pgnum, String pgtime,Integer actId) {
        this.params = new ParamBean();
        this.params.token = token;
        this.params.pgnum = pgnum;
        // Here the charge time is a String, while other requests in this package carry pgtime as
        // an int.
        this.params.pgtime = pgtime;
        this.params.actId = actId;
    }

    /**
     * The accessors cover token, pgnum and pgtime; actId is set only through the outer
     * constructor.
     */
    private static class ParamBean {
        private String token;
        private String pgnum;
        private String pgtime;
        private Integer actId;

        public String getPgnum() {
            return pgnum;
        }

        public String getPgtime() {
            return pgtime;
        }

        public String getToken() {
            return token;
        }

        public void setPgnum(String pgnum) {
            this.pgnum = pgnum;
        }

        public void setPgtime(String pgtime) {
            this.pgtime = pgtime;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * Declared after the constructor, but field order does not matter in Java: the constructor
     * still assigns it after any field initialisers have run.
     */
    private ParamBean params;
}
