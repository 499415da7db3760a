/*
 * Builds the "exchangeStation" request from token, staid and integralId.
 */
package com.chinamobile.iot.easiercharger.command;

public class ExchangeSta extends BaseCmd{

    ParamBean params;

    public ExchangeSta(String token, String staid, String integralId) {
        super("exchangeStation");
        // ParamBean takes these in reverse order (integralId, staid, token), so keep this call in
        // step whenever either signature is edited.
        params = new ParamBean(integralId,staid,token);
    }

    static class ParamBean{
        private String integralId ;
        private String staid ;
        private String token ;

        public ParamBean(String integralId, String staid, String token) {
            this.integralId = integralId;
            this.staid = staid;
            this.token = token;
        }
    }



}
