/*
 * A mutable holder with one getter and setter per field. Every value is a String, so amounts and
 * times are kept as text, and nothing here parses, checks or formats them.
 */
package com.chinamobile.iot.easiercharger.module;

/**
 * One top-up or cashback record as the trade-in detail screen shows it.
 */
public class TradeInRecord {
    private String orderId;
    private String chargeTime;
    private String chargeType;
    /**
     * restMoney and costMoney are separate texts; nothing ties the balance left to the amount
     * spent.
     */
    private String restMoney;
    private String costMoney;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getRestMoney() {
        return restMoney;
    }

    public void setRestMoney(String restMoney) {
        this.restMoney = restMoney;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }
}
