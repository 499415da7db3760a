/*
 * Builds a prepayment bill request that carries the charge parameters and the payment choice in a
 * nested bean, all set in one constructor.
 */
package com.chinamobile.iot.easiercharger.command;

public class PrePayRquest extends BaseCmd {
    private ParamsBean params;

    public PrePayRquest(String token, String pgnum, int preFee, int payMoney, int pgtime, Integer actId, Integer payScene, String voucherId, int payType) {
        super("prepaymentBill");
        params = new ParamsBean();
        this.params.pgnum = pgnum;
        this.params.payScene = payScene;
        this.params.preFee = preFee;
        this.params.token = token;
        this.params.pgtime = pgtime;
        this.params.actId = actId;
        // A payMoney of 0 replaces the command name passed to super with "noPayBill". All
        // parameters stay the same; only the command changes, so a fully discounted bill is sent
        // as a no-payment bill.
        if(payMoney == 0){
            this.cmd = "noPayBill";
        }
        this.params.payMoney = payMoney;
        this.params.voucherId = voucherId;
        this.params.payType = payType;
    }


    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * The Integer fields hold whatever the caller passed, null included. The int fields always
     * hold a number.
     */
    public static class ParamsBean {
        private String token;
        private String pgnum;
        private Integer payScene;
        private int preFee;
        private int pgtime;
        private Integer actId;
        private int payType;
        private Integer payMoney;
        /**
         * 优惠券id
         */
        private String voucherId;

    }
}
