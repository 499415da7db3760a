/*
 * Builds a monthly card purchase request. The constructor copies the purchase and payment values
 * into a nested bean, and that bean takes the session token from the app singleton when it is
 * created, so the caller never passes a token. The command name depends on whether anything is
 * left to pay.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

public class PurchaseMonthRequest extends BaseCmd{
    private ParamsBean params;

    public PurchaseMonthRequest(int purchaseQuantity, int money, int payMoney, int stationId, int payType,
                                Integer payScene, String voucherId, Integer actId, String monthlyTime) {
        super("monthlyCardPurchase");
        // The bean must exist before the assignments below, and creating it is what reads the
        // current token.
        this.params = new ParamsBean();
        this.params.money = money;
        this.params.payType = payType;
        this.params.purchaseQuantity = purchaseQuantity;
        this.params.stationId = stationId;
        this.params.payScene = payScene;

        // A payMoney of 0 switches the command to "noPayBill" and leaves every parameter the same.
        // For example, money 3000 with payMoney 0 is still sent with money 3000.
        if(payMoney == 0){
            this.cmd = "noPayBill";
        }
        // monthlyTime stays null unless the string is non-empty. A non-numeric value such as "3a"
        // makes parseInt throw NumberFormatException, which aborts construction. "12" is stored as
        // 12.
        if(!HtmlUtils.isEmpty(monthlyTime)){
            this.params.monthlyTime = Integer.parseInt(monthlyTime);
        }
        params.payMoney = payMoney;

        params.voucherId = voucherId;
        params.actId = actId;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * The getters and setters cover only the int fields and the token. voucherId, actId, payMoney,
     * payScene and monthlyTime are set only by the outer constructor.
     */
    public static class ParamsBean {
        private int stationId;
        private int purchaseQuantity;
        private int money;
        private String token;

        private int payType;
        /**
         * 优惠券id
         */
        private String voucherId;
        private Integer actId;

        private Integer payMoney;

        private Integer payScene;// 结算场景

        /**
         * Null unless the constructor parsed a value.
         */
        private Integer monthlyTime;

        /**
         * The token is read at construction time, so a request built before login or after logout
         * carries whatever token the app holds at that moment.
         */
        public ParamsBean() {
            token = MyApp.getInstance().getToken();
        }

        public int getMoney() {
            return money;
        }

        public int getPayType() {
            return payType;
        }

        public int getPurchaseQuantity() {
            return purchaseQuantity;
        }

        public int getStationId() {
            return stationId;
        }

        public String getToken() {
            return token;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setPurchaseQuantity(int purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
        }

        public void setStationId(int stationId) {
            this.stationId = stationId;
        }

        public void setToken(String token) {
            this.token = token;
        }


    }
}
