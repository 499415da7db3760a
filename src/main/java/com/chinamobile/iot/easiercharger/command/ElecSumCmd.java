/*
 * A "durationSum" request holding one token, which the constructor assigns; there is no default,
 * so passing null leaves it null.
 */
package com.chinamobile.iot.easiercharger.command;

/**
 * 查询充电金额小时和分钟
 */
public class ElecSumCmd {
    private String cmd = "durationSum";
    private final ParamBean params = new ParamBean();

    public ElecSumCmd(String token) {
        params.token = token;
    }

    private static class ParamBean {
        private String token ;
    }
}
