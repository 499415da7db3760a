/*
 * Builds a registration request whose Gson names fix the JSON keys. The mobile number, code and
 * nickname come from the constructor, and the channel id can be added afterwards through a setter.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

public class RegisterExCmd {
    @SerializedName("cmd")
    private String cmd = "register20170303";
    @SerializedName("params")
    private ParamBean params = new ParamBean();
    private static class ParamBean {
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("code")
        private String code;
        /**
         * The Java field name differs from the JSON key, so the nickname goes out under "name".
         */
        @SerializedName("name")
        private String nickName;
        @SerializedName("channelId")
        private String channelId;
        /**
         * Always sends "Android"; nothing here changes it.
         */
        @SerializedName("deviceType")
        private String deviceType = "Android";
    }

    public RegisterExCmd(String mobile, String code, String nickName) {
        params.mobile = mobile;
        params.code = code;
        params.nickName = nickName;
    }


    /**
     * channelId is null until this is called, so it must run before the request is turned into
     * JSON for the value to be included.
     */
    public void setChannelId(String channelId) {
        params.channelId = channelId;
    }
}
