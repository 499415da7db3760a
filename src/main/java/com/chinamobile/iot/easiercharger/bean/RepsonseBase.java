package com.chinamobile.iot.easiercharger.bean;

/**
 * Envelope of the coroutine and Call endpoints: code, message and a typed data.
 */
public class RepsonseBase<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
