/*
 * A "monthUserBind" request carrying a token and an operatorId; the @SerializedName values fix the
 * JSON keys, so the Java fields can be renamed without changing the request.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 绑定用户月卡信息请求
 */
public class BindMonthlyRequest {
    @SerializedName("cmd")
    private String cmd = "monthUserBind";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    public BindMonthlyRequest(String token, String operatorId) {
        params.token = token;
        params.operatorId = operatorId;
    }

    private static class ParamBean {
        @SerializedName("token")
        private String token;
        @SerializedName("operatorId")
        private String operatorId;
    }
}
