/*
 * Exposes the push message's time, title, content, type and bill number through getters only. type
 * is an Integer, so a message without it yields null rather than 0.
 */
package com.chinamobile.iot.easiercharger.bean;

/**
 * A push message as MyPushMessageReceiver parses it from JSON.
 */
public class MsgBean {
    private String time;
    private String title;
    private String content;
    private Integer type;
    private String billNum;

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Integer getType() {
        return type;
    }

    public String getBillNum() {
        return billNum;
    }
}
