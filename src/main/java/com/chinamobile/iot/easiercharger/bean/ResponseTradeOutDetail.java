/*
 * Holds the detail of one finished charge order: times, duration, costs, payment split, discounts,
 * appeal count and time-card log entries. With no SerializedName annotations, a parser keyed on
 * field names, such as Gson by default, fills each field from the JSON key of the same name.
 * isShowQuestionDialog scans the parsed card list and reports whether any entry has powerCharging
 * set, so a caller gets that answer without walking the list.
 */
package com.chinamobile.iot.easiercharger.bean;

import java.util.List;

public class ResponseTradeOutDetail extends ResponseBaseBean
{
    /**
     * Without an annotation, the payload must arrive under the key "detail"; a reply without it
     * leaves this null.
     */
    private DetailBean detail;

    public DetailBean getDetail()
    {
        return detail;
    }

    public void setDetail(DetailBean detail)
    {
        this.detail = detail;
    }

    public static class DetailBean
    {
        /**
         * Amounts mix double, float and int, so combining them follows Java's widening rules; for
         * example, billCost plus serviceCost yields a double.
         */
        private int              chargeDuration;
        private float            payOtherMoney;
        private String           chargeStartTime;
        private float            payBalance;
        private String           ladderPrice;
        private String           replyText;
        private String           actRemark;
        private String           orderStatus;
        private int              appealNum;
        private String           payStatus;
        private String           equipmentId;
        private int              monthBalance;
        private String           billNum;
        private float            preAlreadyUsed;
        private int              tokenType;
        private String           equipmentName;
        private String           chargeStopTime;
        private double           billCost;
        private float    voucherDiscount;
        private int        timeCardConsume;
        private float    discountAmount;
        /**
         * Its element type is the outer class's card, not a DetailBean member, and this is the
         * list isShowQuestionDialog scans. Like actName, discountAmount and voucherDiscount, it
         * has no setter, so only reflection-based parsing fills it.
         */
        private List<card> timeCardLogs;
        private int              chargeStationId;
        private float            serviceCost;
        private String           actName;

        public String getActName()
        {
            return actName;
        }

        public String getActRemark()
        {
            return actRemark;
        }

        public int getAppealNum()
        {
            return appealNum;
        }

        public double getBillCost()
        {
            return billCost;
        }

        public String getBillNum()
        {
            return billNum;
        }

        public int getChargeDuration()
        {
            return chargeDuration;
        }

        public String getChargeStartTime()
        {
            return chargeStartTime;
        }

        public int getChargeStationId()
        {
            return chargeStationId;
        }

        public String getChargeStopTime()
        {
            return chargeStopTime;
        }

        public float getDiscountAmount()
        {
            return discountAmount;
        }

        public String getEquipmentId()
        {
            return equipmentId;
        }

        public String getEquipmentName()
        {
            return equipmentName;
        }

        public String getLadderPrice()
        {
            return ladderPrice;
        }

        public int getMonthBalance()
        {
            return monthBalance;
        }

        public String getOrderStatus()
        {
            return orderStatus;
        }

        public float getPayBalance()
        {
            return payBalance;
        }

        public float getPayOtherMoney()
        {
            return payOtherMoney;
        }

        public String getPayStatus()
        {
            return payStatus;
        }

        public float getPreAlreadyUsed()
        {
            return preAlreadyUsed;
        }

        public String getReplyText()
        {
            return replyText;
        }

        public float getServiceCost()
        {
            return serviceCost;
        }


        public int getTimeCardConsume()
        {
            return timeCardConsume;
        }

        public List<card> getTimeCardLogs()
        {
            return timeCardLogs;
        }

        public int getTokenType()
        {
            return tokenType;
        }

        public float getVoucherDiscount()
        {
            return voucherDiscount;
        }

        /**
         * Returns false for a null or empty log list, otherwise true as soon as one card has
         * powerCharging set. For example, logs [false, true] return true at the second entry,
         * while [false, false] return false after the loop.
         */
        public boolean isShowQuestionDialog()
        {
            // The null test keeps the loop below from throwing on a null list; the size check only
            // exits early.
            if (timeCardLogs == null || timeCardLogs.size() == 0)
            {
                return false;
            }
            for (card log : timeCardLogs)
            {
                // Reads the private field directly, which is legal because card and DetailBean are
                // nested in the same outer class.
                if (log.powerCharging)
                {
                    return true;
                }
            }
            return false;
        }

        public void setAppealNum(int appealNum)
        {
            this.appealNum = appealNum;
        }

        public void setBillCost(double billCost)
        {
            this.billCost = billCost;
        }

        public void setBillNum(String billNum)
        {
            this.billNum = billNum;
        }

        public void setChargeDuration(int chargeDuration)
        {
            this.chargeDuration = chargeDuration;
        }

        public void setChargeStartTime(String chargeStartTime)
        {
            this.chargeStartTime = chargeStartTime;
        }

        public void setChargeStopTime(String chargeStopTime)
        {
            this.chargeStopTime = chargeStopTime;
        }

        public void setEquipmentId(String equipmentId)
        {
            this.equipmentId = equipmentId;
        }

        public void setEquipmentName(String equipmentName)
        {
            this.equipmentName = equipmentName;
        }

        public void setMonthBalance(int monthBalance)
        {
            this.monthBalance = monthBalance;
        }

        public void setOrderStatus(String orderStatus)
        {
            this.orderStatus = orderStatus;
        }

        public void setPayBalance(float payBalance)
        {
            this.payBalance = payBalance;
        }

        public void setPayOtherMoney(float payOtherMoney)
        {
            this.payOtherMoney = payOtherMoney;
        }

        public void setPayStatus(String payStatus)
        {
            this.payStatus = payStatus;
        }

        public void setPreAlreadyUsed(float preAlreadyUsed)
        {
            this.preAlreadyUsed = preAlreadyUsed;
        }

        public void setReplyText(String replyText)
        {
            this.replyText = replyText;
        }

        public void setServiceCost(float serviceCost)
        {
            this.serviceCost = serviceCost;
        }

    }



    /**
     * Nested at the outer level, so code names it ResponseTradeOutDetail.card. It has getters
     * only, so its values come from parsing.
     */
    public static final class card
    {
        private String ladderTime;
        private String ladderPower;
        private String originalLadderTime;
        private boolean powerCharging;// 是否可以申诉

        public String getLadderPower()
        {
            return ladderPower;
        }

        public String getLadderTime()
        {
            return ladderTime;
        }

        public String getOriginalLadderTime()
        {
            return originalLadderTime;
        }

        public boolean isPowerCharging()
        {
            return powerCharging;
        }
    }

}
