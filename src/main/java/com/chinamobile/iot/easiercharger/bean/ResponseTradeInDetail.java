/*
 * Holds the reply for one incoming bill record: the base response fields plus a nested Detail with
 * the bill's values, and two constants naming billType codes 1 and 3.
 */
package com.chinamobile.iot.easiercharger.bean;

public class ResponseTradeInDetail extends ResponseBaseBean {

    public static final int BILL_TYPE_RECHARG = 1;//充值
    public static final int BILL_TYPE_GIFT = 3;//赠送

    /**
     * May be null, in which case toString prints detail=null.
     */
    public Detail detail;

    @Override
    public String toString() {
        return "ResponseTradeInDetail{" +
                "detail=" + detail +
                '}';
    }

    /**
     * A flat holder of one bill's values: money amounts are floats and the creation time stays a
     * String that is not parsed here.
     */
    public static class Detail {
        /**
         * userBalance         用户余额
         * billType            账单类型
         * billCreateTime      账单创建时间
         * cashback            本笔金额
         * cashbackSource      回馈来源
         * billNum             账单号
         * chargeMoney         充电金额
         * paymentType         支付方式
         */

        public float userBalance;

        /**
         * Only codes 1 (BILL_TYPE_RECHARG) and 3 (BILL_TYPE_GIFT) have names in the outer class.
         */
        public int billType;

        public String billCreateTime;

        public float cashback;

        public String cashbackSource;

        public String billNum;

        public float chargeMoney;

        public String paymentType;

        @Override
        public String toString() {
            // chargeMoney is printed in quotes like the string fields although it is a float, e.g.
            // chargeMoney='12.5'.
            return "Detail{" +
                    "userBalance=" + userBalance +
                    ", billType=" + billType +
                    ", billCreateTime='" + billCreateTime + '\'' +
                    ", cashback=" + cashback +
                    ", cashbackSource='" + cashbackSource + '\'' +
                    ", billNum='" + billNum + '\'' +
                    ", chargeMoney='" + chargeMoney + '\'' +
                    ", paymentType='" + paymentType + '\'' +
                    '}';
        }
    }
}
