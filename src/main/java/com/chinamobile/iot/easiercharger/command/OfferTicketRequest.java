/*
 * Builds the "voucherList" request: the constructor sets currentPage, token and useScene on a
 * Params object that already exists.
 */
package com.chinamobile.iot.easiercharger.command;

public class OfferTicketRequest extends BaseCmd{

    private Params params = new Params();

    public OfferTicketRequest(String token,int currentPage,int useScene) {
        super("voucherList");
        params.currentPage = currentPage;
        params.token = token;
        params.useScene = useScene;
    }

    public static class Params{
        private int currentPage;
        private String token;
        /**
         * Default page size of 10; the constructor does not take it, and Params has no setter for
         * it.
         */
        private int itemsPerPage = 10;
        private int useScene;

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUseScene(int useScene) {
            this.useScene = useScene;
        }
    }
}
