package com.chinamobile.iot.easiercharger.bean;

/**
 * An Alipay order: detail is the order string handed to PayTask.payV2.
 */
public class ResponseZfbCustomRecharge extends ResponseBaseBean {
    private String detail;

    public String getDetail() {
        return detail;
    }
}
