/*
 * Builds a paged message list request with a fixed page size of 10, holding the token and page
 * number.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqXyMsg extends BaseCmd {
    Param params;

    public ReqXyMsg(String token, int currentPage) {
        super("hycMessageList");
        this.params = new Param();
        this.params.currentPage = currentPage;
        this.params.token = token;
    }

    private final static class Param {
        String token;
        private int currentPage;
        private int itemsPerPage = 10;

    }
}
