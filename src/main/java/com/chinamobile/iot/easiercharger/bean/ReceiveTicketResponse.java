/*
 * Holds the reply to receiving a ticket: data carries the ticket's start and end times.
 */
package com.chinamobile.iot.easiercharger.bean;

public class ReceiveTicketResponse extends ResponseBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Epoch milliseconds, as LogUtil.formatDate takes them.
         */
        private long startTime;
        /**
         * Same unit as startTime.
         */
        private long endTime;

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
