package com.chinamobile.iot.easiercharger.bean;

/**
 * data is a string of digits, one per pay channel the station accepts ("2" = Alipay).
 */
public class PayTypeResponse extends ResponseBaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
