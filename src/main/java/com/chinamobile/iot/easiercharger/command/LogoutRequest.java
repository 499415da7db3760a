/*
 * A "logout" request carrying only the token; @SerializedName maps the field mToken to the key
 * "token", so the Java name can change freely.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 退出登录命令
 *
 */
public class LogoutRequest {
    @SerializedName("cmd")
    private String cmd = "logout";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    public LogoutRequest(String token) {
        params.mToken = token;
    }

    private static class ParamBean {
        @SerializedName("token")
        private String mToken;
    }
}
