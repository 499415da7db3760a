/*
 * A "checkMonthUserBind" request with the same token and operatorId params as BindMonthlyRequest;
 * only the cmd value differs, and @SerializedName fixes the JSON keys.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 查询指定包月计费桩绑定状态请求
 */
public class CheckMonthlyRequest {
    @SerializedName("cmd")
    private String cmd = "checkMonthUserBind";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    public CheckMonthlyRequest(String token, String operatorId) {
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
