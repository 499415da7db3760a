/*
 * Holds an app configuration reply decoded from JSON by Gson: a numeric code, a message and a
 * nested detail object of six String time values, each keyed by a feature name. @SerializedName
 * fixes each JSON key, so the m-prefixed field names can change without breaking parsing, but the
 * annotation strings must match the server's keys exactly. The getters and setters only read or
 * write their field, with no checks or conversions.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.google.gson.annotations.SerializedName;

public class AppConfigResponse {

    @SerializedName("code")
    private int mCode;
    @SerializedName("detail")
    private DetailBean mDetail;
    @SerializedName("message")
    private String mMessage;

    public int getCode() {
        return mCode;
    }

    public DetailBean getDetail() {
        return mDetail;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setDetail(DetailBean detail) {
        mDetail = detail;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * All six values stay raw Strings with no parsing here, so any numeric or date reading of them
     * is left to the caller. A key absent from the reply leaves its field null.
     */
    public static class DetailBean {

        @SerializedName("appDeviceRegTime")
        private String mAppDeviceRegTime;
        @SerializedName("appTokenTime")
        private String mAppTokenTime;
        @SerializedName("balanceTime")
        private String mBalanceTime;
        @SerializedName("chargingStatusTime")
        private String mChargingStatusTime;
        @SerializedName("mapSearchTime")
        private String mMapSearchTime;
        @SerializedName("plugDetailSearchTime")
        private String mPlugDetailSearchTime;

        public String getAppDeviceRegTime() {
            return mAppDeviceRegTime;
        }

        public String getAppTokenTime() {
            return mAppTokenTime;
        }

        public String getBalanceTime() {
            return mBalanceTime;
        }

        public String getChargingStatusTime() {
            return mChargingStatusTime;
        }

        public String getMapSearchTime() {
            return mMapSearchTime;
        }

        public String getPlugDetailSearchTime() {
            return mPlugDetailSearchTime;
        }

        public void setAppDeviceRegTime(String appDeviceRegTime) {
            mAppDeviceRegTime = appDeviceRegTime;
        }

        public void setAppTokenTime(String appTokenTime) {
            mAppTokenTime = appTokenTime;
        }

        public void setBalanceTime(String balanceTime) {
            mBalanceTime = balanceTime;
        }

        public void setChargingStatusTime(String chargingStatusTime) {
            mChargingStatusTime = chargingStatusTime;
        }

        public void setMapSearchTime(String mapSearchTime) {
            mMapSearchTime = mapSearchTime;
        }

        public void setPlugDetailSearchTime(String plugDetailSearchTime) {
            mPlugDetailSearchTime = plugDetailSearchTime;
        }
    }
}
