/*
 * Common read view over card records, so callers can read monthly cards and time cards through the
 * same calls.
 */
package com.chinamobile.iot.easiercharger.bean;

public interface CardValue {
    String getCardId();

    String getStartTime();

    boolean isRefund();

    Integer leaveDays();

    int leaveMinute();

    String mechantName();

    Integer monthlyTime();

    int staId();

    String staName();

    int timeCardStatus();
}
