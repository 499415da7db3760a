/*
 * Response bean whose DataBean bundles bill data (ConsumBillBean), an activity record (ActInfo), a
 * voucher record (VoucherInfo) and a noDiscount flag, each reached through getData() and then the
 * matching getter. getData() and the three nested objects are plain references that stay null if
 * never assigned, so callers check each step. ConsumBillBean has getters only, while VoucherInfo
 * and ActInfo also have setters so callers can build or change them. Times are long values in
 * VoucherInfo and ActInfo but strings in ConsumBillBean, and money amounts mix double, float, int
 * and String types.
 */
package com.chinamobile.iot.easiercharger.bean;

public class UnPayOrderResponse extends ResponseBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ConsumBillBean consumBill;
        private ActInfo act;
        private VoucherInfo voucherInfo;
        /**
         * Being a primitive it reads false when never assigned, so an absent flag looks the same
         * as an explicit false.
         */
        private boolean noDiscount;

        public ActInfo getAct() {
            return act;
        }

        public ConsumBillBean getConsumBill() {
            return consumBill;
        }

        public VoucherInfo getVoucherInfo() {
            return voucherInfo;
        }

        public boolean isNoDiscount() {
            return noDiscount;
        }

        /**
         * Carries the same fields as VourcherListResp's VoucherListBean except stationNameStr, but
         * does not implement TicketItem, so it cannot go into a TicketItem list without
         * conversion.
         */
        public static class VoucherInfo {

            private int actId;
            private int applyRange;
            /**
             * Same long representation that VoucherListBean formats with LogUtil.formatDate;
             * primitive, so it is 0 when never assigned.
             */
            private long endTime;
            /**
             * Stored as an int rather than a boolean, so callers compare numbers instead of
             * testing a flag.
             */
            private int isUse;
            private int reissue;
            private long startTime;
            private int userId;
            private String voucherId;
            /**
             * Kept as text, so any arithmetic on it needs parsing first.
             */
            private String voucherMoney;
            private String voucherName;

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

            public int getUserId() {
                return userId;
            }

            public String getVoucherId() {
                return voucherId;
            }

            public String getVoucherMoney() {
                return voucherMoney;
            }

            public String getVoucherName() {
                return voucherName;
            }

            /**
             * The setters store values as given with no checks, so for example an endTime earlier
             * than startTime is accepted.
             */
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

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setVoucherId(String voucherId) {
                this.voucherId = voucherId;
            }

            public void setVoucherMoney(String voucherMoney) {
                this.voucherMoney = voucherMoney;
            }

            public void setVoucherName(String voucherName) {
                this.voucherName = voucherName;
            }
        }

        /**
         * Bill fields with getters only; nothing in this class changes them after the object is
         * populated.
         */
        public static class ConsumBillBean {
            private int orderStatus;


            /**
             * Start and stop times are strings here, unlike the long times in VoucherInfo and
             * ActInfo, so comparing them needs parsing.
             */
            private String chargeStartTime;
            private int chargeDuration;
            private String chargeStopTime;
            private int operatorId;
            private String equipmentName;
            private String equipmentId;

            private String chargingType;
            /**
             * The numeric price and its text description are separate fields, and nothing here
             * keeps them in step.
             */
            private double unitPrice;

            private String unitPriceDescription;
            private double preAlreadyUsed;

            public double getPreAlreadyUsed() {
                return preAlreadyUsed;
            }

            /**
             * Java lets methods read fields declared further down, so these getters work although
             * voucherDiscount and discountAmount are declared after them.
             */
            public double getVoucherDiscount() {
                return voucherDiscount;
            }

            public float getDiscountAmount() {
                return discountAmount;
            }

            /**
             * voucherDiscount is a double and discountAmount a float; mixing them widens the
             * float, e.g. 0.1f becomes 0.10000000149011612 as a double.
             */
            private double voucherDiscount;
            private float discountAmount;

            private double serviceCost;
            private double billCost;
            /**
             * An int holds whole values only, while payBalance beside it is a double that keeps
             * fractions.
             */
            private int monthBalance;
            private double payBalance;
            private String billCreateTime;
            private String billNum;

            private int chargeStatus;

            private int billingMethod;
            /**
             * A float keeps about seven significant digits, so 1234567.89 is stored as 1234567.875
             * and prints as 1234567.9.
             */
            private float payMoney;
            private int userId;
            private String userMobile;
            /**
             * The bill keeps its own actId, actName and actRemark while DataBean.act holds a
             * separate ActInfo; nothing here ties the two together, so they may differ.
             */
            private String actName;
            private String actRemark;
            private double userBalance;
            private double sliceElectricity;
            private int actId;
            private double electricity;
            private int paymentRequestCount;

            private String userName;
            private int chargeStationId;
            private int appealNum;

            public int getAppealNum() {
                return appealNum;
            }

            public int getChargeStationId() {
                return chargeStationId;
            }

            public String getUserName() {
                return userName;
            }

            public int getPaymentRequestCount() {
                return paymentRequestCount;
            }

            public String getUnitPriceDescription() {
                return unitPriceDescription;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getActName() {
                return actName;
            }

            public String getActRemark() {
                return actRemark;
            }

            public int getActId() {
                return actId;
            }

            public double getSliceElectricity() {
                return sliceElectricity;
            }

            public double getUserBalance() {
                return userBalance;
            }

            public float getPayMoney() {
                return payMoney;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public int getBillingMethod() {
                return billingMethod;
            }

            public String getChargeStartTime() {
                return chargeStartTime;
            }

            public int getChargeDuration() {
                return chargeDuration;
            }

            public String getChargeStopTime() {
                return chargeStopTime;
            }

            public int getOperatorId() {
                return operatorId;
            }

            public String getEquipmentName() {
                return equipmentName;
            }

            public String getEquipmentId() {
                return equipmentId;
            }

            public String getChargingType() {
                return chargingType;
            }

            public double getUnitPrice() {
                return unitPrice;
            }

            public double getServiceCost() {
                return serviceCost;
            }

            public double getBillCost() {
                return billCost;
            }

            public int getMonthBalance() {
                return monthBalance;
            }

            public double getPayBalance() {
                return payBalance;
            }

            public String getBillCreateTime() {
                return billCreateTime;
            }

            public String getBillNum() {
                return billNum;
            }

            public int getChargeStatus() {
                return chargeStatus;
            }

            public double getElectricity() {
                return electricity;
            }
        }


        /**
         * Activity record with setters that store values unchecked; actStart and actEnd are long
         * values like VoucherInfo's times.
         */
        public static class ActInfo {

            private int id;
            /**
             * An int, so a fractional rate cannot be held here.
             */
            private int actDiscountRate;
            private int actDownLine;
            private long actEnd;
            private String actName;
            private long actStart;
            private int actType;
            private int createUser;
            private String remark;

            public int getId() {
                return id;
            }

            public int getActDiscountRate() {
                return actDiscountRate;
            }

            public int getActDownLine() {
                return actDownLine;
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

            public int getCreateUser() {
                return createUser;
            }

            public String getRemark() {
                return remark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setActDiscountRate(int actDiscountRate) {
                this.actDiscountRate = actDiscountRate;
            }

            public void setActDownLine(int actDownLine) {
                this.actDownLine = actDownLine;
            }

            public void setActEnd(long actEnd) {
                this.actEnd = actEnd;
            }

            public void setActName(String actName) {
                this.actName = actName;
            }

            public void setActStart(long actStart) {
                this.actStart = actStart;
            }

            public void setActType(int actType) {
                this.actType = actType;
            }

            public void setCreateUser(int createUser) {
                this.createUser = createUser;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }

}
