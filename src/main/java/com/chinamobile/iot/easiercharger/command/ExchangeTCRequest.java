/*
 * Builds the "exchange" request; the constructor writes token and integralId straight into the
 * final ParamBean, and there are no setters afterwards.
 */
package com.chinamobile.iot.easiercharger.command;

/**
 * 兑换代冲用户
 */
public class ExchangeTCRequest extends BaseCmd{
    private final ParamBean params = new ParamBean();

    public ExchangeTCRequest(String token, String integralId) {
        super("exchange");
        params.token = token;
        params.integralId = integralId;
    }

    private static class ParamBean {
        private String token;
        private String integralId;
    }
}
