/*
 * Builds a request that moves a binding from an old charge card number to a new one, with all four
 * values fixed in the bean constructor.
 */
package com.chinamobile.iot.easiercharger.command;

public class ReqSwapPCard extends BaseCmd {
    private ParamsBean params;

    public ReqSwapPCard(String token, String oldCardNum, String newCardNum, int timeLength) {
        super("changeBindChargeCard");
        this.params = new ParamsBean(token,oldCardNum,newCardNum,timeLength);
    }

    public static class ParamsBean {
        private String token;
        private String oldCardNum;
        private String newCardNum;
        /**
         * There is no default here, unlike the binding request; the caller must supply the time
         * length.
         */
        private int timeLength;

        public ParamsBean(String token, String oldCardNum, String newCardNum, int timeLength) {
            this.token = token;
            this.oldCardNum = oldCardNum;
            this.newCardNum = newCardNum;
            this.timeLength = timeLength;
        }
    }
}
