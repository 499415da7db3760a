/*
 * Standalone response with its own int code and int message, because it does not extend
 * ResponseBaseBean.
 */
package com.chinamobile.iot.easiercharger.bean;

public class RegTimeResponse  {

    private int code;
    /**
     * message is declared int here, so a text message cannot be stored in it.
     */
    private int message;

    public int getCode() {
        return code;
    }

    public int getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
