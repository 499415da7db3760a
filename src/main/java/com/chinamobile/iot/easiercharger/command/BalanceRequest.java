/*
 * A "balance" request holding only a token; the constructor overwrites the empty-string default,
 * and does so with null too if null is passed.
 */
package com.chinamobile.iot.easiercharger.command;

/**
 * 查询余额
 */
public class BalanceRequest {
    private String cmd = "balance";
    private final ParamBean params = new ParamBean();

    public BalanceRequest(String token) {
        params.token = token;
    }

    private static class ParamBean {
        private String token = "";
    }
}
