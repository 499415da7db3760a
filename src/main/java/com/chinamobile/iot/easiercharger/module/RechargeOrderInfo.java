/*
 * Plain holder pairing a recharge amount, stored as a float, with the weixinRechargeBillNum
 * string. It has no logic beyond getters and setters.
 */
package com.chinamobile.iot.easiercharger.module;

public class RechargeOrderInfo {
    private float money;
    private String weixinRechargeBillNum;

    public float getMoney() {
        return money;
    }

    public String getWeixinRechargeBillNum() {
        return weixinRechargeBillNum;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setWeixinRechargeBillNum(String weixinRechargeBillNum) {
        this.weixinRechargeBillNum = weixinRechargeBillNum;
    }
}
