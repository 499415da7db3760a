/*
 * Builds a request for the stations tied to a merchant's time cards, with the merchant id and
 * token passed straight into the parameter object.
 */
package com.chinamobile.iot.easiercharger.command;

public class QueryStationReq extends BaseCmd {
    Param params;

    public QueryStationReq(Integer merchantId, String token) {
        super("merchantTimecardStation");
        this.params = new Param(merchantId, token);
    }

    /**
     * merchantId may be null, since it is a boxed Integer that is stored unchecked.
     */
    static class Param {
        Integer merchantId;
        private String token;

        public Param(Integer merchantId, String token) {
            this.merchantId = merchantId;
            this.token = token;
        }
    }
}
