package com.chinamobile.iot.easiercharger.module;

import com.baidu.mapapi.model.LatLng;

/**
 * The signed-in user as MyApp holds it in memory: session token, login id (the phone number),
 * display name and money account.
 */
public class UserInfo {
    private String token;
    private String loginId;
    private String name;
    private MoneyAccount moneyAccount;
    private LatLng latLng;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MoneyAccount getMoneyAccount() {
        return moneyAccount;
    }

    public void setMoneyAccount(MoneyAccount moneyAccount) {
        this.moneyAccount = moneyAccount;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
