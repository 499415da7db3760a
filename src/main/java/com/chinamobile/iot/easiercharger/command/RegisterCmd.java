/*
 * Builds the register request body, which Gson writes as {"cmd":"register","params":{...}}, with
 * the four constructor values under the keys name, mobile, password and code.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

public class RegisterCmd {
    @SerializedName("cmd")
    private String cmd = "register";
    @SerializedName("params")
    private ParamBean params = new ParamBean();

    /**
     * Only stores the values; passwordMD5 is sent as given under the key password.
     */
    public RegisterCmd(String mobile, String passwordMD5, String code, String nickName) {
        params.mMobile = mobile;
        params.mPasswordMD5 = passwordMD5;
        params.mCode = code;
        params.mNickName = nickName;
    }

    private static class ParamBean {

        @SerializedName("name")
        private String mNickName;

        /**
         * mobile
         */
        @SerializedName("mobile")
        private String mMobile;

        /**
         * password
         */
        @SerializedName("password")
        private String mPasswordMD5;

        /**
         * code
         */
        @SerializedName("code")
        private String mCode;

    }
}
