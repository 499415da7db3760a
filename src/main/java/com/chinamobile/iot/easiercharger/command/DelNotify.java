/*
 * Builds the "delMessages" request; every message id travels in the single messageIds string,
 * together with the token.
 */
package com.chinamobile.iot.easiercharger.command;

//删除消息的post
public class DelNotify extends BaseCmd {

    Param params;

    public DelNotify(String token, String messageIds) {
        super("delMessages");
        params = new Param();
        params.token = token;
        params.messageIds = messageIds;
    }

    private static final class Param {
        String token;
        String messageIds;
    }
}
