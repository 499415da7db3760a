/*
 * A "getMonthUser" request with token and pgnum, both passed as strings; @SerializedName keeps the
 * keys "token" and "pgnum" fixed.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 查询用户月卡信息请求
 */
public class MonthUserStatusRequest {
    @SerializedName("cmd")
    private String cmd = "getMonthUser";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    /**
     * pgnum is stored exactly as given, with no parsing or check.
     */
    public MonthUserStatusRequest(String token, String pgnum) {
        params.token = token;
        params.pgnum = pgnum;
    }

    //查询包月用户状态
    private static class ParamBean {
        @SerializedName("token")
        private String token;
        @SerializedName("pgnum")
        private String pgnum;
    }
}
