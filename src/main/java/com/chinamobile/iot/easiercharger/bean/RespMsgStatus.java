/*
 * Holds, for each of four message categories, the latest message text, its read flag and its
 * timestamp. The twelve fields form four parallel triples with read-only getters.
 */
package com.chinamobile.iot.easiercharger.bean;

public class RespMsgStatus {
    private String alarmMessage; //告警信息
    private boolean alarmMessageRead;
    /**
     * alarmMessageTime and the other *Time fields are longs and default to 0 when the category has
     * no message.
     */
    private long alarmMessageTime;
    private String billMessage;  //账单信息
    private boolean billMessageRead;
    private long billMessageTime;
    /**
     * The hyc* triple follows the same text, flag and time pattern as the alarm and bill triples.
     */
    private String hycMessage;
    private boolean hycMessageRead;
    private long hycMessageTime;
    /**
     * The time-card-or-monthly-card triple follows the same pattern.
     */
    private String timeCardOrMonthlyCardMessage;
    private boolean timeCardOrMonthlyCardMessageRead;
    private long timeCardOrMonthlyCardMessageTime;

    public String getAlarmMessage() {
        return alarmMessage;
    }

    public long getAlarmMessageTime() {
        return alarmMessageTime;
    }

    public boolean isAlarmMessageRead() {
        return alarmMessageRead;
    }

    public String getBillMessage() {
        return billMessage;
    }

    public long getBillMessageTime() {
        return billMessageTime;
    }

    public boolean isBillMessageRead() {
        return billMessageRead;
    }

    public String getHycMessage() {
        return hycMessage;
    }

    public long getHycMessageTime() {
        return hycMessageTime;
    }

    public boolean isHycMessageRead() {
        return hycMessageRead;
    }

    public String getTimeCardOrMonthlyCardMessage() {
        return timeCardOrMonthlyCardMessage;
    }

    public long getTimeCardOrMonthlyCardMessageTime() {
        return timeCardOrMonthlyCardMessageTime;
    }

    public boolean isTimeCardOrMonthlyCardMessageRead() {
        return timeCardOrMonthlyCardMessageRead;
    }
}
