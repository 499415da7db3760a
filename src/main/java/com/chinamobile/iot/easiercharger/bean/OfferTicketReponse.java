/*
 * Models a coupon-activity server response as nested plain objects: the response holds a DataBean,
 * which holds a list of ActListBean entries, one per activity. Callers walk getData(), then
 * getActList(), then each entry's getters. The activity fields have no setters here, so callers
 * can only read them.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

/**
 * 优惠券
 */

public class OfferTicketReponse extends ResponseBaseBean{


    /**
     * data : {"actList":[{"actDiscountRate":90,"actEnd":1533279289000,"actName":"折扣优惠1","actStart":1531464687000,"actType":2,"applyRange":0,"budgetType":1,"directGet":false,"id":9,"obtainType":1,"remark":"获得9折优惠券","stationNameStr":"","voucherMoney":"0"}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Wraps the activity list. setActList is its only setter, so a caller can replace the whole
     * list.
     */
    public static class DataBean {
        private List<ActListBean> actList;

        public List<ActListBean> getActList() {
            return actList;
        }

        public void setActList(List<ActListBean> actList) {
            this.actList = actList;
        }

        /**
         * One activity entry. Its numeric codes are kept as raw ints, with no mapping to meanings
         * here.
         */
        public static class ActListBean {
            /**
             * actDiscountRate : 90
             * actEnd : 1533279289000
             * actName : 折扣优惠1
             * actStart : 1531464687000
             * actType : 2
             * applyRange : 0
             * budgetType : 1
             * directGet : false
             * id : 9
             * obtainType : 1
             * remark : 获得9折优惠券
             * stationNameStr :
             * voucherMoney : 0
             */

            private int actDiscountRate;
            /**
             * actEnd and actStart are longs, which hold 13-digit timestamp values like those in
             * the sample without overflow.
             */
            private long actEnd;
            private String actName;
            private long actStart;
            private int actType;
            private int applyRange;
            private int budgetType;
            private boolean directGet;
            private int id;
            private int obtainType;
            private String remark;
            private String stationNameStr;
            /**
             * Amount is kept as a String, so the text the server sends, such as "0", passes
             * through unparsed.
             */
            private String voucherMoney;

            public int getActDiscountRate() {
                return actDiscountRate;
            }


            public long getActEnd() {
                return actEnd;
            }

            public String getActName() {
                return actName;
            }

            public long getActStart() {
                return actStart;
            }

            public int getActType() {
                return actType;
            }

            public int getApplyRange() {
                return applyRange;
            }

            public int getBudgetType() {
                return budgetType;
            }

            public boolean isDirectGet() {
                return directGet;
            }

            public int getId() {
                return id;
            }

            public int getObtainType() {
                return obtainType;
            }

            public String getRemark() {
                return remark;
            }

            public String getStationNameStr() {
                return stationNameStr;
            }

            public String getVoucherMoney() {
                return voucherMoney;
            }

        }
    }
}
