/*
 * Builds the "cancelChargeCard" request, carrying cardNum and token in Param; both are fixed once
 * the constructor runs, since Param has no setters.
 */
package com.chinamobile.iot.easiercharger.command;

public class OutPCard extends BaseCmd {

    private Param params;

    public OutPCard(String cardNum, String token) {
        super("cancelChargeCard");
        params = new Param(cardNum, token);
    }

    static class Param {
        private String cardNum;
        private String token;

        public Param(String cardNum, String token) {
            this.cardNum = cardNum;
            this.token = token;
        }
    }
}
