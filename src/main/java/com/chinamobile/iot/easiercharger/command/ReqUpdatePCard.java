/*
 * Builds a charge card update request for a card's status and time length. The caller can read the
 * stored values back through getParams() and the bean's getters.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqUpdatePCard extends BaseCmd {
    private ParamsBean params;

    public ReqUpdatePCard(String token, String cardNum, Integer status, int timeLength) {
        super("updateChargeCard");
        // status is unboxed when it is passed to the bean's int parameter, so a null status throws
        // NullPointerException here.
        this.params = new ParamsBean(token,cardNum,status,timeLength);
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        private String token;
        private String cardNum;
        private int status;
        private int timeLength;

        public ParamsBean(String token, String cardNum, int status, int timeLength) {
            this.token = token;
            this.cardNum = cardNum;
            this.status = status;
            this.timeLength = timeLength;
        }

        public String getCardNum() {
            return cardNum;
        }

        /**
         * Returns a boxed copy of the int field, so it never returns null; an unset status reads
         * as 0.
         */
        public Integer getStatus() {
            return status;
        }

        public Integer getTimeLength() {
            return timeLength;
        }
    }
}
