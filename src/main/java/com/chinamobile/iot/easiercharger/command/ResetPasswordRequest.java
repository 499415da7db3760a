/*
 * Builds the password reset request. The Gson names fix the JSON keys, and the mobile number, code
 * and new password are set once in the constructor.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    @SerializedName("cmd")
    private String cmd = "resetCode";
    @SerializedName("params")
    private ParamBean params = new ParamBean();
    /**
     * Has no setters, so the constructor is the only place these values get written.
     */
    private static class ParamBean {
        @SerializedName("code")
        private String code;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("password")
        private String password;


    }
    public ResetPasswordRequest(String mobile, String code, String password) {
        params.mobile = mobile;
        params.code = code;
        params.password = password;
    }
}
