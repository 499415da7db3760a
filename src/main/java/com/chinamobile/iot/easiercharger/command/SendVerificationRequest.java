/*
 * Builds the request that sends a verification code. The boolean argument chooses the registration
 * flag, and an extra validation code is sent under its field name.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

public class SendVerificationRequest {
    @SerializedName("cmd")
    private String cmd = "getcode";
    @SerializedName("params")
    private ParamBean params = new ParamBean();

    public SendVerificationRequest(String mobile,boolean register,String validationCode) {
        params.mobile = mobile;
        params.validationCode = validationCode;
        params.flag = register;
    }

    public static class ParamBean {
        @SerializedName("mobile")
        private String mobile = "";

        /**
         * Serialized as "register". The constructor always overwrites the default true with the
         * argument.
         */
        @SerializedName("register")
        private boolean flag = true;

        /**
         * Has no annotation, so Gson uses the field name as the key.
         */
        private String validationCode;

    }
}
