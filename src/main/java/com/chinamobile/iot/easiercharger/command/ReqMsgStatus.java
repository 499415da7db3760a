/*
 * Builds an unread message status request that carries only the token.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqMsgStatus extends BaseCmd {
    private final Param params = new Param();

    public ReqMsgStatus(String token) {
        super("getUnreadStatus");
        this.params.token = token;
    }
    private static class Param{
        String token;
    }
}
