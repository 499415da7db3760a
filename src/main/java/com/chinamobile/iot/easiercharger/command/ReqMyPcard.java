/*
 * Builds a charge card list request that always asks for page 1 with a page size of 1.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqMyPcard extends BaseCmd {
    private ParamsBean params;

    public ReqMyPcard(String token) {
        super("pageQueryChargeCard");
        this.params = new ParamsBean(token);
    }

    public static class ParamsBean {
        private String token;
        private int currentPage = 1;
        /**
         * With page 1 and a size of 1, the query returns at most one card.
         */
        private int pageSize = 1;

        public ParamsBean(String token) {
            this.token = token;
        }
    }
}
