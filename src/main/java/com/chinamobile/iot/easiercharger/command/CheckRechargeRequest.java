/*
 * A "checkRecharge" request; the constructor takes the token first, while ParamBean declares the
 * bill number first.
 */
package com.chinamobile.iot.easiercharger.command;

import com.google.gson.annotations.SerializedName;

/**
 * 检查充值是否到账请求
 */
public class CheckRechargeRequest {
    /**
     * cmd : checkRecharge
     * params : {"weixinRechargeBillNum":"001","token":"001"}
     */

    @SerializedName("cmd")
    private String cmd = "checkRecharge";
    @SerializedName("params")
    private final ParamBean params = new ParamBean();

    public CheckRechargeRequest(String token, String weixinRechargeBillNum) {
        params.token = token;
        params.weixinRechargeBillNum = weixinRechargeBillNum;
    }

    private static class ParamBean {
        private String weixinRechargeBillNum;
        private String token;
    }
}
