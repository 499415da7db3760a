/*
 * Holds the reply to a start-charge request. The nested data is Serializable, so it can be passed
 * whole through an Intent or Bundle to another screen.
 */
package com.chinamobile.iot.easiercharger.bean;

/**
 * A null data means the charge started; otherwise data asks for a prepayment first.
 */
public class ResponseStartCharge extends ResponseBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        /**
         * preFee and discountAmount are whole ints; nothing here converts or scales them.
         */
        private int preFee;
        private int actId;
        private String actName;
        private String actRemark;
        private int discountAmount;

        public int getPreFee() {
            return preFee;
        }

        public int getActId() {
            return actId;
        }

        public String getActName() {
            return actName;
        }

        public String getActRemark() {
            return actRemark;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }
    }
}
