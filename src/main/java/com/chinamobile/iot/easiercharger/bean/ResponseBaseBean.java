package com.chinamobile.iot.easiercharger.bean;

/**
 * Envelope every response bean extends: code 1 means success (see ResponseParser), message is the
 * server's text. Each subclass adds its own "detail" or "data".
 */
public class ResponseBaseBean {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
