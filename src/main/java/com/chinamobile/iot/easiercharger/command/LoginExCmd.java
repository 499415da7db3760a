/*
 * Builds the body of an SMS-code login. The constructor copies mobile, code and channelId into the
 * nested params, which Gson writes under the names in @SerializedName.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 短信验证码登录
 */
public class LoginExCmd {
    // "login20170303": the SMS-code successor of LoginCmd ("login"), named like RegisterExCmd ("register20170303").
    @SerializedName("cmd")
    private String cmd = "login20170303";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    /**
     * Private and without setters, so only the constructor can fill it.
     */
    private static class ParamBean {
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("code")
        private String code;
        @SerializedName("channelId")
        private String channelId;
        /**
         * Always Android; the constructor does not change it.
         */
        @SerializedName("deviceType")
        private String deviceType = "Android";
    }

    public LoginExCmd(String mobile, String code, String channelId) {
        params.mobile = mobile;
        params.code = code;
        params.channelId = channelId;
    }
}
