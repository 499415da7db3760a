/*
 * A "login" request: mobile, passwordMD5 and the SMS code go under params, while deviceType and
 * channelId sit at the top level beside cmd, and @SerializedName maps the m-prefixed fields to
 * keys such as "password".
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * Title: 登录请求的参数命令
 * 注意: cmd和params不能变名
 */
public class LoginCmd {
    @SerializedName("cmd")
    private String cmd = "login";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    /**
     * Always "Android", with no setter.
     */
    @SerializedName("deviceType")
    private String mDeviceType = "Android";

    /**
     * Final, so the channelId given to the constructor cannot change later.
     */
    @SerializedName("channelId")
    private final String mChannelId;

    public LoginCmd(String mobile, String passwordMD5,String smsCode, String channelId) {
        params.mMobile = mobile;
        params.mPasswordMD5 = passwordMD5;
        params.mCode = smsCode;
        mChannelId = channelId;
    }

    private static class ParamBean {
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("password")
        private String mPasswordMD5;
        @SerializedName("code")
        private String mCode;
    }
}
