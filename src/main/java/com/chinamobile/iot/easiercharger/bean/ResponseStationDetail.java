/*
 * Holds one charging station's detail reply, read from the "detail" key into DetailBean: address,
 * coordinates, image, plug counts, prices and status. Each field maps to the JSON key named in its
 * SerializedName. The getters and setters pass values through unchanged except for distance, which
 * they handle as a whole number.
 */
package com.chinamobile.iot.easiercharger.bean;

import com.google.gson.annotations.SerializedName;

public class ResponseStationDetail extends ResponseBaseBean {
    @SerializedName("detail")
    private DetailBean mDetail;

    public DetailBean getDetail() {
        return mDetail;
    }

    public void setDetail(DetailBean detail) {
        mDetail = detail;
    }

    public static class DetailBean {
        @SerializedName("address")
        private String mAddress;

        @SerializedName("blug")
        private int mBlug;

        @SerializedName("distance")
        private float mDistance;

        @SerializedName("idle")
        private int mIdle;

        @SerializedName("img")
        private String mImg;

        /**
         * Latitude and longitude stay strings exactly as received, so any numeric use needs its
         * own parsing and must handle a null when the key is missing.
         */
        @SerializedName("lat")
        private String mLat;

        @SerializedName("lng")
        private String mLng;

        @SerializedName("maxprice")
        private double mMaxPrice;

        @SerializedName("midpower")
        private int mMidPower;

        @SerializedName("price")
        private double mPrice;

        @SerializedName("service")
        private double mService;

        @SerializedName("staid")
        private int mStaid;

        @SerializedName("status")
        private int mStatus;

        @SerializedName("title")
        private String mTitle;

        public String getAddress() {
            return mAddress;
        }

        public int getBlug() {
            return mBlug;
        }

        /**
         * Casts the stored float to int, which truncates toward zero; a parsed distance of 12.7
         * reads as 12.
         */
        public int getDistance() {
            return (int) mDistance;
        }

        public int getIdle() {
            return mIdle;
        }

        public String getImg() {
            return mImg;
        }

        public String getLat() {
            return mLat;
        }

        public String getLng() {
            return mLng;
        }

        public double getMaxPrice() {
            return mMaxPrice;
        }

        public int getMidPower() {
            return mMidPower;
        }

        public double getPrice() {
            return mPrice;
        }

        public double getService() {
            return mService;
        }

        public int getStaid() {
            return mStaid;
        }

        public int getStatus() {
            return mStatus;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setAddress(String address) {
            mAddress = address;
        }

        public void setBlug(int blug) {
            mBlug = blug;
        }

        /**
         * Truncates before storing, so setDistance(12.7f) keeps 12.0. A value parsed from JSON
         * keeps its fraction until getDistance drops it, so both paths report 12.
         */
        public void setDistance(float distance) {
            mDistance = (int) distance;
        }

        public void setIdle(int idle) {
            mIdle = idle;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public void setLat(String lat) {
            mLat = lat;
        }

        public void setLng(String lng) {
            mLng = lng;
        }

        public void setMaxPrice(double maxPrice) {
            mMaxPrice = maxPrice;
        }

        public void setMidPower(int midPower) {
            mMidPower = midPower;
        }

        public void setPrice(double price) {
            mPrice = price;
        }

        public void setService(double service) {
            mService = service;
        }

        public void setStaid(int staid) {
            mStaid = staid;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

    }
}
