/*
 * Builds the "actCenter" request: the constructor fills ParamsBean with token, stationName,
 * currentPage and actType, while itemsPerPage keeps its default of 10 unless its setter changes
 * it.
 */
package com.chinamobile.iot.easiercharger.command;

public class OfferDiscountRequest extends BaseCmd{

    private ParamsBean params;

    public static class ParamsBean{

        /**
         * itemsPerPage   每页条数
         * currentPage    当前页
         * token
         * stationName
         */

        private int currentPage;
        private String stationName;
        private String token;
        /**
         * Default page size of 10; only setItemsPerPage changes it, and the constructor leaves it
         * alone.
         */
        private int itemsPerPage = 10;
        /**
         * Package-private with no setter, so code outside this package can set actType only
         * through the constructor.
         */
        int actType;

        /**
         * The argument order (token, stationName, currentPage, actType) matches the outer
         * constructor, which passes its values straight through.
         */
        public ParamsBean(String token,String stationName,int currentPage,int actType) {
            this.token = token;
            this.currentPage = currentPage;
            this.stationName = stationName;
            this.actType = actType;
        }

        public String getToken() {
            return token;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    public OfferDiscountRequest(String token,String stationName,int currentPage,int actType) {
        super("actCenter");
        this.params = new ParamsBean(token,stationName,currentPage,actType);
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }
}
