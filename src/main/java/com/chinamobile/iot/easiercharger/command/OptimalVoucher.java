/*
 * Builds the "optimalVoucher" request from token, payScene, payMoney, stationId and billNum.
 */
package com.chinamobile.iot.easiercharger.command;

public class OptimalVoucher extends BaseCmd {


    private Params params;
    public OptimalVoucher(String token, int payScene, int payMoney, String stationId, String billNum) {
        super("optimalVoucher");
        // Params takes its arguments in a different order (stationId, token, payScene, payMoney,
        // billNum); payScene and payMoney are both int, so swapping them would still compile
        // without error.
        params = new Params(stationId,token,payScene,payMoney,billNum);
    }

    public static class Params{
        private String stationId;
        private String billNum;
        private int payMoney;
        private int payScene;
        private String token;

        public Params(String stationId, String token, int payScene, int payMoney, String billNum) {
            this.stationId = stationId;
            this.token = token;
            this.payScene = payScene;
            this.payMoney = payMoney;
            this.billNum = billNum;
        }

    }
}
