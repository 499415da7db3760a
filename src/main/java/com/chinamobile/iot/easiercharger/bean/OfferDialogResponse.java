/*
 * Decodes one activity: data holds a single act entry with its name, discount rate, start and end
 * times, several int type codes, a directGet flag and a voucher amount. There are getters only, so
 * the values come solely from deserialization.
 */
package com.chinamobile.iot.easiercharger.bean;

public class OfferDialogResponse extends ResponseBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ActBean act;

        public ActBean getAct() {
            return act;
        }

        public static class ActBean {

            private int actDiscountRate;
            private long actEnd;
            private String actName;
            private long actStart;
            /**
             * actType, applyRange, budgetType and obtainType are plain ints, so a missing key
             * reads as 0, which this code cannot tell apart from a sent 0.
             */
            private int actType;
            private int applyRange;
            private int budgetType;
            /**
             * A missing key reads as false.
             */
            private boolean directGet;
            private int id;
            private int obtainType;
            private String remark;
            private String stationNameStr;
            /**
             * Kept as a String, so any arithmetic needs the caller to parse it and handle null.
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
