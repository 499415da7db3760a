/*
 * Holds the reply to an update check. detail carries the new version number as text, a force flag,
 * the change log and the download url, all read through getters only.
 */
package com.chinamobile.iot.easiercharger.bean;

public class CheckVersionResponse extends ResponseBaseBean {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        /**
         * A number sent as text; UpdatePresenter parses it with Long.parseLong.
         */
        private String versionCode;
        private int forceUpdate;
        private String changeLog;
        private String url;

        public String getVersionCode() {
            return versionCode;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public String getUrl() {
            return url;
        }
    }
}
