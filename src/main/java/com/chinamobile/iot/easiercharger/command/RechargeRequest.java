/*
 * Builds a bill payment request. It keeps its own command field instead of using a base class, and
 * chooses between a paying and a no-payment command from the amount due.
 */
package com.chinamobile.iot.easiercharger.command;

public class RechargeRequest {
    private String cmd;
    private ParamBean params;

    /**
     * Besides the accessors below, the fields are written directly by the outer constructor.
     */
    private static class ParamBean {
        private String token;
        private String consumBillnum;
        private int payType;
        private String voucherId;
        private Integer actId;
        private Integer payScene;

        public String getConsumBillnum() {
            return consumBillnum;
        }

        public int getPayType() {
            return payType;
        }

        public void setConsumBillnum(String consumBillnum) {
            this.consumBillnum = consumBillnum;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
        /**
         * Stored exactly as passed, null included.
         */
        private Integer payMoney;
    }

    public RechargeRequest(String token, int payType, String consumBillnum, Integer actId, Integer payScene, Integer payMoney, String voucherId) {
        cmd = "payBill";
        this.params = new ParamBean();
        this.params.token = token;
        this.params.payType = payType;
        this.params.consumBillnum = consumBillnum;
        this.params.actId = actId;
        this.params.payScene = payScene;
        // The null test must come first: comparing a null Integer with 0 would unbox it and throw
        // NullPointerException. Both null and 0 select "noPayBill", while payMoney keeps the
        // original value, so a null stays null.
        if(payMoney == null || payMoney == 0){
            this.cmd = "noPayBill";
        }
        this.params.payMoney = payMoney;
        this.params.voucherId = voucherId;
    }
}
