/*
 * Builds a message list request for one message type and page. The page size is fixed at 10
 * because the bean has no setter for it.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqNotify extends BaseCmd {
    private final Param params = new Param();

    public ReqNotify(String token, int type, int currentPage) {
        super("getMessages");
        params.token = token;
        params.type = type;
        params.currentPage = currentPage;
    }

    private final static class Param {
        private String token;
        private int type;
        private int currentPage;
        private int itemsPerPage = 10;

    }
}
