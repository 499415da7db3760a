/*
 * Plain holder for a user id and a remaining balance kept as a float. toString prints both, with
 * the balance in quotes. Values are only stored and returned, and nothing is calculated here.
 */
package com.chinamobile.iot.easiercharger.module;

public class MoneyAccount {
    private float restMoney;
    private String userId;

    public float getRestMoney() {
        return restMoney;
    }

    public String getUserId() {
        return userId;
    }

    public void setRestMoney(float restMoney) {
        this.restMoney = restMoney;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "MoneyAccount{" +
                "userId='" + userId + '\'' +
                ", restMoney='" + restMoney + '\'' +
                '}';
    }
}
