/*
 * Event saying whether a new message is present; the no-argument constructor leaves newMsg false
 * until set.
 */
package com.chinamobile.iot.easiercharger.event;

/**
 * 是否有新消息
 */
public class MsgStatusEvent {

    private boolean newMsg;

    public MsgStatusEvent() {
    }

    public boolean isNewMsg() {
        return newMsg;
    }

    public void setNewMsg(boolean newMsg) {
        this.newMsg = newMsg;
    }

    public MsgStatusEvent(boolean newMsg) {
        this.newMsg = newMsg;
    }
}
