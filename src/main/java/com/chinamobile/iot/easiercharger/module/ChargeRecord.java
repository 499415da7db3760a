/*
 * Holds one bill's number, cost, duration, creation time and status through getters only.
 * chargeDuration is the only numeric field; the rest stay as the server's text.
 */
package com.chinamobile.iot.easiercharger.module;

/**
 * One bill of the charging history (userBill detail.details).
 */
public class ChargeRecord {
    private String billNum;
    private String billCost;
    /**
     * In minutes.
     */
    private int chargeDuration;
    private String createTime;
    private String orderStatus;

    public String getBillNum() {
        return billNum;
    }

    public String getBillCost() {
        return billCost;
    }

    public int getChargeDuration() {
        return chargeDuration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
