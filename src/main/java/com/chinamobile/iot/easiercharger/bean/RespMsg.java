/*
 * Models the response that reports four per-category read flags and folds them into one unread
 * indicator through hasUnread().
 */
package com.chinamobile.iot.easiercharger.bean;

public class RespMsg extends ResponseBaseBean {
    private Param data;

    public Param getData() {
        return data;
    }

    public static final class Param {
        private boolean alarmMessageRead; //告警信息
        private boolean billMessageRead; //账单信息
        private boolean hycMessageRead;
        private boolean timeCardOrMonthlyCardMessageRead;

        /**
         * Returns true as soon as any one of the four flags is true, and false only when all four
         * are false, which is also the case when none was set.
         */
        public boolean hasUnread() {
            return alarmMessageRead ||
                    billMessageRead ||
                    hycMessageRead ||
                    timeCardOrMonthlyCardMessageRead;
        }
    }
}
