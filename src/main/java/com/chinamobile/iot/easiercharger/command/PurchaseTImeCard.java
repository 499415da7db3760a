/*
 * Builds a time card purchase request. The constructor picks either a station id or a merchant
 * rule id as the card's source, copies the payment values, and switches to a no-payment command
 * when nothing is owed. The nested bean fills in the session token itself.
 */
package com.chinamobile.iot.easiercharger.command;

import com.chinamobile.iot.easiercharger.MyApp;

public class PurchaseTImeCard extends BaseCmd {
    private ParamsBean params;

    public PurchaseTImeCard(int stationId, int merchantTimecardRuleId, int purchaseQuantity, int money, int payMoney,
                            int payType, Integer payScene, String voucherId, Integer actId, Integer timeCardExpire) {
        super("timeCardPurchase");
        this.params = new ParamsBean();
        // Only one of the two ids is set, and the other stays null. For example, stationId 0 with
        // rule 12 sends merchantTimecardRuleId 12 and no station. stationId 5 sends station 5 and
        // ignores the rule id.
        if (stationId == 0) {
            this.params.merchantTimecardRuleId = merchantTimecardRuleId;
        } else {
            this.params.stationId = stationId;
        }
        this.params.purchaseQuantity = purchaseQuantity;
        this.params.money = money;
        this.params.payMoney = payMoney;
        this.params.payType = payType;
        this.params.payScene = payScene;
        // A zero payMoney changes only the command name to "noPayBill"; the parameters are kept.
        if (payMoney == 0) {
            this.cmd = "noPayBill";
        }
        this.params.voucherId = voucherId;
        this.params.actId = actId;
        // The null test comes first because comparing a null Integer with 0 would unbox it and
        // throw NullPointerException. Null and 0 both leave timeCardExpire null.
        if (timeCardExpire != null && timeCardExpire != 0) {
            this.params.timeCardExpire = timeCardExpire;
        }
    }

    /**
     * Returns money, not payMoney.
     */
    public int getMoney() {
        return params.money;
    }

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {
        int money, payMoney;
        int purchaseQuantity, payType;
        Integer stationId;
        private String token;

        private Integer payScene;// 结算场景

        /**
         * Public and never set here, so it stays null unless a caller assigns it through
         * getParams().
         */
        public Boolean timecardPowerCharging;
        /**
         * 优惠券id
         */
        private String voucherId;
        private Integer actId;

        private Integer merchantTimecardRuleId;
        private Integer timeCardExpire;

        public ParamsBean() {
            token = MyApp.getInstance().getToken();
        }
    }
}
