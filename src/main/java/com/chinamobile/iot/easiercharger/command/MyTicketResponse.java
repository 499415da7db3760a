/*
 * Response model for the voucher list: on top of ResponseBaseBean it holds data, a list of
 * DataBean entries, each exposing its fields through plain getters and setters.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;

import java.util.List;

/**
 * 优惠券响应
 */
public class MyTicketResponse extends ResponseBaseBean {

    /**
     * data has no initializer, so getData returns null when data was never set, and callers must
     * check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry holds actId, start and end times as longs, the isUse, reissue and applyRange codes
     * as ints, and the amount and names as strings.
     */
    public static class DataBean {
        /**
         * The int and long fields default to 0 when unset, so a 0 cannot be told apart from a
         * missing value.
         */
        private int actId;
        /**
         * Kept as the raw number received, like startTime; this class does no conversion.
         */
        private long endTime;
        private int isUse;
        private int reissue;
        private long startTime;
        /**
         * Kept as a String, so the caller must parse it before doing any arithmetic.
         */
        private String voucherMoney;

        /**
         * A single string rather than a list; this class does not split it.
         */
        private String stationNameStr;
        private String voucherName;
        private int applyRange;

        private int userId;

        public int getActId() {
            return actId;
        }

        public int getApplyRange() {
            return applyRange;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getIsUse() {
            return isUse;
        }

        public int getReissue() {
            return reissue;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStationNameStr() {
            return stationNameStr;
        }

        public int getUserId() {
            return userId;
        }

        public String getVoucherMoney() {
            return voucherMoney;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public void setActId(int actId) {
            this.actId = actId;
        }

        public void setApplyRange(int applyRange) {
            this.applyRange = applyRange;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public void setReissue(int reissue) {
            this.reissue = reissue;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStationNameStr(String stationNameStr) {
            this.stationNameStr = stationNameStr;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVoucherMoney(String voucherMoney) {
            this.voucherMoney = voucherMoney;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }
    }
}
