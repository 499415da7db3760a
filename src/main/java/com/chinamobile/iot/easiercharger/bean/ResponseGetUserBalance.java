/*
 * Models a balance-query response. Only the balance is taken from its detail object, and toString
 * prints it together with the base code and message.
 */
package com.chinamobile.iot.easiercharger.bean;

/**
 * "{\"code\":200,\"message\":\"OK\",\"detail\":{\"balance\":1.00,\"activityBonus\":0.25}}"
 */

public class ResponseGetUserBalance extends ResponseBaseBean{

    /**
     * detail : {"balance":1,"activityBonus":0.25}
     */

    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        // Reads detail.balance directly, so it needs detail to be non-null when called.
        return "ResponseGetUserBalance{" + "code = " + getCode() + ",message = " + getMessage() + ",detail.balance =" + detail.balance + "}";
    }

    /**
     * Only balance is declared, so the activityBonus key in the sample has no field to land in.
     */
    public static class Detail {
        /**
         * balance : 1.0
         */

        private float balance;

        public float getBalance() {
            return balance;
        }
    }
}
