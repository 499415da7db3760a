/*
 * Builds a voucher list request for a station and scene. The constructor fills the nested params,
 * and setItemsPage can change the page size afterwards.
 */
package com.chinamobile.iot.easiercharger.command;

public class VourcherListReq extends BaseCmd {
    private Params params;

    public VourcherListReq(String stationId, String token, int itemsPage, Integer payScene, int useScene) {
        super("voucherList");
        // The third argument, itemsPage, is bound to the Params parameter named currentPage, so it
        // sets the page number. itemsPerPage keeps its default of 20 unless setItemsPage is
        // called.
        this.params = new Params(stationId, token, itemsPage, payScene, useScene);
    }

    /**
     * Despite its parameter name, this sets the page size, not the page number. For example,
     * setItemsPage(50) asks for 50 vouchers per page.
     */
    public void setItemsPage(int page) {
        this.params.itemsPerPage = page;
    }

    public static class Params {
        private String stationId;
        private String token;
        private int itemsPerPage = 20;//单页返回条数
        private int currentPage;//当前页
        /**
         * Boxed, so a null scene is stored as given.
         */
        private Integer payScene;//结算场景
        private int useScene;// 使用场景

        public Params(String stationId, String token, int currentPage, Integer payScene, int useScene) {
            this.stationId = stationId;
            this.token = token;
            this.currentPage = currentPage;
            this.payScene = payScene;
            this.useScene = useScene;
        }
    }
}
