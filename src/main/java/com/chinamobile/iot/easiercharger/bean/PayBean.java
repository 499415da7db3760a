/*
 * A mutable holder that pairs a payment type code with a flag saying whether that payment has
 * finished.
 */
package com.chinamobile.iot.easiercharger.bean;

public class PayBean {
    private int payType;
    /**
     * A primitive boolean, so it starts as false until setPayFinish(true) is called.
     */
    private boolean payFinish;

    public int getPayType() {
        return payType;
    }

    public boolean isPayFinish() {
        return payFinish;
    }

    public void setPayFinish(boolean payFinish) {
        this.payFinish = payFinish;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
