/*
 * A "modifyMobileForAppUser" request: the constructor sets both numbers and the code, but the
 * token arrives only through setToken, so call setToken before the object is sent.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

//用户修改手机号命令
public class ModifyPhoneCmd {

    @SerializedName("cmd")
    private final String cmd = "modifyMobileForAppUser";

    @SerializedName("params")
    private ParamsBean params;

    static class ParamsBean{
        @SerializedName("oldMobile")
        private String oldMobile;
        @SerializedName("newMobile")
        private String newMobile;
        /**
         * Sent under the key "code".
         */
        @SerializedName("code")
        private String authCode;
        @SerializedName("token")
        private String token;
    }

    public ModifyPhoneCmd(String oldMobile,String newMobile,String authCode){
        params = new ParamsBean();
        params.oldMobile  = oldMobile;
        params.newMobile = newMobile;
        params.authCode = authCode;
    }

    /**
     * Overwrites the code given to the constructor.
     */
    public void setAuthCode(String authCode) {
        params.authCode = authCode;
    }

    public void setToken(String token) {
        params.token = token;
    }
}
