/*
 * Response bean holding one DataBean with a pay amount, a pay flag and two ladder values kept as
 * strings; it has only getters, so values are read after the object is populated.
 */
package com.chinamobile.iot.easiercharger.bean;

public class TimeCardRuleResponse extends ResponseBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double payMoney;
        private String ladderEnlargeTime;

        private String ladderPower;

        private boolean pay;

        public String getLadderEnlargeTime() {
            return ladderEnlargeTime;
        }

        public String getLadderPower() {
            return ladderPower;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public boolean isPay() {
            return pay;
        }
    }
}
