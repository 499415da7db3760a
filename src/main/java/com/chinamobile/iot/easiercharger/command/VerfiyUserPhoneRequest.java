/*
 * Builds the identity check request for a mobile number and its code, using Gson names for the
 * keys.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

public class VerfiyUserPhoneRequest {
    @SerializedName("cmd")
    private String cmd = "identity";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    public VerfiyUserPhoneRequest(String mobile, String code) {
        params.mobile = mobile;
        params.code = code;
    }

    private static class ParamBean {
        /**
         * The empty defaults are always replaced by the constructor, null included.
         */
        @SerializedName("mobile")
        private String mobile = "";
        @SerializedName("code")
        private String code = "";

    }
}
