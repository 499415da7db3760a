/*
 * A mutable holder with one getter and setter for each of its 22 String fields, all plain
 * assignments and reads. It does no parsing, arithmetic or validation, so whatever a setter gets,
 * including null, is what the matching getter returns. Fields never set stay null.
 */
package com.chinamobile.iot.easiercharger.module;

/**
 * One charging bill as the bill detail screen shows it: every value is display text.
 */
public class TradeOutRecord {
    private String orderId;
    /**
     * startTime and endTime are separate texts; nothing checks their order or derives one from the
     * other.
     */
    private String startTime;
    private String endTime;
    private String chargeStation;
    /**
     * Held as text, so a socket id with leading zeros keeps them.
     */
    private String chargeSocketId;
    /**
     * chargeTime and chargeDuration are set independently; neither is computed from the start and
     * end times.
     */
    private String chargeTime;
    private String chargeDuration;
    private String chargeType;
    private String comment;
    /**
     * costMoney, restMoney, billCost, serviceCost and discountAmount are kept apart; nothing here
     * checks that they add up.
     */
    private String costMoney;
    private String restMoney;
    private String billCost;
    private String serviceCost;
    private String discountAmount;
    /**
     * The payment split fields, payMoney, payBalance, payOtherMoney and monthBalance, are likewise
     * unrelated texts with no sum enforced.
     */
    private String payMoney;
    private String payBalance;
    private String payOtherMoney;
    private String monthBalance;
    /**
     * payStatus and orderStatus are two separate texts that can disagree; no code here relates
     * them.
     */
    private String payStatus;
    private String orderStatus;
    /**
     * tokenType and timeCardConsume are passed through as given, like every other field.
     */
    private String tokenType;
    private String timeCardConsume;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        // A plain assignment, with no trim and no empty check.
        this.orderId = orderId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getChargeStation() {
        return chargeStation;
    }

    public void setChargeStation(String chargeStation) {
        this.chargeStation = chargeStation;
    }

    public String getChargeSocketId() {
        return chargeSocketId;
    }

    public void setChargeSocketId(String chargeSocketId) {
        this.chargeSocketId = chargeSocketId;
    }

    public String getChargeTime() {
        return chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getChargeDuration() {
        return chargeDuration;
    }

    public void setChargeDuration(String chargeDuration) {
        this.chargeDuration = chargeDuration;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(String costMoney) {
        this.costMoney = costMoney;
    }

    public String getRestMoney() {
        return restMoney;
    }

    public void setRestMoney(String restMoney) {
        this.restMoney = restMoney;
    }

    public String getBillCost() {
        return billCost;
    }

    public void setBillCost(String billCost) {
        this.billCost = billCost;
    }

    public String getServiceCost() {
        return serviceCost;
    }

    public void setServiceCost(String serviceCost) {
        this.serviceCost = serviceCost;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getPayBalance() {
        return payBalance;
    }

    public void setPayBalance(String payBalance) {
        this.payBalance = payBalance;
    }

    public String getPayOtherMoney() {
        return payOtherMoney;
    }

    public void setPayOtherMoney(String payOtherMoney) {
        this.payOtherMoney = payOtherMoney;
    }

    public String getMonthBalance() {
        return monthBalance;
    }

    public void setMonthBalance(String monthBalance) {
        this.monthBalance = monthBalance;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getTimeCardConsume() {
        return timeCardConsume;
    }

    public void setTimeCardConsume(String timeCardConsume) {
        this.timeCardConsume = timeCardConsume;
    }
}
