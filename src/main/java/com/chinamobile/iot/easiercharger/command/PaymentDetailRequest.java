/*
 * Builds the "searchPaymentBills" request: the constructor fills start, end, currentPage and
 * itemsPerPage, while the token comes from MyApp and paymentType stays 0.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;

public class PaymentDetailRequest extends BaseCmd{


    private ParamsBean params;

    public static class ParamsBean{
        /**
         * This initializer runs each time a ParamsBean is created, so a bean built later and
         * passed to setParams picks up the token current at that time.
         */
        private String token = MyApp.getInstance().getToken();
        /**
         * start and end are plain strings; nothing here checks their format.
         */
        private String start;
        private String end;
        /**
         * No setter or constructor argument touches this field, so it is 0 in every bean built
         * here.
         */
        private int paymentType =0;
        private int currentPage;
        /**
         * There is no default here, unlike the 10 in OfferDiscountRequest, so a bean made without
         * the constructor's value has itemsPerPage 0.
         */
        private int itemsPerPage;

        public int getCurrentPage() {
            return currentPage;
        }

        public String getEnd() {
            return end;
        }

        public int getItemsPerPage() {
            return itemsPerPage;
        }

        public String getStart() {
            return start;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setItemsPerPage(int itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    public PaymentDetailRequest(String start,String end,int currentPage,int itemsPerPage) {
        super("searchPaymentBills");
        params = new ParamsBean();
        params.itemsPerPage = itemsPerPage;
        params.currentPage = currentPage;
        params.start = start;
        params.end = end;

    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

}
