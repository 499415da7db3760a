/*
 * Holds the server's reply to a WeChat recharge. Every detail field is a String, including
 * timeStamp, so the values can be copied into the payment request as text.
 */
package com.chinamobile.iot.easiercharger.bean;

/**
 * A WeChat Pay order: detail carries the fields of the PayReq.
 */
public class ResponseRechargeBean extends ResponseBaseBean {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;
        /**
         * Carried beside the payment fields; it is the recharge's bill number.
         */
        private String weixinRechargeBillNum;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public String getWeixinRechargeBillNum() {
            return weixinRechargeBillNum;
        }
    }
}
