/*
 * Builds the request that asks for the salt for a mobile number, which Gson sends under the key
 * "mobile".
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

public class SaltRequest {
    @SerializedName("cmd")
    private String cmd = "getSalt";
    @SerializedName("params")
    private ParamBean params = new ParamBean();

    public SaltRequest(String mobile) {
        this.params.mMobile = mobile;
    }

    private static class ParamBean {
        @SerializedName("mobile")
        private String mMobile;
    }
}
