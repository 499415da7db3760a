/*
 * A "checkVerificationCode" request carrying a mobile number, a code and a boolean.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 检测验证码请求
 */
public class CheckVerificationRequest {
    @SerializedName("cmd")
    private String cmd = "checkVerificationCode";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    public CheckVerificationRequest(String mobile, String code, boolean register) {
        params.mobile = mobile;
        params.code = code;
        params.flag = register;
    }

    private static class ParamBean {
        @SerializedName("mobile")
        private String mobile = "";
        @SerializedName("code")
        private String code = "";
        /**
         * This is sent under the key "register" although the field is named flag; the true default
         * never reaches the request because the constructor always assigns it.
         */
        @SerializedName("register")
        private boolean flag = true;
    }
}
