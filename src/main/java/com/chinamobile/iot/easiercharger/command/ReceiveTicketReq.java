/*
 * Builds a voucher claim request that holds the token and the activity id, both fixed at
 * construction.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReceiveTicketReq extends BaseCmd {
    private Param params;

    public ReceiveTicketReq(String token, int actId) {
        super("directGetVoucher");
        this.params = new Param(token,actId);
    }
    public static class Param{
        private String token;
        private int actId;

        public Param(String token, int actId) {
            this.token = token;
            this.actId = actId;
        }
    }
}
