/*
 * Builds the "queryPaymentChannels" request from a token and a stationId.
 */
package com.chinamobile.iot.easiercharger.command;

public class PayTypeRequest  extends BaseCmd{


    ParamsBean params;


    public static class ParamsBean {

        private String token;
        /**
         * A boxed Integer, so a null stationId is accepted and stored as it is, unlike the int
         * stationId in CommonRequest1.
         */
        private Integer stationId;

        public ParamsBean(String token, Integer stationId) {
            this.token = token;
            this.stationId = stationId;
        }
    }


    public PayTypeRequest( String token, Integer stationId) {
        super("queryPaymentChannels");
        params = new ParamsBean(token, stationId);
    }

}
