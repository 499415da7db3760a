/*
 * Models a recharge-check response that carries a single money amount inside its detail object.
 */
package com.chinamobile.iot.easiercharger.bean;

public class ResponseCheckRechargeBean extends ResponseBaseBean{

    /**
     * detail : {"money":1.00}
     */

    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        /**
         * money : 1.0
         */

        private float money;

        public float getMoney() {
            return money;
        }
    }
}
