/*
 * Models a paged payment-history response: a list of DetailBean records plus a total count that is
 * separate from the list's size. Every field has a getter and a setter, so callers can rebuild or
 * change a response in memory. Several record fields are typed Object, which means their values
 * must be type-checked before use.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public class PaymentDetailRespone  extends ResponseBaseBean{

    /**
     * One page of records. It may be null or shorter than total.
     */
    private List<DetailBean> detail;
    /**
     * Total count reported by the server. It is an int that defaults to 0 when absent and is not
     * derived from detail.size().
     */
    private int total;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One payment record.
     */
    public static class DetailBean {

        /**
         * actualMoney, mchAccount, mchName, mobile and serviceCharge are declared Object, so
         * whatever value arrives is kept as is. Check with instanceof before casting.
         */
        private Object actualMoney;
        private String billNum;
        private int billType;
        /**
         * consumBillNum is kept apart from billNum, so a record can refer to a second bill number.
         */
        private String consumBillNum;
        private Object mchAccount;
        private int mchId;
        private Object mchName;
        private Object mobile;
        /**
         * paymentTime is a long, which holds millisecond-scale timestamps.
         */
        private long paymentTime;
        private int paymentType;
        private Object serviceCharge;
        /**
         * totalMoney is a double, unlike actualMoney, so it can be used directly in arithmetic.
         */
        private double totalMoney;
        private int userId;
        private String userName;


        public Object getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(Object actualMoney) {
            this.actualMoney = actualMoney;
        }

        public String getBillNum() {
            return billNum;
        }

        public void setBillNum(String billNum) {
            this.billNum = billNum;
        }

        public int getBillType() {
            return billType;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public String getConsumBillNum() {
            return consumBillNum;
        }

        public void setConsumBillNum(String consumBillNum) {
            this.consumBillNum = consumBillNum;
        }

        public Object getMchAccount() {
            return mchAccount;
        }

        public void setMchAccount(Object mchAccount) {
            this.mchAccount = mchAccount;
        }

        public int getMchId() {
            return mchId;
        }

        public void setMchId(int mchId) {
            this.mchId = mchId;
        }

        public Object getMchName() {
            return mchName;
        }

        public void setMchName(Object mchName) {
            this.mchName = mchName;
        }

        public Object getMobile() {
            return mobile;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public long getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(long paymentTime) {
            this.paymentTime = paymentTime;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public void setPaymentType(int paymentType) {
            this.paymentType = paymentType;
        }

        public Object getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(Object serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }
}
