package com.chinamobile.iot.easiercharger.bean;

/**
 * Read-only pair of a String key and a String value; implementers supply both.
 */
public interface KeyValue {
    public String getKey();
    public String getValue();
}
